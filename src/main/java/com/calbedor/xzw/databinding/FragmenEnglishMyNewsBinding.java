/*
 * Holds typed references to the views of the fragmen_english_my_news layout, so callers need no
 * findViewById calls of their own. inflate builds the view tree, adds it to a parent only when
 * asked, and passes the root to bind. bind looks up eight child ids in a fixed order and builds
 * the object only if every one is found; otherwise it throws. The private constructor sets each
 * field once, and getRoot hands back the tree's root for the caller to display.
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

public final class FragmenEnglishMyNewsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root to LinearLayout, so a layout
   * with another root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEnHomeLeft;

  @NonNull
  public final ImageView ivEnSearch;

  @NonNull
  public final ImageView ivMoreBoard;

  @NonNull
  public final ImageView ivMoreCollect;

  @NonNull
  public final RecyclerView rvBoard;

  @NonNull
  public final RecyclerView rvCollect;

  @NonNull
  public final TextView tvNoCollect;

  @NonNull
  public final TextView tvNoInterests;

  private FragmenEnglishMyNewsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEnHomeLeft, @NonNull ImageView ivEnSearch,
      @NonNull ImageView ivMoreBoard, @NonNull ImageView ivMoreCollect,
      @NonNull RecyclerView rvBoard, @NonNull RecyclerView rvCollect,
      @NonNull TextView tvNoCollect, @NonNull TextView tvNoInterests) {
    this.rootView = rootView;
    this.ivEnHomeLeft = ivEnHomeLeft;
    this.ivEnSearch = ivEnSearch;
    this.ivMoreBoard = ivMoreBoard;
    this.ivMoreCollect = ivMoreCollect;
    this.rvBoard = rvBoard;
    this.rvCollect = rvCollect;
    this.tvNoCollect = tvNoCollect;
    this.tvNoInterests = tvNoInterests;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmenEnglishMyNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmenEnglishMyNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching is
    // done below, and only on request.
    View root = inflater.inflate(R.layout.fragmen_english_my_news, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here; the one-argument inflate
      // passes null and false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmenEnglishMyNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so on a miss it names that view. For example, if
    // iv_en_home_left and iv_en_search are found but iv_more_board is not, the error names
    // iv_more_board and later ids are never searched.
    missingId: {
      id = R.id.iv_en_home_left;
      // findChildViewById returns a generic type, so a view with this id but a different class
      // throws ClassCastException on assignment instead of yielding null.
      ImageView ivEnHomeLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivEnHomeLeft == null) {
        break missingId;
      }

      id = R.id.iv_en_search;
      ImageView ivEnSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivEnSearch == null) {
        break missingId;
      }

      id = R.id.iv_more_board;
      ImageView ivMoreBoard = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreBoard == null) {
        break missingId;
      }

      id = R.id.iv_more_collect;
      ImageView ivMoreCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreCollect == null) {
        break missingId;
      }

      id = R.id.rv_board;
      RecyclerView rvBoard = ViewBindings.findChildViewById(rootView, id);
      if (rvBoard == null) {
        break missingId;
      }

      id = R.id.rv_collect;
      RecyclerView rvCollect = ViewBindings.findChildViewById(rootView, id);
      if (rvCollect == null) {
        break missingId;
      }

      id = R.id.tv_no_collect;
      TextView tvNoCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCollect == null) {
        break missingId;
      }

      id = R.id.tv_no_interests;
      TextView tvNoInterests = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInterests == null) {
        break missingId;
      }

      return new FragmenEnglishMyNewsBinding((LinearLayout) rootView, ivEnHomeLeft, ivEnSearch,
          ivMoreBoard, ivMoreCollect, rvBoard, rvCollect, tvNoCollect, tvNoInterests);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
