/*
 * Binds the magazine fragment's year and month pickers, refresh layout and list to its fields.
 * Both pickers forward taps to onViewClicked with the tapped view. unbind nulls all four fields,
 * detaches both listeners, and throws if it is called again.
 */
package com.calbedor.xzw.fragment.tibetan;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calbedor.xzw.R;

public class TibetanMagazineFragment_ViewBinding implements Unbinder {
  private TibetanMagazineFragment target;

  /**
   * Both picker views are also stored here so that unbind can detach their listeners after the
   * fragment fields are already null.
   */
  private View viewTvMagazineYears;

  private View viewTvMagazineMonths;

  public TibetanMagazineFragment_ViewBinding(final TibetanMagazineFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener: findRequiredView fetches the view,
    // castView checks that it is a TextView, and the same reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_magazine_years, "field 'tv_maganize_years' and method 'onViewClicked'");
    target.tv_maganize_years = Utils.castView(view, R.id.tv_magazine_years, "field 'tv_maganize_years'", TextView.class);
    viewTvMagazineYears = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The months picker goes through the same three steps and shares the years picker's
    // onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.tv_magazine_months, "field 'tv_maganize_months' and method 'onViewClicked'");
    target.tv_maganize_months = Utils.castView(view, R.id.tv_magazine_months, "field 'tv_maganize_months'", TextView.class);
    viewTvMagazineMonths = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The refresh layout and the list get no listener; the list is found under the id rv_magazine.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_magazine, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TibetanMagazineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_maganize_years = null;
    target.tv_maganize_months = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    viewTvMagazineYears.setOnClickListener(null);
    viewTvMagazineYears = null;
    viewTvMagazineMonths.setOnClickListener(null);
    viewTvMagazineMonths = null;
  }
}
