/*
 * Binds the R.layout.item_my_channel_header tree: a LinearLayout root with an ImageButton and
 * three text views, with the root itself exposed again as llPopupwindow. inflate creates the tree
 * and delegates to bind. bind looks up the children in order and fails with a NullPointerException
 * naming the first ID it cannot find.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;

public final class ItemMyChannelHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeImage;

  /**
   * Same object as rootView: bind assigns the cast root here rather than searching for it, so both
   * references point at one view.
   */
  @NonNull
  public final LinearLayout llPopupwindow;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBtnEdit;

  private ItemMyChannelHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeImage, @NonNull LinearLayout llPopupwindow, @NonNull TextView tv,
      @NonNull TextView tv2, @NonNull TextView tvBtnEdit) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.llPopupwindow = llPopupwindow;
    this.tv = tv;
    this.tv2 = tv2;
    this.tvBtnEdit = tvBtnEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyChannelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyChannelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent would reach addView on null, so callers that attach
    // must pass the parent.
    View root = inflater.inflate(R.layout.item_my_channel_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyChannelHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById returns the view through an unchecked generic cast. A view of another
      // type with this ID would therefore fail with ClassCastException at this assignment.
      id = R.id.close_image;
      ImageButton closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // The root is taken as-is instead of being looked up, because findChildViewById searches
      // only the root's children and their descendants. At this point id still holds close_image.
      LinearLayout llPopupwindow = (LinearLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_btn_edit;
      TextView tvBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnEdit == null) {
        break missingId;
      }

      return new ItemMyChannelHeaderBinding((LinearLayout) rootView, closeImage, llPopupwindow, tv,
          tv2, tvBtnEdit);
    }
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // com.calbedor.xzw:id/tv_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
