/*
 * Wraps the mine_line_view layout, which is one TextView with no children. Either inflate overload
 * inflates it and passes the root to bind. bind rejects null and casts the root into the binding.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbedor.xzw.R;

public final class MineLineViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private MineLineViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, the inflater never attaches. The branch below does that, and it
    // needs a non-null parent when asked to attach.
    View root = inflater.inflate(R.layout.mine_line_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLineViewBinding bind(@NonNull View rootView) {
    // Guards the null case explicitly, since no findChildViewById call would surface it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the whole layout, so getRoot returns the same TextView. A non-TextView root
    // throws ClassCastException.
    return new MineLineViewBinding((TextView) rootView);
  }
}
