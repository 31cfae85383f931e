/*
 * Binds the layout_yinsi tree, whose root is a ScrollView, and exposes its two buttons and two
 * text views. The inflate overloads produce the view tree and pass its root to bind. bind confirms
 * each required child exists before constructing the binding. Any missing child aborts with a
 * NullPointerException naming that child's resource, so a built binding never holds a null field.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;

public final class LayoutYinsiBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button dialogAgree;

  @NonNull
  public final Button dialogCancle;

  @NonNull
  public final TextView dialogTvYinsi;

  @NonNull
  public final TextView dialogYinsiTitle;

  private LayoutYinsiBinding(@NonNull ScrollView rootView, @NonNull Button dialogAgree,
      @NonNull Button dialogCancle, @NonNull TextView dialogTvYinsi,
      @NonNull TextView dialogYinsiTitle) {
    this.rootView = rootView;
    this.dialogAgree = dialogAgree;
    this.dialogCancle = dialogCancle;
    this.dialogTvYinsi = dialogTvYinsi;
    this.dialogYinsiTitle = dialogYinsiTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYinsiBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater drops the root's layout attributes. Callers that later add
    // the view themselves may need to set LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYinsiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes parent.addView throw a NullPointerException.
    // The inflater itself never attaches here, because false is passed.
    View root = inflater.inflate(R.layout.layout_yinsi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYinsiBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight past the return to the error path below. It
    // keeps the lookups free of nested ifs.
    missingId: {
      id = R.id.dialog_agree;
      Button dialogAgree = ViewBindings.findChildViewById(rootView, id);
      if (dialogAgree == null) {
        break missingId;
      }

      id = R.id.dialog_cancle;
      Button dialogCancle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancle == null) {
        break missingId;
      }

      // Each lookup reassigns id first. If dialog_tv_yinsi is absent, for example, the thrown
      // message names dialog_tv_yinsi and dialog_yinsi_title is never searched.
      id = R.id.dialog_tv_yinsi;
      TextView dialogTvYinsi = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvYinsi == null) {
        break missingId;
      }

      id = R.id.dialog_yinsi_title;
      TextView dialogYinsiTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogYinsiTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. A root that is not a ScrollView throws
      // ClassCastException here instead of the missing-view exception.
      return new LayoutYinsiBinding((ScrollView) rootView, dialogAgree, dialogCancle, dialogTvYinsi,
          dialogYinsiTitle);
    }
    // The name comes from the resources of rootView's context, as the full package:type/entry
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
