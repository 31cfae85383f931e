/*
 * Binds the item_fragment_list_three_images layout to three image views plus source, time and
 * title text. inflate creates the view tree and delegates to bind. bind checks every required
 * child in turn and builds the binding only when all six are found; otherwise it stops at the
 * first gap and throws with that id's resource name. The binding keeps the LinearLayout root and
 * returns it from getRoot.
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

public final class ItemFragmentListThreeImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemThreeImageOne;

  @NonNull
  public final ImageView ivItemThreeImageThree;

  @NonNull
  public final ImageView ivItemThreeImageTwo;

  @NonNull
  public final TextView tvItemThreeImageSource;

  @NonNull
  public final TextView tvItemThreeImageTime;

  @NonNull
  public final TextView tvItemThreeImageTitle;

  private ItemFragmentListThreeImagesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemThreeImageOne, @NonNull ImageView ivItemThreeImageThree,
      @NonNull ImageView ivItemThreeImageTwo, @NonNull TextView tvItemThreeImageSource,
      @NonNull TextView tvItemThreeImageTime, @NonNull TextView tvItemThreeImageTitle) {
    this.rootView = rootView;
    this.ivItemThreeImageOne = ivItemThreeImageOne;
    this.ivItemThreeImageThree = ivItemThreeImageThree;
    this.ivItemThreeImageTwo = ivItemThreeImageTwo;
    this.tvItemThreeImageSource = tvItemThreeImageSource;
    this.tvItemThreeImageTime = tvItemThreeImageTime;
    this.tvItemThreeImageTitle = tvItemThreeImageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentListThreeImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentListThreeImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. The explicit addView handles
    // attachment when requested, and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_fragment_list_three_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentListThreeImagesBinding bind(@NonNull View rootView) {
    int id;
    // Images are looked up in the order one, three, two, not in numeric order. If images two and
    // three are both absent, the search stops at three, so the exception names
    // iv_item_three_image_three. The source, time and title lookups run only after all three
    // images are found.
    missingId: {
      id = R.id.iv_item_three_image_one;
      ImageView ivItemThreeImageOne = ViewBindings.findChildViewById(rootView, id);
      if (ivItemThreeImageOne == null) {
        break missingId;
      }

      id = R.id.iv_item_three_image_three;
      ImageView ivItemThreeImageThree = ViewBindings.findChildViewById(rootView, id);
      if (ivItemThreeImageThree == null) {
        break missingId;
      }

      id = R.id.iv_item_three_image_two;
      ImageView ivItemThreeImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivItemThreeImageTwo == null) {
        break missingId;
      }

      id = R.id.tv_item_three_image_source;
      TextView tvItemThreeImageSource = ViewBindings.findChildViewById(rootView, id);
      if (tvItemThreeImageSource == null) {
        break missingId;
      }

      id = R.id.tv_item_three_image_time;
      TextView tvItemThreeImageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemThreeImageTime == null) {
        break missingId;
      }

      id = R.id.tv_item_three_image_title;
      TextView tvItemThreeImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemThreeImageTitle == null) {
        break missingId;
      }

      // The constructor takes the images in the same one, three, two order as the lookups, so its
      // arguments line up with their fields. The cast requires the bound root to be a
      // LinearLayout.
      return new ItemFragmentListThreeImagesBinding((LinearLayout) rootView, ivItemThreeImageOne,
          ivItemThreeImageThree, ivItemThreeImageTwo, tvItemThreeImageSource, tvItemThreeImageTime,
          tvItemThreeImageTitle);
    }
    // id still holds the lookup that returned null when the block was left, so this converts that
    // numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
