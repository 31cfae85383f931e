/*
 * Binds R.layout.item_my_channel_header_tb, which has the same shape as the item_my_channel_header
 * binding except that close_image is typed as a Button. inflate builds the tree and hands it to
 * bind. bind collects four views by ID in a fixed order, reuses the LinearLayout root as
 * llPopupwindow, and throws on the first missing child.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;

public final class ItemMyChannelHeaderTbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button, so the view with ID close_image in this layout must be a Button or a
   * subclass. ImageButton is not one, so the other header's layout would not bind here.
   */
  @NonNull
  public final Button closeImage;

  /**
   * Alias of rootView, filled from the root in bind rather than from a lookup.
   */
  @NonNull
  public final LinearLayout llPopupwindow;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBtnEdit;

  private ItemMyChannelHeaderTbBinding(@NonNull LinearLayout rootView, @NonNull Button closeImage,
      @NonNull LinearLayout llPopupwindow, @NonNull TextView tv, @NonNull TextView tv2,
      @NonNull TextView tvBtnEdit) {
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
  public static ItemMyChannelHeaderTbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyChannelHeaderTbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent.
    // The root is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_channel_header_tb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyChannelHeaderTbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_image;
      Button closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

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

      return new ItemMyChannelHeaderTbBinding((LinearLayout) rootView, closeImage, llPopupwindow,
          tv, tv2, tvBtnEdit);
    }
    // For example, a layout lacking tv_btn_edit produces "...: com.calbedor.xzw:id/tv_btn_edit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
