/*
 * Binds the splash layout to two fields: the splash ImageView and rlParent. rlParent is the
 * RelativeLayout root itself, not a separate child. bind finds only ivSplash by id and throws
 * NullPointerException naming that id if it is missing.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;

/**
 * Binding for R.layout.activity_splash: the splash image inside rlParent, the root, to which the
 * language picker is added.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final RelativeLayout rlParent;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSplash,
      @NonNull RelativeLayout rlParent) {
    this.rootView = rootView;
    this.ivSplash = ivSplash;
    this.rlParent = rlParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually when asked, so bind always gets the RelativeLayout
    // root.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only one lookup can fail here, so a break always means iv_splash is missing.
    missingId: {
      id = R.id.iv_splash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      // No lookup for rlParent: the root is cast and used as it is, so rlParent and getRoot return
      // the same object.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      // Casts the root again; a root that is not a RelativeLayout would already have failed with
      // ClassCastException on the line above.
      return new ActivitySplashBinding((RelativeLayout) rootView, ivSplash, rlParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
