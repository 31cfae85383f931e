/*
 * Gives typed access to the four required views of the fragmen_fr_home layout: two images, a
 * RecyclerView and a SmartRefreshLayout. inflate creates the tree and defers to bind, which
 * searches under the root for each id in turn. bind either returns a binding holding all four
 * views or throws, naming the first id it could not find.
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

public final class FragmenFrHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEnHomeLeft;

  @NonNull
  public final ImageView ivFrSearch;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Comes from the scwang refresh library rather than the platform; bind fetches it the same way
   * as the plain views.
   */
  @NonNull
  public final SmartRefreshLayout refreshlayout;

  private FragmenFrHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEnHomeLeft,
      @NonNull ImageView ivFrSearch, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshlayout) {
    this.rootView = rootView;
    this.ivEnHomeLeft = ivEnHomeLeft;
    this.ivFrSearch = ivFrSearch;
    this.recyclerview = recyclerview;
    this.refreshlayout = refreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmenFrHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmenFrHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so layout params can be built. The root is added to it
    // separately when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragmen_fr_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmenFrHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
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

      return new FragmenFrHomeBinding((LinearLayout) rootView, ivEnHomeLeft, ivFrSearch,
          recyclerview, refreshlayout);
    }
    // getResourceName turns the stored id into its full resource name for the message, so a
    // missing recyclerview, for example, is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
