/*
 * Binds the item_fragment_list_text layout, a row with no image, to three text views for source,
 * time and title. Callers either inflate the layout through one of the two inflate overloads or
 * pass an existing root to bind. bind finds each text view by id and returns the binding only if
 * all three exist; otherwise it throws naming the first missing id.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;

public final class ItemFragmentListTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemTextSource;

  @NonNull
  public final TextView tvItemTextTime;

  @NonNull
  public final TextView tvItemTextTitle;

  private ItemFragmentListTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemTextSource, @NonNull TextView tvItemTextTime,
      @NonNull TextView tvItemTextTitle) {
    this.rootView = rootView;
    this.tvItemTextSource = tvItemTextSource;
    this.tvItemTextTime = tvItemTextTime;
    this.tvItemTextTitle = tvItemTextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentListTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentListTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true, the addView below does,
    // and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.item_fragment_list_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentListTextBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the lookup in progress, so a break here makes the message name that
    // exact id. If source and time resolve but title does not, the exception names
    // tv_item_text_title.
    missingId: {
      id = R.id.tv_item_text_source;
      TextView tvItemTextSource = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTextSource == null) {
        break missingId;
      }

      id = R.id.tv_item_text_time;
      TextView tvItemTextTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTextTime == null) {
        break missingId;
      }

      id = R.id.tv_item_text_title;
      TextView tvItemTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTextTitle == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemFragmentListTextBinding((LinearLayout) rootView, tvItemTextSource,
          tvItemTextTime, tvItemTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
