/*
 * Binds the popupwindow_list tree, a FrameLayout root holding one RecyclerView. The inflate
 * overloads inflate the layout and delegate to bind. bind exposes the root itself as flPopupwindow
 * and looks up the RecyclerView by id. Any missing child ends in a NullPointerException naming its
 * resource.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;

public final class PopupwindowListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPopupwindow;

  @NonNull
  public final RecyclerView rvPopupwindow;

  private PopupwindowListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPopupwindow, @NonNull RecyclerView rvPopupwindow) {
    this.rootView = rootView;
    this.flPopupwindow = flPopupwindow;
    this.rvPopupwindow = rvPopupwindow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and its layout attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent but does not attach. The next branch adds the root only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.popupwindow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as flPopupwindow, so it needs no lookup and can never be the missing
      // view. A non-FrameLayout root throws ClassCastException at this cast.
      FrameLayout flPopupwindow = (FrameLayout) rootView;

      // The only break follows this assignment, so id is always set when the error path below
      // runs.
      id = R.id.rv_popupwindow;
      RecyclerView rvPopupwindow = ViewBindings.findChildViewById(rootView, id);
      if (rvPopupwindow == null) {
        break missingId;
      }

      // flPopupwindow and rootView are the same object, so getRoot() and the public field always
      // match.
      return new PopupwindowListBinding((FrameLayout) rootView, flPopupwindow, rvPopupwindow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when rv_popupwindow is absent, so the message names that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
