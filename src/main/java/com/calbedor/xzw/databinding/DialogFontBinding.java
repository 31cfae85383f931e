/*
 * Wraps the dialog_font layout and holds its root LinearLayout, a RangeBar from this app's view
 * package, and the close container and its label. bind checks rangeBar, rl_close and tv_close in
 * that order and returns a binding only when all three exist; otherwise it throws with the first
 * missing id.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;
import com.calbedor.xzw.view.RangeBar;

public final class DialogFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RangeBar rangeBar;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final TextView tvClose;

  private DialogFontBinding(@NonNull LinearLayout rootView, @NonNull RangeBar rangeBar,
      @NonNull RelativeLayout rlClose, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.rangeBar = rangeBar;
    this.rlClose = rlClose;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but never attached by the inflater, so the flag below
    // alone decides the add; a true flag with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFontBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.rangeBar;
      RangeBar rangeBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeBar == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      return new DialogFontBinding((LinearLayout) rootView, rangeBar, rlClose, tvClose);
    }
    // For example, if rangeBar and rl_close are found but tv_close is not, id still holds
    // R.id.tv_close, so the message ends with the tv_close resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
