/*
 * Binds the home fragment's channel strip, channel row, pager and top bar to its fields, and
 * routes taps on three views (the more-channel icon, the search-range icon and tv_huofo_search_tb)
 * into the fragment's single onClick. The constructor needs a fully inflated layout, because each
 * lookup is required. unbind nulls the fields, detaches all three listeners and may be called
 * once.
 */
package com.calbedor.xzw.fragment.tibetan;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.xzw.R;

public class TibetanHomeFragment_ViewBinding implements Unbinder {
  private TibetanHomeFragment target;

  /**
   * The three click views are kept only so unbind can detach them; none of them has a fragment
   * field.
   */
  private View viewIvMoreChannel;

  private View viewIvSearchRange;

  private View viewTvHuofoSearchTb;

  public TibetanHomeFragment_ViewBinding(final TibetanHomeFragment target, View source) {
    this.target = target;

    View view;
    target.hscroll = Utils.findRequiredViewAsType(source, R.id.hscroll, "field 'hscroll'", HorizontalScrollView.class);
    target.ll_channels = Utils.findRequiredViewAsType(source, R.id.ll_channels, "field 'll_channels'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_more_channel, "method 'onClick'");
    viewIvMoreChannel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The search-range icon uses the same steps and the same onClick as the icon above, and
    // onClick receives the tapped view as its argument.
    view = Utils.findRequiredView(source, R.id.iv_search_range, "method 'onClick'");
    viewIvSearchRange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huofo_search_tb, "method 'onClick'");
    viewTvHuofoSearchTb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TibetanHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views are touched, so even if a later line throws, the binding
    // is already marked as spent.
    this.target = null;

    target.hscroll = null;
    target.ll_channels = null;
    target.viewpager = null;
    target.rl_top = null;

    // Removing each listener drops its captured reference to the fragment, so a view that outlives
    // the fragment's view cannot keep the fragment alive.
    viewIvMoreChannel.setOnClickListener(null);
    viewIvMoreChannel = null;
    viewIvSearchRange.setOnClickListener(null);
    viewIvSearchRange = null;
    viewTvHuofoSearchTb.setOnClickListener(null);
    viewTvHuofoSearchTb = null;
  }
}
