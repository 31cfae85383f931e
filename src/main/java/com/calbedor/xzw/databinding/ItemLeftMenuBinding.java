/*
 * Binds the item_left_menu layout to its single channel text view. Unlike the LinearLayout-rooted
 * bindings, this one has a RelativeLayout root, which getRoot returns. inflate builds the tree and
 * passes it to bind. bind either wraps the root and the text view or throws naming the missing id.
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

public final class ItemLeftMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLeftChannel;

  private ItemLeftMenuBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvLeftChannel) {
    this.rootView = rootView;
    this.tvLeftChannel = tvLeftChannel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater. The addView below attaches when asked, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_left_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeftMenuBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, a missing tv_left_channel is the only way this block can break
    // out.
    missingId: {
      id = R.id.tv_left_channel;
      TextView tvLeftChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftChannel == null) {
        break missingId;
      }

      // bind's argument must be a RelativeLayout; a LinearLayout or other root fails this cast
      // with ClassCastException.
      return new ItemLeftMenuBinding((RelativeLayout) rootView, tvLeftChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
