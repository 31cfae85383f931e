/*
 * Gives typed access to the four required views of the fragmen_german_home layout. inflate builds
 * the tree and calls bind, which checks iv_de_search first, then iv_en_home_left, recyclerview and
 * refreshlayout. bind returns a binding only if all four are found; otherwise it throws with the
 * first missing id.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.calbedor.xzw.R;

public final class FragmenGermanHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeSearch;

  @NonNull
  public final ImageView ivEnHomeLeft;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * SmartRefreshLayout is a third-party view class; bind requires the refreshlayout id to resolve
   * to it.
   */
  @NonNull
  public final SmartRefreshLayout refreshlayout;

  private FragmenGermanHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDeSearch,
      @NonNull ImageView ivEnHomeLeft, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshlayout) {
    this.rootView = rootView;
    this.ivDeSearch = ivDeSearch;
    this.ivEnHomeLeft = ivEnHomeLeft;
    this.recyclerview = recyclerview;
    this.refreshlayout = refreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmenGermanHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the root gets no parent-derived layout params and
    // is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmenGermanHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragmen_german_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmenGermanHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order matters for the message: if only iv_en_home_left is absent, iv_de_search passes, id
    // becomes iv_en_home_left, and that name is reported.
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

      // The root is cast to LinearLayout here, which throws if the layout's top view is another
      // type.
      return new FragmenGermanHomeBinding((LinearLayout) rootView, ivDeSearch, ivEnHomeLeft,
          recyclerview, refreshlayout);
    }
    // getResourceName expands the int id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
