/*
 * Binds TRSMagazineFragment's top bar, year and month labels, refresh layout and list to its
 * fields. Clicks on the two labels go to onViewClicked. Each label is stored in a fragment field
 * and also kept in a private field here. That lets unbind detach the label's listener after the
 * fragment's references are cleared.
 */
package com.calbedor.xzw.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calbedor.xzw.R;

public class TRSMagazineFragment_ViewBinding implements Unbinder {
  private TRSMagazineFragment target;

  private View tvMagazineYearsView;
  private View tvMagazineMonthsView;

  @UiThread
  public TRSMagazineFragment_ViewBinding(final TRSMagazineFragment target, View source) {
    this.target = target;

    // The field llTop maps to the id ll_year_month, so match by id, not by field name, when
    // editing the layout.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_year_month, "field 'llTop'", LinearLayout.class);
    View view;
    // The field is spelled tv_maganize_years while the id is tv_magazine_years. A rename on either
    // side has to be matched here, or the lookup or the assignment breaks.
    view = Utils.findRequiredView(source, R.id.tv_magazine_years, "field 'tv_maganize_years' and method 'onViewClicked'");
    target.tv_maganize_years = Utils.castView(view, R.id.tv_magazine_years, "field 'tv_maganize_years'", TextView.class);
    tvMagazineYearsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both labels share onViewClicked, so that method must branch on p0's id to tell years
        // from months.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_magazine_months, "field 'tv_maganize_months' and method 'onViewClicked'");
    target.tv_maganize_months = Utils.castView(view, R.id.tv_magazine_months, "field 'tv_maganize_months'", TextView.class);
    tvMagazineMonthsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // This list binds to the id rv_magazine, not to the recyclerview id used by the image and
    // video fragments.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_magazine, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TRSMagazineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind throw at the check above.
    this.target = null;

    target.llTop = null;
    target.tv_maganize_years = null;
    target.tv_maganize_months = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Listeners are removed after the fragment's fields are nulled, because the private fields
    // here still hold both labels.
    tvMagazineYearsView.setOnClickListener(null);
    tvMagazineYearsView = null;
    tvMagazineMonthsView.setOnClickListener(null);
    tvMagazineMonthsView = null;
  }
}
