/*
 * Wraps the RelativeLayout root of R.layout.item_other_channel_header_tb and nothing else. Both
 * inflate overloads end in bind, which only checks and casts the root.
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

public final class ItemOtherChannelHeaderTbBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemOtherChannelHeaderTbBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherChannelHeaderTbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherChannelHeaderTbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning the new root rather than parent, so bind receives
    // the layout's own root. Attaching then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_other_channel_header_tb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherChannelHeaderTbBinding bind(@NonNull View rootView) {
    // Enforces the @NonNull contract explicitly, because casting null to RelativeLayout would not
    // throw and getRoot would later return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemOtherChannelHeaderTbBinding((RelativeLayout) rootView);
  }
}
