/*
 * View binding for the activity_about layout: bind() finds eight required child views by id and
 * keeps them, with the LinearLayout root, in final fields. BaseActivity reaches the one-argument
 * inflate by reflection and BaseFragment the three-argument one; both end in bind(). A missing
 * view makes bind() throw instead of returning a partial binding.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind() casts the passed view to LinearLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bigName;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView smallName;

  @NonNull
  public final TextView tvUserYinsi;

  @NonNull
  public final TextView tvUsualActivityHead;

  @NonNull
  public final TextView tvYinsi;

  @NonNull
  public final TextView weibo;

  /**
   * Private, so instances come only from bind(), after every view has been found.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView bigName,
      @NonNull TextView email, @NonNull ImageView ivBack, @NonNull TextView smallName,
      @NonNull TextView tvUserYinsi, @NonNull TextView tvUsualActivityHead,
      @NonNull TextView tvYinsi, @NonNull TextView weibo) {
    this.rootView = rootView;
    this.bigName = bigName;
    this.email = email;
    this.ivBack = ivBack;
    this.smallName = smallName;
    this.tvUserYinsi = tvUserYinsi;
    this.tvUsualActivityHead = tvUsualActivityHead;
    this.tvYinsi = tvYinsi;
    this.weibo = weibo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attachment, when asked for, is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so on the first miss the break leaves the block
    // with id naming the absent view.
    missingId: {
      id = R.id.big_name;
      TextView bigName = ViewBindings.findChildViewById(rootView, id);
      if (bigName == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.small_name;
      TextView smallName = ViewBindings.findChildViewById(rootView, id);
      if (smallName == null) {
        break missingId;
      }

      id = R.id.tv_user_yinsi;
      TextView tvUserYinsi = ViewBindings.findChildViewById(rootView, id);
      if (tvUserYinsi == null) {
        break missingId;
      }

      id = R.id.tv_usual_activity_head;
      TextView tvUsualActivityHead = ViewBindings.findChildViewById(rootView, id);
      if (tvUsualActivityHead == null) {
        break missingId;
      }

      id = R.id.tv_yinsi;
      TextView tvYinsi = ViewBindings.findChildViewById(rootView, id);
      if (tvYinsi == null) {
        break missingId;
      }

      id = R.id.weibo;
      TextView weibo = ViewBindings.findChildViewById(rootView, id);
      if (weibo == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, bigName, email, ivBack, smallName,
          tvUserYinsi, tvUsualActivityHead, tvYinsi, weibo);
    }
    // Example: if tv_yinsi is absent while the earlier ids are found, id holds R.id.tv_yinsi and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
