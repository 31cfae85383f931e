/*
 * Binds the search screen's views: llTop, the ClearEditText query field, the search and cancel
 * texts, and the SmartRefreshLayout and RecyclerView for results. inflate creates the tree from
 * activity_search_list and passes it to bind. bind finds each view by id in a fixed order and
 * builds the binding only if none is missing. Otherwise it names the first missing id in a
 * NullPointerException. The root must be a LinearLayout.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.calbedor.xzw.R;
import com.calbedor.xzw.view.ClearEditText;

/**
 * Binding for R.layout.activity_search_list: the search bar llTop and the result list.
 */
public final class ActivitySearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ClearEditText cetSearch;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshlayout;

  @NonNull
  public final TextView tvSearchCancle;

  private ActivitySearchListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSearch,
      @NonNull ClearEditText cetSearch, @NonNull LinearLayout llTop,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshlayout,
      @NonNull TextView tvSearchCancle) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.cetSearch = cetSearch;
    this.llTop = llTop;
    this.recyclerview = recyclerview;
    this.refreshlayout = refreshlayout;
    this.tvSearchCancle = tvSearchCancle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand. Inflating attached would return the parent
    // instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // btnSearch is typed as TextView, so the view with this id must be a TextView or a subclass
      // such as Button.
      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cet_search;
      // The field type is the app's own ClearEditText view class. The view with this id must be
      // that class or the assignment throws ClassCastException.
      ClearEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshlayout;
      SmartRefreshLayout refreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayout == null) {
        break missingId;
      }

      id = R.id.tv_search_cancle;
      TextView tvSearchCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancle == null) {
        break missingId;
      }

      // Every required view was found; the root is cast to LinearLayout.
      return new ActivitySearchListBinding((LinearLayout) rootView, btnSearch, cetSearch, llTop,
          recyclerview, refreshlayout, tvSearchCancle);
    }
    // Only a failed lookup gets here, with id still holding the id searched last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
