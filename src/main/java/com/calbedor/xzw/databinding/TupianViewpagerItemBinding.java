/*
 * Holds the tupian_viewpager_item layout's RelativeLayout root with its PhotoView and the TextView
 * tv_tupian_num. Callers either inflate, which builds the tree and then binds it, or call bind on
 * an existing view. bind checks photoview first and tv_tupian_num second, stopping at the first id
 * not found, and returns a binding whose views are all non-null.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;

import uk.co.senab.photoview.PhotoView;

public final class TupianViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView photoview;

  @NonNull
  public final TextView tvTupianNum;

  private TupianViewpagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView photoview, @NonNull TextView tvTupianNum) {
    this.rootView = rootView;
    this.photoview = photoview;
    this.tvTupianNum = tvTupianNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TupianViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TupianViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tupian_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TupianViewpagerItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.photoview;
      // The generic lookup is cast to PhotoView on assignment, so a view of another class under
      // this id throws ClassCastException instead of the missing-view error.
      PhotoView photoview = ViewBindings.findChildViewById(rootView, id);
      if (photoview == null) {
        break missingId;
      }

      id = R.id.tv_tupian_num;
      TextView tvTupianNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTupianNum == null) {
        break missingId;
      }

      // Reached only when both lookups have succeeded; the root must be a RelativeLayout for this
      // cast.
      return new TupianViewpagerItemBinding((RelativeLayout) rootView, photoview, tvTupianNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
