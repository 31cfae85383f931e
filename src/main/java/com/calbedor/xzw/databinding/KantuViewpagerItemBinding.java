/*
 * Binds R.layout.kantu_viewpager_item, a RelativeLayout root holding a PhotoView from the
 * uk.co.senab.photoview library and a TestBottomLayout from this app's view package. inflate
 * builds the tree and calls bind. bind finds the photo view first and then the bottom layout, and
 * fails with the first missing ID.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;
import com.calbedor.xzw.view.TestBottomLayout;

import uk.co.senab.photoview.PhotoView;

public final class KantuViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView photoview;

  /**
   * Custom view type, which findChildViewById casts to without a check. The view with ID
   * test_bottom_layout must be a TestBottomLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TestBottomLayout testBottomLayout;

  private KantuViewpagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView photoview, @NonNull TestBottomLayout testBottomLayout) {
    this.rootView = rootView;
    this.photoview = photoview;
    this.testBottomLayout = testBottomLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KantuViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KantuViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the root instead of parent depends on attachToRoot being false here. Adding
    // happens below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.kantu_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KantuViewpagerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photoview;
      PhotoView photoview = ViewBindings.findChildViewById(rootView, id);
      if (photoview == null) {
        break missingId;
      }

      id = R.id.test_bottom_layout;
      TestBottomLayout testBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (testBottomLayout == null) {
        break missingId;
      }

      return new KantuViewpagerItemBinding((RelativeLayout) rootView, photoview, testBottomLayout);
    }
    // The message shows e.g. "Missing required view with ID: com.calbedor.xzw:id/photoview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
