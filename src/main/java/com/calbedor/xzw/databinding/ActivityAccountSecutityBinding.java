/*
 * View binding for the activity_account_secutity layout: a LinearLayout root and thirteen required
 * views, among them a logoff button, a circular head image, four RelativeLayout rows and six
 * TextViews. inflate() builds the layout and passes the root to bind(), which looks the views up
 * in a fixed order and either constructs the binding or throws naming the first id it could not
 * find. All fields are final, so a binding never changes after construction.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAccountSecutityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogoff;

  /**
   * findChildViewById is generic, so the assignment in bind() casts to CircleImageView and a view
   * of another type under this id throws ClassCastException.
   */
  @NonNull
  public final CircleImageView civImageHead;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final RelativeLayout rlPasswd;

  @NonNull
  public final RelativeLayout rlPhoneNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvPasswd;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Takes the fourteen views in the order bind() finds them; only bind() calls it.
   */
  private ActivityAccountSecutityBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogoff,
      @NonNull CircleImageView civImageHead, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlHead, @NonNull RelativeLayout rlNickname,
      @NonNull RelativeLayout rlPasswd, @NonNull RelativeLayout rlPhoneNumber,
      @NonNull TextView tvName, @NonNull TextView tvNickname, @NonNull TextView tvNumber,
      @NonNull TextView tvPageTitle, @NonNull TextView tvPasswd, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnLogoff = btnLogoff;
    this.civImageHead = civImageHead;
    this.ivBack = ivBack;
    this.rlHead = rlHead;
    this.rlNickname = rlNickname;
    this.rlPasswd = rlPasswd;
    this.rlPhoneNumber = rlPhoneNumber;
    this.tvName = tvName;
    this.tvNickname = tvNickname;
    this.tvNumber = tvNumber;
    this.tvPageTitle = tvPageTitle;
    this.tvPasswd = tvPasswd;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecutityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecutityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root even though attachToRoot
    // is false; addView then attaches it only when attachToParent is true, throwing
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_account_secutity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecutityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block acts as a jump target: every failed lookup breaks out with id still set to
    // the view it sought, and success returns from inside.
    missingId: {
      id = R.id.btn_logoff;
      Button btnLogoff = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoff == null) {
        break missingId;
      }

      id = R.id.civ_image_head;
      CircleImageView civImageHead = ViewBindings.findChildViewById(rootView, id);
      if (civImageHead == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_nickname;
      RelativeLayout rlNickname = ViewBindings.findChildViewById(rootView, id);
      if (rlNickname == null) {
        break missingId;
      }

      id = R.id.rl_passwd;
      RelativeLayout rlPasswd = ViewBindings.findChildViewById(rootView, id);
      if (rlPasswd == null) {
        break missingId;
      }

      id = R.id.rl_phone_number;
      RelativeLayout rlPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_passwd;
      TextView tvPasswd = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswd == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // Reaching this return means all thirteen lookups found a view.
      return new ActivityAccountSecutityBinding((LinearLayout) rootView, btnLogoff, civImageHead,
          ivBack, rlHead, rlNickname, rlPasswd, rlPhoneNumber, tvName, tvNickname, tvNumber,
          tvPageTitle, tvPasswd, tvPhoneNumber);
    }
    // Example: a root lacking tv_phone_number but holding the other views gives id =
    // R.id.tv_phone_number, and the exception message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
