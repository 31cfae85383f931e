/*
 * Binds the item_fragment_list_video_image layout to typed fields: a MyJzvd view, play and thumb
 * images, and text views for source, time, title and share. inflate builds the view tree and
 * passes it to bind. bind resolves all seven children by id before creating the binding and throws
 * naming the first absent one. The root LinearLayout is kept privately and returned from getRoot.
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
import com.calbedor.xzw.view.MyJzvd;

public final class ItemFragmentListVideoImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MyJzvd rather than a platform widget, so the view with this id in the layout must be
   * that class or a subclass.
   */
  @NonNull
  public final MyJzvd ivItemVideoImage;

  @NonNull
  public final ImageView ivItemVideoPlay;

  @NonNull
  public final ImageView ivItemVideoThumb;

  @NonNull
  public final TextView tvItemVideoImageSource;

  @NonNull
  public final TextView tvItemVideoImageTime;

  @NonNull
  public final TextView tvItemVideoImageTitle;

  @NonNull
  public final TextView tvItemVideoShare;

  private ItemFragmentListVideoImageBinding(@NonNull LinearLayout rootView,
      @NonNull MyJzvd ivItemVideoImage, @NonNull ImageView ivItemVideoPlay,
      @NonNull ImageView ivItemVideoThumb, @NonNull TextView tvItemVideoImageSource,
      @NonNull TextView tvItemVideoImageTime, @NonNull TextView tvItemVideoImageTitle,
      @NonNull TextView tvItemVideoShare) {
    this.rootView = rootView;
    this.ivItemVideoImage = ivItemVideoImage;
    this.ivItemVideoPlay = ivItemVideoPlay;
    this.ivItemVideoThumb = ivItemVideoThumb;
    this.tvItemVideoImageSource = tvItemVideoImageSource;
    this.tvItemVideoImageTime = tvItemVideoImageTime;
    this.tvItemVideoImageTitle = tvItemVideoImageTitle;
    this.tvItemVideoShare = tvItemVideoShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentListVideoImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentListVideoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. addView below attaches only when attachToParent is true,
    // and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_fragment_list_video_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentListVideoImageBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in the order video view, play, thumb, source, time, title, share, and id
    // records each before it is searched. A break leaves id on the failing lookup. If the share
    // text is missing, six lookups succeed and the message names tv_item_video_share.
    missingId: {
      id = R.id.iv_item_video_image;
      // findChildViewById's return type is inferred from this assignment. If the view under this
      // id is not a MyJzvd, the assignment throws ClassCastException rather than returning null.
      MyJzvd ivItemVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemVideoImage == null) {
        break missingId;
      }

      id = R.id.iv_item_video_play;
      ImageView ivItemVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivItemVideoPlay == null) {
        break missingId;
      }

      id = R.id.iv_item_video_thumb;
      ImageView ivItemVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivItemVideoThumb == null) {
        break missingId;
      }

      id = R.id.tv_item_video_image_source;
      TextView tvItemVideoImageSource = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVideoImageSource == null) {
        break missingId;
      }

      id = R.id.tv_item_video_image_time;
      TextView tvItemVideoImageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVideoImageTime == null) {
        break missingId;
      }

      id = R.id.tv_item_video_image_title;
      TextView tvItemVideoImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVideoImageTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_video_share;
      TextView tvItemVideoShare = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVideoShare == null) {
        break missingId;
      }

      // Reached only with all seven children non-null. The cast requires the root handed to bind
      // to be a LinearLayout.
      return new ItemFragmentListVideoImageBinding((LinearLayout) rootView, ivItemVideoImage,
          ivItemVideoPlay, ivItemVideoThumb, tvItemVideoImageSource, tvItemVideoImageTime,
          tvItemVideoImageTitle, tvItemVideoShare);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
