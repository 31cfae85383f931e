/*
 * Binds the fragmen_de_my_news layout: a LinearLayout root holding four ImageViews, two
 * RecyclerViews and two TextViews. Callers use inflate to create the view tree or bind to wrap one
 * already inflated; both paths end in bind, which resolves the eight ids one after another and
 * constructs the binding only when every one is found. It keeps no state beyond these references,
 * and getRoot hands back the same root on each call.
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

public final class FragmenDeMyNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeSearch;

  @NonNull
  public final ImageView ivEnHomeLeft;

  @NonNull
  public final ImageView ivMoreBoard;

  @NonNull
  public final ImageView ivMoreCollect;

  /**
   * rvBoard and rvCollect are only located here; the binding sets no adapter or layout manager on
   * either.
   */
  @NonNull
  public final RecyclerView rvBoard;

  @NonNull
  public final RecyclerView rvCollect;

  @NonNull
  public final TextView tvNoCollect;

  @NonNull
  public final TextView tvNoInterests;

  private FragmenDeMyNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDeSearch,
      @NonNull ImageView ivEnHomeLeft, @NonNull ImageView ivMoreBoard,
      @NonNull ImageView ivMoreCollect, @NonNull RecyclerView rvBoard,
      @NonNull RecyclerView rvCollect, @NonNull TextView tvNoCollect,
      @NonNull TextView tvNoInterests) {
    this.rootView = rootView;
    this.ivDeSearch = ivDeSearch;
    this.ivEnHomeLeft = ivEnHomeLeft;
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
  public static FragmenDeMyNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmenDeMyNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params; attachToParent then decides the add on its own, and true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragmen_de_my_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmenDeMyNewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Lookups run in field order and stop at the first miss: with rv_board absent, the ids up to
    // iv_more_collect are found, id is left at R.id.rv_board, and the later views are never
    // checked.
    missingId: {
      id = R.id.iv_de_search;
      ImageView ivDeSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivDeSearch == null) {
        break missingId;
      }

      id = R.id.iv_en_home_left;
      ImageView ivEnHomeLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivEnHomeLeft == null) {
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

      // Reaching this line means all eight lookups returned views; the cast to LinearLayout throws
      // ClassCastException if the layout root is some other type.
      return new FragmenDeMyNewsBinding((LinearLayout) rootView, ivDeSearch, ivEnHomeLeft,
          ivMoreBoard, ivMoreCollect, rvBoard, rvCollect, tvNoCollect, tvNoInterests);
    }
    // The message names one id only; a layout missing both TextViews reports tv_no_collect, since
    // it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
