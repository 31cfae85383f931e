/*
 * Wraps the mine_right_black_view layout, whose single view is an ImageView. The inflate overloads
 * inflate it, optionally add it to a parent, and pass it to bind. bind only null-checks and casts,
 * because there are no child views to find.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbedor.xzw.R;

public final class MineRightBlackViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private MineRightBlackViewBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineRightBlackViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineRightBlackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching happens in the next branch, which calls
    // addView and so requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_right_black_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineRightBlackViewBinding bind(@NonNull View rootView) {
    // Without child lookups, a null root is the only missing-view case this method reports.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ImageView throws ClassCastException here.
    return new MineRightBlackViewBinding((ImageView) rootView);
  }
}
