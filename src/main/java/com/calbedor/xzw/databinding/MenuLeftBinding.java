/*
 * Binds the menu_left tree, a RelativeLayout root holding a nested RelativeLayout, a RecyclerView
 * and a text view. The inflate overloads inflate the layout and delegate to bind. bind finds the
 * three children by id and either returns a fully populated binding or throws a
 * NullPointerException that names the first missing id.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;

public final class MenuLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlMenuTop;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final TextView tvBoardName;

  private MenuLeftBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlMenuTop,
      @NonNull RecyclerView rvLeft, @NonNull TextView tvBoardName) {
    this.rootView = rootView;
    this.rlMenuTop = rlMenuTop;
    this.rvLeft = rvLeft;
    this.tvBoardName = tvBoardName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but never attaches. The following branch adds the root only
    // when attachToParent is true, and that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLeftBinding bind(@NonNull View rootView) {
    int id;
    // Order is rl_menu_top, rv_left, tv_board_name. id is reassigned before each lookup, so a
    // break reports exactly the view whose lookup failed.
    missingId: {
      id = R.id.rl_menu_top;
      RelativeLayout rlMenuTop = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuTop == null) {
        break missingId;
      }

      id = R.id.rv_left;
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.tv_board_name;
      TextView tvBoardName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardName == null) {
        break missingId;
      }

      // rlMenuTop is a separate child found by id, distinct from the root. The root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new MenuLeftBinding((RelativeLayout) rootView, rlMenuTop, rvLeft, tvBoardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named, and later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
