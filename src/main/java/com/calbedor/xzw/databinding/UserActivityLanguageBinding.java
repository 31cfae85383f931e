/*
 * Binds the user_activity_language layout: a LinearLayout root, a back ImageView, a header
 * TextView, a RadioGroup and five RadioButtons. inflate only produces the tree and calls bind.
 * bind resolves the eight ids in a fixed order, alphabetical by id, and builds the binding through
 * the private constructor only when all of them are present.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;

public final class UserActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mainTitleBack;

  @NonNull
  public final RadioButton radioDe;

  @NonNull
  public final RadioButton radioFr;

  /**
   * The group is held alongside the buttons, and the code never checks whether the buttons sit
   * inside it, only that each id exists under the root.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioTb;

  @NonNull
  public final RadioButton radioYingwen;

  @NonNull
  public final RadioButton radioZhongwen;

  @NonNull
  public final TextView tvUsualActivityHead;

  /**
   * The parameter order matches the lookup order in bind, and every argument has already been
   * null-checked there.
   */
  private UserActivityLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mainTitleBack, @NonNull RadioButton radioDe,
      @NonNull RadioButton radioFr, @NonNull RadioGroup radioGroup, @NonNull RadioButton radioTb,
      @NonNull RadioButton radioYingwen, @NonNull RadioButton radioZhongwen,
      @NonNull TextView tvUsualActivityHead) {
    this.rootView = rootView;
    this.mainTitleBack = mainTitleBack;
    this.radioDe = radioDe;
    this.radioFr = radioFr;
    this.radioGroup = radioGroup;
    this.radioTb = radioTb;
    this.radioYingwen = radioYingwen;
    this.radioZhongwen = radioZhongwen;
    this.tvUsualActivityHead = tvUsualActivityHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take that parent's layout
    // params; attachToParent true then adds it once and needs a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.main_title_back;
      ImageView mainTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleBack == null) {
        break missingId;
      }

      // The five button ids are checked one by one; if radio_de and radio_fr are both gone, only
      // radio_de is reported, because the block exits at the first failure.
      id = R.id.radio_de;
      RadioButton radioDe = ViewBindings.findChildViewById(rootView, id);
      if (radioDe == null) {
        break missingId;
      }

      id = R.id.radio_fr;
      RadioButton radioFr = ViewBindings.findChildViewById(rootView, id);
      if (radioFr == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_tb;
      RadioButton radioTb = ViewBindings.findChildViewById(rootView, id);
      if (radioTb == null) {
        break missingId;
      }

      id = R.id.radio_yingwen;
      RadioButton radioYingwen = ViewBindings.findChildViewById(rootView, id);
      if (radioYingwen == null) {
        break missingId;
      }

      id = R.id.radio_zhongwen;
      RadioButton radioZhongwen = ViewBindings.findChildViewById(rootView, id);
      if (radioZhongwen == null) {
        break missingId;
      }

      id = R.id.tv_usual_activity_head;
      TextView tvUsualActivityHead = ViewBindings.findChildViewById(rootView, id);
      if (tvUsualActivityHead == null) {
        break missingId;
      }

      // Reaching this line means all eight lookups returned views; the cast requires a
      // LinearLayout root.
      return new UserActivityLanguageBinding((LinearLayout) rootView, mainTitleBack, radioDe,
          radioFr, radioGroup, radioTb, radioYingwen, radioZhongwen, tvUsualActivityHead);
    }
    // The id left in the variable is the one whose lookup failed; here it becomes its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
