/*
 * Binds the layout_umeng_share_layout tree and exposes a cancel image, a grid, a background view
 * and the root itself as popLayout. Inflation goes through the same path as the other bindings:
 * inflate, attach to a parent only if asked, then bind. bind checks three children by id. The
 * fourth field needs no lookup because it is the root LinearLayout.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;

public final class LayoutUmengShareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final GridView shareGridview;

  @NonNull
  public final View viewBg;

  private LayoutUmengShareLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCancel, @NonNull LinearLayout popLayout,
      @NonNull GridView shareGridview, @NonNull View viewBg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.popLayout = popLayout;
    this.shareGridview = shareGridview;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUmengShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUmengShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's
    // LayoutParams type. The actual attach happens only in the branch below.
    View root = inflater.inflate(R.layout.layout_umeng_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUmengShareLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing btn_cancel stops the lookup at once, and the later ids are never tried.
      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // popLayout is the root cast directly, so no id is assigned here. If share_gridview is
      // missing next, id still names that lookup correctly.
      LinearLayout popLayout = (LinearLayout) rootView;

      id = R.id.share_gridview;
      GridView shareGridview = ViewBindings.findChildViewById(rootView, id);
      if (shareGridview == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // viewBg is typed as a plain View, so any view type carrying the view_bg id is accepted.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // popLayout and rootView are the same object, so getRoot() and popLayout always refer to one
      // LinearLayout.
      return new LayoutUmengShareLayoutBinding((LinearLayout) rootView, btnCancel, popLayout,
          shareGridview, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
