/*
 * Binds the item_fragment_list_left_image layout to typed fields: one image and three text views,
 * for source, time and title. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each required child by id and either returns a binding holding all four or throws,
 * naming the first id it could not find. getRoot returns the LinearLayout root, which the caller
 * places in a list or container.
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

public final class ItemFragmentListLeftImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemLeftImage;

  @NonNull
  public final TextView tvItemLeftSource;

  @NonNull
  public final TextView tvItemLeftTime;

  @NonNull
  public final TextView tvItemLeftTitle;

  private ItemFragmentListLeftImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemLeftImage, @NonNull TextView tvItemLeftSource,
      @NonNull TextView tvItemLeftTime, @NonNull TextView tvItemLeftTitle) {
    this.rootView = rootView;
    this.ivItemLeftImage = ivItemLeftImage;
    this.tvItemLeftSource = tvItemLeftSource;
    this.tvItemLeftTime = tvItemLeftTime;
    this.tvItemLeftTitle = tvItemLeftTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentListLeftImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentListLeftImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater uses parent only to create layout parameters. Attaching is
    // left to the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_fragment_list_left_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentListLeftImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out leaves id holding the id
    // that failed. For example, if the image is found but tv_item_left_source is not, the message
    // names tv_item_left_source and the time and title lookups never run.
    missingId: {
      id = R.id.iv_item_left_image;
      ImageView ivItemLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLeftImage == null) {
        break missingId;
      }

      id = R.id.tv_item_left_source;
      TextView tvItemLeftSource = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLeftSource == null) {
        break missingId;
      }

      id = R.id.tv_item_left_time;
      TextView tvItemLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_item_left_title;
      TextView tvItemLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLeftTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires bind's argument to be a
      // LinearLayout; any other view type fails here with ClassCastException.
      return new ItemFragmentListLeftImageBinding((LinearLayout) rootView, ivItemLeftImage,
          tvItemLeftSource, tvItemLeftTime, tvItemLeftTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
