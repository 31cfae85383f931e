/*
 * Binds the views of UserLanguageSwitchTBActivity by id into its fields and routes back-arrow
 * clicks to onViewClicked. unbind reverses both steps. Every lookup is required, so the activity's
 * layout must already be set when this object is built.
 */
package com.calbedor.xzw.activity.usertb;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.xzw.R;

public class UserLanguageSwitchTBActivity_ViewBinding implements Unbinder {
  private UserLanguageSwitchTBActivity target;

  /**
   * Kept here so that unbind can remove the click listener after the activity's own field has been
   * nulled.
   */
  private View mainTitleBackView;

  @UiThread
  public UserLanguageSwitchTBActivity_ViewBinding(UserLanguageSwitchTBActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLanguageSwitchTBActivity_ViewBinding(final UserLanguageSwitchTBActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws when the id is absent, and the error message uses this description string to name the
    // field and the method. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.main_title_back, "field 'mainTitleBack' and method 'onViewClicked'");
    target.mainTitleBack = Utils.castView(view, R.id.main_title_back, "field 'mainTitleBack'", ImageView.class);
    mainTitleBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before it forwards the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUsualActivityHead = Utils.findRequiredViewAsType(source, R.id.tv_usual_activity_head, "field 'tvUsualActivityHead'", TextView.class);
    target.radioZhongwen = Utils.findRequiredViewAsType(source, R.id.radio_zhongwen, "field 'radioZhongwen'", RadioButton.class);
    target.radioYingwen = Utils.findRequiredViewAsType(source, R.id.radio_yingwen, "field 'radioYingwen'", RadioButton.class);
    target.radio_tb = Utils.findRequiredViewAsType(source, R.id.radio_tb, "field 'radio_tb'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLanguageSwitchTBActivity target = this.target;
    // A second call fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitleBack = null;
    target.tvUsualActivityHead = null;
    target.radioZhongwen = null;
    target.radioYingwen = null;
    target.radio_tb = null;
    target.radioGroup = null;

    mainTitleBackView.setOnClickListener(null);
    mainTitleBackView = null;
  }
}
