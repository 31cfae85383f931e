/*
 * Looks up the scroll strip, channel row, pager and top bar in an inflated view tree and stores
 * them in the fragment's fields, then wires the more-channel icon so each tap reaches the
 * fragment's onClick. unbind reverses every assignment and may run only once per binding.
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

public class TibetanCultureFragment_ViewBinding implements Unbinder {
  private TibetanCultureFragment target;

  /**
   * Held here because the fragment has no field for this icon, so unbind could not otherwise reach
   * its listener.
   */
  private View viewIvMoreChannel;

  public TibetanCultureFragment_ViewBinding(final TibetanCultureFragment target, View source) {
    this.target = target;

    View view;
    target.hscroll = Utils.findRequiredViewAsType(source, R.id.hscroll, "field 'hscroll'", HorizontalScrollView.class);
    target.ll_channels = Utils.findRequiredViewAsType(source, R.id.ll_channels, "field 'll_channels'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_more_channel, "method 'onClick'");
    viewIvMoreChannel = view;
    // The listener captures the fragment, keeping it reachable from the icon until unbind removes
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TibetanCultureFragment target = this.target;
    // A second unbind fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hscroll = null;
    target.ll_channels = null;
    target.viewpager = null;
    target.rl_top = null;

    viewIvMoreChannel.setOnClickListener(null);
    viewIvMoreChannel = null;
  }
}
