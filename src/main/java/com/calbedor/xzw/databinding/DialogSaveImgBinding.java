/*
 * Wraps the dialog_save_img layout: a LinearLayout root with two TextViews, cancle and saveImg,
 * which bind requires in that order. Instances come only from bind, reached directly or through
 * either inflate overload, so both fields are always non-null.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;

public final class DialogSaveImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final TextView saveImg;

  private DialogSaveImgBinding(@NonNull LinearLayout rootView, @NonNull TextView cancle,
      @NonNull TextView saveImg) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.saveImg = saveImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, for callers that place the root view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_save_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveImgBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.saveImg;
      TextView saveImg = ViewBindings.findChildViewById(rootView, id);
      if (saveImg == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; if it is not,
      // ClassCastException is thrown here after both lookups succeed.
      return new DialogSaveImgBinding((LinearLayout) rootView, cancle, saveImg);
    }
    // If cancle is absent, saveImg is never looked up and the message names cancle alone, even
    // when both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
