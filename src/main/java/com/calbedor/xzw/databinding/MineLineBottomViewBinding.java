/*
 * Wraps the mine_line_bottom_view layout, whose whole tree is a single TextView. There are no
 * children to look up, so bind only checks for null and casts the root. Both inflate overloads end
 * in that bind call.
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

public final class MineLineBottomViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private MineLineBottomViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLineBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLineBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams here. Attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_line_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLineBottomViewBinding bind(@NonNull View rootView) {
    // The only failure besides a bad cast. With no child ids, there is no resource name to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    return new MineLineBottomViewBinding((TextView) rootView);
  }
}
