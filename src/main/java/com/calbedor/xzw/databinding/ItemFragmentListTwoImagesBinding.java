/*
 * Binds the item_fragment_list_two_images layout to two image views and three text views for
 * source, time and title. Both inflate overloads produce the view tree and hand it to bind. bind
 * resolves the five children by id, and the binding is returned only if none is missing. A missing
 * child ends the search with an exception naming its id. getRoot returns the LinearLayout root for
 * placement by the caller.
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

public final class ItemFragmentListTwoImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemTwoImageOne;

  @NonNull
  public final ImageView ivItemTwoImageTwo;

  @NonNull
  public final TextView tvItemTwoImageSource;

  @NonNull
  public final TextView tvItemTwoImageTime;

  @NonNull
  public final TextView tvItemTwoImageTitle;

  private ItemFragmentListTwoImagesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemTwoImageOne, @NonNull ImageView ivItemTwoImageTwo,
      @NonNull TextView tvItemTwoImageSource, @NonNull TextView tvItemTwoImageTime,
      @NonNull TextView tvItemTwoImageTitle) {
    this.rootView = rootView;
    this.ivItemTwoImageOne = ivItemTwoImageOne;
    this.ivItemTwoImageTwo = ivItemTwoImageTwo;
    this.tvItemTwoImageSource = tvItemTwoImageSource;
    this.tvItemTwoImageTime = tvItemTwoImageTime;
    this.tvItemTwoImageTitle = tvItemTwoImageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentListTwoImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment, leaving layout parameters unset
    // until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentListTwoImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. If attachToParent is true, addView performs the
    // attachment instead, so a null parent is not allowed in that case.
    View root = inflater.inflate(R.layout.item_fragment_list_two_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentListTwoImagesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go image one, image two, source, time, title. The first null result breaks out with
    // id still set to that lookup's id. For example, a layout lacking only tv_item_two_image_time
    // fails naming that id after three successful lookups.
    missingId: {
      id = R.id.iv_item_two_image_one;
      ImageView ivItemTwoImageOne = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTwoImageOne == null) {
        break missingId;
      }

      id = R.id.iv_item_two_image_two;
      ImageView ivItemTwoImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTwoImageTwo == null) {
        break missingId;
      }

      id = R.id.tv_item_two_image_source;
      TextView tvItemTwoImageSource = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTwoImageSource == null) {
        break missingId;
      }

      id = R.id.tv_item_two_image_time;
      TextView tvItemTwoImageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTwoImageTime == null) {
        break missingId;
      }

      id = R.id.tv_item_two_image_title;
      TextView tvItemTwoImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTwoImageTitle == null) {
        break missingId;
      }

      // All five children were found before this point. The cast makes bind require a LinearLayout
      // root.
      return new ItemFragmentListTwoImagesBinding((LinearLayout) rootView, ivItemTwoImageOne,
          ivItemTwoImageTwo, tvItemTwoImageSource, tvItemTwoImageTime, tvItemTwoImageTitle);
    }
    // The id captured at the break is turned into a resource name, so the message identifies the
    // missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
