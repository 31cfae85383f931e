/*
 * Wraps an inflated R.layout.item_magazine_list tree and keeps typed references to its picture and
 * two text views. Both inflate overloads build the tree and pass it to bind, and bind can also
 * take a view the caller already has. bind looks up each child once, so later code reads the
 * fields instead of searching the tree again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;

public final class ItemMagazineListBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the given view to LinearLayout, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemMagazinePic;

  @NonNull
  public final TextView tvItemMagazineName;

  @NonNull
  public final TextView tvItemMagazineTime;

  private ItemMagazineListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemMagazinePic, @NonNull TextView tvItemMagazineName,
      @NonNull TextView tvItemMagazineTime) {
    this.rootView = rootView;
    this.ivItemMagazinePic = ivItemMagazinePic;
    this.tvItemMagazineName = tvItemMagazineName;
    this.tvItemMagazineTime = tvItemMagazineTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMagazineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMagazineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. The add is done below only when asked, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_magazine_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMagazineListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still
    // holding the ID that was not found. Lookups run in field order, so the first missing view is
    // the one reported.
    missingId: {
      id = R.id.iv_item_magazine_pic;
      ImageView ivItemMagazinePic = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMagazinePic == null) {
        break missingId;
      }

      id = R.id.tv_item_magazine_name;
      TextView tvItemMagazineName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMagazineName == null) {
        break missingId;
      }

      id = R.id.tv_item_magazine_time;
      TextView tvItemMagazineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMagazineTime == null) {
        break missingId;
      }

      return new ItemMagazineListBinding((LinearLayout) rootView, ivItemMagazinePic,
          tvItemMagazineName, tvItemMagazineTime);
    }
    // getResourceName yields "package:id/name", e.g. "com.calbedor.xzw:id/tv_item_magazine_time" when
    // the time view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
