/*
 * Binds the layout_logoff tree and keeps its two buttons and two text views as final public
 * fields. The inflate overloads inflate the layout, attach it to a parent only on request, and
 * delegate to bind. bind resolves the children in a fixed order and fails on the first one
 * missing. The root is a ScrollView, returned by getRoot.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;

public final class LayoutLogoffBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button agree;

  @NonNull
  public final Button cancle;

  @NonNull
  public final TextView tvYinsi;

  @NonNull
  public final TextView yinsiTitle;

  private LayoutLogoffBinding(@NonNull ScrollView rootView, @NonNull Button agree,
      @NonNull Button cancle, @NonNull TextView tvYinsi, @NonNull TextView yinsiTitle) {
    this.rootView = rootView;
    this.agree = agree;
    this.cancle = cancle;
    this.tvYinsi = tvYinsi;
    this.yinsiTitle = yinsiTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the root is added by addView below,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_logoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLogoffBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order agree, cancle, tv_yinsi, yinsi_title. id is updated before each one, so
    // on a break it holds the id whose lookup returned null.
    missingId: {
      id = R.id.agree;
      Button agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.cancle;
      Button cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.tv_yinsi;
      TextView tvYinsi = ViewBindings.findChildViewById(rootView, id);
      if (tvYinsi == null) {
        break missingId;
      }

      id = R.id.yinsi_title;
      TextView yinsiTitle = ViewBindings.findChildViewById(rootView, id);
      if (yinsiTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a ScrollView.
      return new LayoutLogoffBinding((ScrollView) rootView, agree, cancle, tvYinsi, yinsiTitle);
    }
    // Reached only through a break, so id is always assigned here and names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
