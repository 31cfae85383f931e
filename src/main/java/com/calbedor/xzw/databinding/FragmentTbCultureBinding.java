/*
 * Binds the fragment_tb_culture layout, rooted in a LinearLayout, to seven child views: a
 * HorizontalScrollView, two ImageViews, a TextView, two LinearLayouts and a ViewPager. Callers
 * inflate the layout or pass an already inflated root to bind. bind resolves the ids in a fixed
 * order and either builds the binding with all seven references or throws a NullPointerException
 * naming the first id that was not found.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calbedor.xzw.R;

public final class FragmentTbCultureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hscroll;

  @NonNull
  public final ImageView ivMoreChannel;

  /**
   * Declared as TextView despite its iv prefix; iv_search_range must be a TextView or subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final TextView ivSearchRange;

  @NonNull
  public final LinearLayout llChannels;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout rlTop;

  @NonNull
  public final ViewPager viewpager;

  private FragmentTbCultureBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hscroll, @NonNull ImageView ivMoreChannel,
      @NonNull TextView ivSearchRange, @NonNull LinearLayout llChannels, @NonNull ImageView logo,
      @NonNull LinearLayout rlTop, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.hscroll = hscroll;
    this.ivMoreChannel = ivMoreChannel;
    this.ivSearchRange = ivSearchRange;
    this.llChannels = llChannels;
    this.logo = logo;
    this.rlTop = rlTop;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTbCultureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTbCultureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tb_culture, parent, false);
    // Attaching happens here rather than in the inflater, so bind always gets the layout's own
    // root; a true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTbCultureBinding bind(@NonNull View rootView) {
    // Looks up each required child view; stops at the first missing id.
    int id;
    // Example: with hscroll and iv_more_channel present but iv_search_range missing, id holds
    // R.id.iv_search_range at the break, and the message names that resource even if later ids are
    // also missing.
    missingId: {
      id = R.id.hscroll;
      HorizontalScrollView hscroll = ViewBindings.findChildViewById(rootView, id);
      if (hscroll == null) {
        break missingId;
      }

      id = R.id.iv_more_channel;
      ImageView ivMoreChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreChannel == null) {
        break missingId;
      }

      id = R.id.iv_search_range;
      TextView ivSearchRange = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchRange == null) {
        break missingId;
      }

      id = R.id.ll_channels;
      LinearLayout llChannels = ViewBindings.findChildViewById(rootView, id);
      if (llChannels == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rl_top;
      LinearLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Every reference is non-null here, and the binding holds the displayed views themselves, so
      // changes made through these fields affect the on-screen layout.
      return new FragmentTbCultureBinding((LinearLayout) rootView, hscroll, ivMoreChannel,
          ivSearchRange, llChannels, logo, rlTop, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
