/*
 * Binds the activity_magazine_detail layout, whose LinearLayout root holds two ImageViews, a
 * RecyclerView and three TextViews. Callers either inflate the layout, which hands the new tree to
 * bind, or pass an existing tree to bind directly. bind checks the six children one after another
 * and throws for the first absent id. Only a complete set reaches the private constructor, so
 * every public field is usable as soon as a binding exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;

public final class ActivityMagazineDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMagazineDetailImg;

  @NonNull
  public final RecyclerView rvReading;

  /**
   * The three TextViews share a type and differ only by id. If two ids were swapped in the layout,
   * their fields would swap without any error here.
   */
  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvMagazineAuthor;

  @NonNull
  public final TextView tvMagazineName;

  /**
   * All seven views arrive already resolved and non-null from bind; this constructor stores them
   * without further checks.
   */
  private ActivityMagazineDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMagazineDetailImg, @NonNull RecyclerView rvReading,
      @NonNull TextView tvContentTitle, @NonNull TextView tvMagazineAuthor,
      @NonNull TextView tvMagazineName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMagazineDetailImg = ivMagazineDetailImg;
    this.rvReading = rvReading;
    this.tvContentTitle = tvContentTitle;
    this.tvMagazineAuthor = tvMagazineAuthor;
    this.tvMagazineName = tvMagazineName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMagazineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the attach branch in the other overload is never
    // taken on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMagazineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the layout params; attaching is left to the addView
    // that follows.
    View root = inflater.inflate(R.layout.activity_magazine_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMagazineDetailBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so at the break id names exactly the view that
      // was not found.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Looked up from the root like every other view, so its position inside the tree does not
      // matter, only that some descendant carries this id.
      id = R.id.iv_magazine_detail_img;
      ImageView ivMagazineDetailImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMagazineDetailImg == null) {
        break missingId;
      }

      id = R.id.rv_reading;
      RecyclerView rvReading = ViewBindings.findChildViewById(rootView, id);
      if (rvReading == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_magazine_author;
      TextView tvMagazineAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvMagazineAuthor == null) {
        break missingId;
      }

      // Checked last, so this id is reported only when all five earlier views exist.
      id = R.id.tv_magazine_name;
      TextView tvMagazineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMagazineName == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after every child lookup succeeds; a root of another type
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityMagazineDetailBinding((LinearLayout) rootView, ivBack, ivMagazineDetailImg,
          rvReading, tvContentTitle, tvMagazineAuthor, tvMagazineName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which layout id is absent rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
