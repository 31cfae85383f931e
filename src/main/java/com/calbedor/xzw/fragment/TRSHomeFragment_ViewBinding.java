/*
 * Binds four views of TRSHomeFragment's layout to its fields and routes clicks on three other
 * views to its single onClick method. The fragment holds no fields for the three clicked views.
 * They are kept only in private fields here, so that unbind can detach their listeners after it
 * nulls the fragment's fields.
 */
package com.calbedor.xzw.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.xzw.R;

public class TRSHomeFragment_ViewBinding implements Unbinder {
  private TRSHomeFragment target;

  private View ivMoreChannelView;
  private View ivSearchRangeView;
  private View tvHuofoSearchView;

  /**
   * source is the fragment's inflated root. Each lookup is required and throws if its id is
   * missing or if the view has a different type.
   */
  @UiThread
  public TRSHomeFragment_ViewBinding(final TRSHomeFragment target, View source) {
    this.target = target;

    target.hscroll = Utils.findRequiredViewAsType(source, R.id.hscroll, "field 'hscroll'", HorizontalScrollView.class);
    target.ll_channels = Utils.findRequiredViewAsType(source, R.id.ll_channels, "field 'll_channels'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", LinearLayout.class);
    View view;
    // This is a method-only binding: the view is found, but no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.iv_more_channel, "method 'onClick'");
    ivMoreChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, so that method must tell the views apart by
        // p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_range, "method 'onClick'");
    ivSearchRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huofo_search, "method 'onClick'");
    tvHuofoSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TRSHomeFragment target = this.target;
    // Clearing target first means a repeat unbind throws here instead of running into fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hscroll = null;
    target.ll_channels = null;
    target.viewpager = null;
    target.rl_top = null;

    // Detaching the listeners drops the anonymous classes that each hold a reference to the
    // fragment.
    ivMoreChannelView.setOnClickListener(null);
    ivMoreChannelView = null;
    ivSearchRangeView.setOnClickListener(null);
    ivSearchRangeView = null;
    tvHuofoSearchView.setOnClickListener(null);
    tvHuofoSearchView = null;
  }
}
