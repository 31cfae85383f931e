/*
 * Binds the item_fragment_list_right_image layout, the mirror of the left-image row, to one image
 * field and three text fields for source, time and title. inflate builds the view tree from the
 * layout and hands it to bind. bind resolves each child by id in a fixed order and returns a
 * binding only when every one exists; otherwise it throws with the missing id's resource name. The
 * root LinearLayout is held privately and returned through getRoot.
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

public final class ItemFragmentListRightImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemRightImage;

  @NonNull
  public final TextView tvItemRightSource;

  @NonNull
  public final TextView tvItemRightTime;

  @NonNull
  public final TextView tvItemRightTitle;

  private ItemFragmentListRightImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemRightImage, @NonNull TextView tvItemRightSource,
      @NonNull TextView tvItemRightTime, @NonNull TextView tvItemRightTitle) {
    this.rootView = rootView;
    this.ivItemRightImage = ivItemRightImage;
    this.tvItemRightSource = tvItemRightSource;
    this.tvItemRightTime = tvItemRightTime;
    this.tvItemRightTitle = tvItemRightTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentListRightImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: the root is inflated without a parent, so it has no container layout
    // parameters until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentListRightImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but attachment is never done by the inflater here.
    // When attachToParent is true, addView attaches the root, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_fragment_list_right_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentListRightImageBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run image, source, time, title, and id is overwritten before each one. A null
    // result breaks to the code after the block, which reports whichever id was being searched at
    // that moment.
    missingId: {
      id = R.id.iv_item_right_image;
      ImageView ivItemRightImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRightImage == null) {
        break missingId;
      }

      id = R.id.tv_item_right_source;
      TextView tvItemRightSource = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRightSource == null) {
        break missingId;
      }

      id = R.id.tv_item_right_time;
      TextView tvItemRightTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRightTime == null) {
        break missingId;
      }

      id = R.id.tv_item_right_title;
      TextView tvItemRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRightTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. Each field is non-null because
      // every lookup was checked before this point.
      return new ItemFragmentListRightImageBinding((LinearLayout) rootView, ivItemRightImage,
          tvItemRightSource, tvItemRightTime, tvItemRightTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
