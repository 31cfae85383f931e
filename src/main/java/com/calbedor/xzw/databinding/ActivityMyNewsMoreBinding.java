/*
 * Binds the activity_my_news_more layout: a LinearLayout root holding two ImageViews, a
 * RecyclerView, a SmartRefreshLayout from the SmartRefresh library and a TextView. Both inflate
 * overloads end in bind. bind looks the five children up in a fixed order and constructs the
 * binding only when all are present; otherwise it throws with the resource name of the first
 * missing id. The fields are final and public, so callers reach the views directly and the binding
 * never changes after construction.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.calbedor.xzw.R;

public final class ActivityMyNewsMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * A second ImageView besides ivBack; the two are told apart only by their ids, iv_back and
   * iv_bianji.
   */
  @NonNull
  public final ImageView ivBianji;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshlayout;

  @NonNull
  public final TextView tvBoardName;

  /**
   * Private, so the only way to get an instance is through bind, after all five views have been
   * found.
   */
  private ActivityMyNewsMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBianji, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshlayout, @NonNull TextView tvBoardName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBianji = ivBianji;
    this.recyclerview = recyclerview;
    this.refreshlayout = refreshlayout;
    this.tvBoardName = tvBoardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyNewsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached with no parent, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyNewsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; false defers attaching to the explicit
    // addView when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_my_news_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyNewsMoreBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // If iv_back is present but iv_bianji is not, id has already moved on to iv_bianji, and that
      // is the name reported.
      id = R.id.iv_bianji;
      ImageView ivBianji = ViewBindings.findChildViewById(rootView, id);
      if (ivBianji == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Found from the root independently of recyclerview, so bind does not verify that the list
      // is nested in the refresh layout.
      id = R.id.refreshlayout;
      SmartRefreshLayout refreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayout == null) {
        break missingId;
      }

      // Checked last, so this id is reported only when all four earlier views exist.
      id = R.id.tv_board_name;
      TextView tvBoardName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found; another root type throws
      // ClassCastException here.
      return new ActivityMyNewsMoreBinding((LinearLayout) rootView, ivBack, ivBianji, recyclerview,
          refreshlayout, tvBoardName);
    }
    // The message carries the package:type/entry name from getResourceName, for example one ending
    // in id/tv_board_name, instead of the raw numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
