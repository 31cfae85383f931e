/*
 * Binds the item_magazine_contents layout to two text views, one for content and one for nums.
 * Either inflate overload creates the view tree and delegates to bind. bind resolves both children
 * by id and returns the binding, or throws naming the first missing one. getRoot returns the
 * LinearLayout root for the caller to place.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;

public final class ItemMagazineContentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMagazineContent;

  @NonNull
  public final TextView tvMagazineNums;

  private ItemMagazineContentsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMagazineContent, @NonNull TextView tvMagazineNums) {
    this.rootView = rootView;
    this.tvMagazineContent = tvMagazineContent;
    this.tvMagazineNums = tvMagazineNums;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMagazineContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMagazineContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. addView attaches only when attachToParent
    // is true, so parent may be null only when it is false.
    View root = inflater.inflate(R.layout.item_magazine_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMagazineContentsBinding bind(@NonNull View rootView) {
    int id;
    // Content is looked up before nums. A layout missing both fails naming tv_magazine_content,
    // and the nums lookup never runs.
    missingId: {
      id = R.id.tv_magazine_content;
      TextView tvMagazineContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMagazineContent == null) {
        break missingId;
      }

      id = R.id.tv_magazine_nums;
      TextView tvMagazineNums = ViewBindings.findChildViewById(rootView, id);
      if (tvMagazineNums == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast. Any other root type throws ClassCastException
      // even though both children were found.
      return new ItemMagazineContentsBinding((LinearLayout) rootView, tvMagazineContent,
          tvMagazineNums);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
