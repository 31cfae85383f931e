/*
 * Gives typed access to the nine named child views of the fragment_home layout, among them a
 * HorizontalScrollView, a ViewPager and several LinearLayout, ImageView and TextView children. The
 * inflate overloads create the tree and hand it to bind. bind resolves each id in a fixed order
 * and builds the object only when all nine exist. The first missing id ends binding with a
 * NullPointerException, and because the root is cast to LinearLayout, only trees topped by one are
 * accepted.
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

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hscroll;

  @NonNull
  public final ImageView ivMoreChannel;

  /**
   * Typed as TextView even though the name starts with iv. bind requires the view with this id to
   * be a TextView.
   */
  @NonNull
  public final TextView ivSearchRange;

  @NonNull
  public final LinearLayout llChannels;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ImageView logo;

  /**
   * Despite the rl prefix this is a LinearLayout, matching the type that bind assigns it to.
   */
  @NonNull
  public final LinearLayout rlTop;

  @NonNull
  public final TextView tvHuofoSearch;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hscroll, @NonNull ImageView ivMoreChannel,
      @NonNull TextView ivSearchRange, @NonNull LinearLayout llChannels,
      @NonNull LinearLayout llSearch, @NonNull ImageView logo, @NonNull LinearLayout rlTop,
      @NonNull TextView tvHuofoSearch, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.hscroll = hscroll;
    this.ivMoreChannel = ivMoreChannel;
    this.ivSearchRange = ivSearchRange;
    this.llChannels = llChannels;
    this.llSearch = llSearch;
    this.logo = logo;
    this.rlTop = rlTop;
    this.tvHuofoSearch = tvHuofoSearch;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, not parent. parent, when
    // given, still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.hscroll;
      // The generic lookup casts on assignment, so a view with this id that is not a
      // HorizontalScrollView throws ClassCastException.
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

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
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

      id = R.id.tv_huofo_search;
      TextView tvHuofoSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHuofoSearch == null) {
        break missingId;
      }

      // viewpager is checked last. For example, if both it and hscroll are absent, the message
      // names hscroll.
      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, hscroll, ivMoreChannel, ivSearchRange,
          llChannels, llSearch, logo, rlTop, tvHuofoSearch, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name of the last id assigned, which is the first one
    // that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
