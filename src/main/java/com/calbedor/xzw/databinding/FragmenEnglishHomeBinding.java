/*
 * Binds the fragmen_english_home layout, whose LinearLayout root holds two ImageViews, a
 * RecyclerView and a SmartRefreshLayout. inflate creates the tree and hands it to bind, which
 * finds the four ids in a fixed order and builds the binding only when all exist, otherwise
 * throwing with the first missing id.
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

public final class FragmenEnglishHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEnHomeLeft;

  @NonNull
  public final ImageView ivEnSearch;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshlayout;

  private FragmenEnglishHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEnHomeLeft,
      @NonNull ImageView ivEnSearch, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshlayout) {
    this.rootView = rootView;
    this.ivEnHomeLeft = ivEnHomeLeft;
    this.ivEnSearch = ivEnSearch;
    this.recyclerview = recyclerview;
    this.refreshlayout = refreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmenEnglishHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are left unapplied until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmenEnglishHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragmen_english_home, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, after the layout
    // has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmenEnglishHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.iv_en_home_left;
      ImageView ivEnHomeLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivEnHomeLeft == null) {
        break missingId;
      }

      id = R.id.iv_en_search;
      ImageView ivEnSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivEnSearch == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshlayout;
      // findChildViewById is generic and its result is cast on assignment, so a view under
      // refreshlayout that is not a SmartRefreshLayout fails here with ClassCastException rather
      // than taking the missing-view path.
      SmartRefreshLayout refreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayout == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed, so every field of the new binding is
      // non-null.
      return new FragmenEnglishHomeBinding((LinearLayout) rootView, ivEnHomeLeft, ivEnSearch,
          recyclerview, refreshlayout);
    }
    // Produces a name like "com.calbedor.xzw:id/refreshlayout" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
