/*
 * Binds the item_grid_share_item layout, a share icon paired with a title, to two typed fields.
 * inflate builds the view tree and passes it to bind. bind returns the binding only when both
 * children exist, and otherwise throws naming the one it could not find. The LinearLayout root is
 * returned from getRoot.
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

public final class ItemGridShareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView shareTitle;

  private ItemGridShareItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView shareIcon,
      @NonNull TextView shareTitle) {
    this.rootView = rootView;
    this.shareIcon = shareIcon;
    this.shareTitle = shareTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. When attachToParent is true, addView attaches it, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_grid_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridShareItemBinding bind(@NonNull View rootView) {
    int id;
    // The icon is looked up before the title. If both are missing, only share_icon is reported,
    // because the first null breaks out with id still set to it.
    missingId: {
      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.share_title;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Both children are known to be non-null
      // here.
      return new ItemGridShareItemBinding((LinearLayout) rootView, shareIcon, shareTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
