/*
 * Binds the fragmen_fr_my_news layout with the same eight-view shape as the English my-news
 * binding, except that ivFrSearch takes the place of ivEnSearch. inflate turns the layout into a
 * view tree, and bind resolves each child id in declared order. A completed object therefore holds
 * all eight views non-null; if any is absent, bind throws and no object is built. Callers reach
 * the four image views, two RecyclerViews and two TextViews through their public fields.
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

public final class FragmenFrMyNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEnHomeLeft;

  @NonNull
  public final ImageView ivFrSearch;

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

  /**
   * Private, so the only way in is through bind, which has already checked every argument against
   * null.
   */
  private FragmenFrMyNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEnHomeLeft,
      @NonNull ImageView ivFrSearch, @NonNull ImageView ivMoreBoard,
      @NonNull ImageView ivMoreCollect, @NonNull RecyclerView rvBoard,
      @NonNull RecyclerView rvCollect, @NonNull TextView tvNoCollect,
      @NonNull TextView tvNoInterests) {
    this.rootView = rootView;
    this.ivEnHomeLeft = ivEnHomeLeft;
    this.ivFrSearch = ivFrSearch;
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
  public static FragmenFrMyNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmenFrMyNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, letting the parent's type shape the
    // root's layout params even when attachToParent is false.
    View root = inflater.inflate(R.layout.fragmen_fr_my_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmenFrMyNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, and with several views missing only the first in that order is
    // reported. For example, with rv_board and tv_no_interests both absent, the message names
    // rv_board.
    missingId: {
      id = R.id.iv_en_home_left;
      ImageView ivEnHomeLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivEnHomeLeft == null) {
        break missingId;
      }

      id = R.id.iv_fr_search;
      ImageView ivFrSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivFrSearch == null) {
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
      // A view found under this id that is not a RecyclerView fails with ClassCastException from
      // the generic assignment rather than reaching the null check.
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

      // Reached only after all eight finds succeed; the root cast requires the layout's top view
      // to be a LinearLayout.
      return new FragmenFrMyNewsBinding((LinearLayout) rootView, ivEnHomeLeft, ivFrSearch,
          ivMoreBoard, ivMoreCollect, rvBoard, rvCollect, tvNoCollect, tvNoInterests);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
