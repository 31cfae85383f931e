/*
 * Holds typed references to the views of the user_activity_yi_jian layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and pass the result to bind. bind looks
 * up all seven child views by ID and builds the instance through the private constructor. If a
 * view cannot be found, it throws a NullPointerException naming the first missing ID.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;

public final class UserActivityYiJianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCallBack;

  @NonNull
  public final TextView contactNumber;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etYijian;

  @NonNull
  public final ImageView mainTitleBack;

  @NonNull
  public final TextView questionsOpinions;

  @NonNull
  public final TextView tvUsualActivityHead;

  private UserActivityYiJianBinding(@NonNull LinearLayout rootView, @NonNull Button btnCallBack,
      @NonNull TextView contactNumber, @NonNull EditText etPhone, @NonNull EditText etYijian,
      @NonNull ImageView mainTitleBack, @NonNull TextView questionsOpinions,
      @NonNull TextView tvUsualActivityHead) {
    this.rootView = rootView;
    this.btnCallBack = btnCallBack;
    this.contactNumber = contactNumber;
    this.etPhone = etPhone;
    this.etYijian = etYijian;
    this.mainTitleBack = mainTitleBack;
    this.questionsOpinions = questionsOpinions;
    this.tvUsualActivityHead = tvUsualActivityHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityYiJianBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityYiJianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand below, so root is the inflated layout itself rather than
    // the parent that inflating with attach set to true would return. A caller passing
    // attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_yi_jian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityYiJianBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. When a view is missing, the break leaves
    // id holding that ID for the message below. Lookups run in a fixed order, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.btn_call_back;
      Button btnCallBack = ViewBindings.findChildViewById(rootView, id);
      if (btnCallBack == null) {
        break missingId;
      }

      id = R.id.contact_number;
      TextView contactNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactNumber == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_yijian;
      EditText etYijian = ViewBindings.findChildViewById(rootView, id);
      if (etYijian == null) {
        break missingId;
      }

      id = R.id.main_title_back;
      ImageView mainTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleBack == null) {
        break missingId;
      }

      id = R.id.questions_opinions;
      TextView questionsOpinions = ViewBindings.findChildViewById(rootView, id);
      if (questionsOpinions == null) {
        break missingId;
      }

      id = R.id.tv_usual_activity_head;
      TextView tvUsualActivityHead = ViewBindings.findChildViewById(rootView, id);
      if (tvUsualActivityHead == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast requires the bound root to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new UserActivityYiJianBinding((LinearLayout) rootView, btnCallBack, contactNumber,
          etPhone, etYijian, mainTitleBack, questionsOpinions, tvUsualActivityHead);
    }
    // getResourceName turns the numeric ID into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
