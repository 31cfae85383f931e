/*
 * Binds the left_img_layout tree and holds one image view and four text views from it. The inflate
 * overloads create the tree, attach it to a parent only when asked, and pass the root to bind.
 * bind resolves the five children in declaration order and builds the binding only when all are
 * present. The root LinearLayout is kept privately and returned by getRoot.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;

public final class LeftImgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the text view fields below, set once in the constructor and never null on a built
   * instance.
   */
  @NonNull
  public final ImageView ivItemLeftImage;

  @NonNull
  public final TextView tvItemLeftSource;

  @NonNull
  public final TextView tvItemLeftTime;

  @NonNull
  public final TextView tvItemLeftTitle;

  @NonNull
  public final TextView tvTitle2;

  private LeftImgLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemLeftImage,
      @NonNull TextView tvItemLeftSource, @NonNull TextView tvItemLeftTime,
      @NonNull TextView tvItemLeftTitle, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.ivItemLeftImage = ivItemLeftImage;
    this.tvItemLeftSource = tvItemLeftSource;
    this.tvItemLeftTime = tvItemLeftTime;
    this.tvItemLeftTitle = tvItemLeftTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The root stays detached, and its layout
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false gives the root proper LayoutParams without the inflater
    // adding it. The explicit addView then makes attaching depend solely on attachToParent.
    View root = inflater.inflate(R.layout.left_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftImgLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id tried last. With the image, source and time found but
    // tv_item_left_title missing, the error names tv_item_left_title and tv_title2 is skipped.
    missingId: {
      id = R.id.iv_item_left_image;
      ImageView ivItemLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLeftImage == null) {
        break missingId;
      }

      id = R.id.tv_item_left_source;
      TextView tvItemLeftSource = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLeftSource == null) {
        break missingId;
      }

      id = R.id.tv_item_left_time;
      TextView tvItemLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_item_left_title;
      TextView tvItemLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLeftTitle == null) {
        break missingId;
      }

      // Found last, so a missing tv_title2 is reported only after the four earlier lookups have
      // all succeeded.
      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new LeftImgLayoutBinding((LinearLayout) rootView, ivItemLeftImage, tvItemLeftSource,
          tvItemLeftTime, tvItemLeftTitle, tvTitle2);
    }
    // Only the first missing child is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
