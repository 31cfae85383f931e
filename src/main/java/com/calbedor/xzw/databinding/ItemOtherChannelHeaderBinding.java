/*
 * Holds only the RelativeLayout root of R.layout.item_other_channel_header, since bind looks up no
 * children. inflate builds the tree and bind wraps its root.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbedor.xzw.R;

public final class ItemOtherChannelHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemOtherChannelHeaderBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherChannelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherChannelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_other_channel_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherChannelHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on, a null root is the only case to reject, and the message is
    // the parameter name. Without this check, casting null would succeed and the binding would
    // hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemOtherChannelHeaderBinding((RelativeLayout) rootView);
  }
}
