/*
 * Binds R.layout.item_my_news_board, a LinearLayout root with a more-list image, a RecyclerView, a
 * board name and a no-collect text. Either inflate path ends in bind, which resolves all four
 * children once and stores them in final fields. The RecyclerView is only referenced: this class
 * sets no adapter or layout manager on it.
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

public final class ItemMyNewsBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMoreBoardList;

  @NonNull
  public final RecyclerView rvMyNewsBoard;

  @NonNull
  public final TextView tvMyNewsBoardName;

  @NonNull
  public final TextView tvNoCollect;

  private ItemMyNewsBoardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMoreBoardList, @NonNull RecyclerView rvMyNewsBoard,
      @NonNull TextView tvMyNewsBoardName, @NonNull TextView tvNoCollect) {
    this.rootView = rootView;
    this.ivMoreBoardList = ivMoreBoardList;
    this.rvMyNewsBoard = rvMyNewsBoard;
    this.tvMyNewsBoardName = tvMyNewsBoardName;
    this.tvNoCollect = tvNoCollect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyNewsBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyNewsBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the layout's own root rather than
    // parent. bind needs that root to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.item_my_news_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyNewsBoardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID it is about to search for before the lookup, so after a break id
    // names exactly the view that was null. For example, if only tv_no_collect is absent, the
    // first three lookups pass and the message ends in id/tv_no_collect.
    missingId: {
      id = R.id.iv_more_board_list;
      ImageView ivMoreBoardList = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreBoardList == null) {
        break missingId;
      }

      id = R.id.rv_my_news_board;
      RecyclerView rvMyNewsBoard = ViewBindings.findChildViewById(rootView, id);
      if (rvMyNewsBoard == null) {
        break missingId;
      }

      id = R.id.tv_my_news_board_name;
      TextView tvMyNewsBoardName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNewsBoardName == null) {
        break missingId;
      }

      id = R.id.tv_no_collect;
      TextView tvNoCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCollect == null) {
        break missingId;
      }

      return new ItemMyNewsBoardBinding((LinearLayout) rootView, ivMoreBoardList, rvMyNewsBoard,
          tvMyNewsBoardName, tvNoCollect);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, using
    // the root view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
