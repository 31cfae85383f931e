/*
 * Binds R.layout.item_my_news_more: a LinearLayout root with one image and three text views for
 * source, time and title. Calls flow from either inflate overload into bind. bind searches the
 * tree for each ID in declaration order, stops at the first absent one, and builds the holder only
 * once all four are found.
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

public final class ItemMyNewsMoreBinding implements ViewBinding {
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

  private ItemMyNewsMoreBinding(@NonNull LinearLayout rootView,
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
  public static ItemMyNewsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyNewsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but never attaches inside inflate. Attaching is a
    // separate addView call guarded by attachToParent, which fails on a null parent.
    View root = inflater.inflate(R.layout.item_my_news_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyNewsMoreBinding bind(@NonNull View rootView) {
    int id;
    // id doubles as a progress marker: it is overwritten just before each lookup. The error path
    // therefore reports the view that stopped the chain, not the last one in the list.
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

      // Constructor argument order matches field order. All four views are non-null here, because
      // every null result broke out above.
      return new ItemMyNewsMoreBinding((LinearLayout) rootView, ivItemLeftImage, tvItemLeftSource,
          tvItemLeftTime, tvItemLeftTitle);
    }
    // A missing title view yields "...: com.calbedor.xzw:id/tv_item_left_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
