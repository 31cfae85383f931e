/*
 * Binds the photo-set screen's views: the back button, a ViewPager, the ivDianzan, ivFenxiang and
 * ivShoucang icons, and the tvPinglun text. inflate builds the tree from activity_tuji_detail and
 * passes it to bind. bind finds each of the six views by id in order and builds the binding only
 * when all exist. Otherwise it throws NullPointerException naming the first missing id. The root
 * must be a LinearLayout.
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
import androidx.viewpager.widget.ViewPager;

import com.calbedor.xzw.R;

/**
 * Binding for R.layout.activity_tuji_detail, the photo-set pager with its bottom bar.
 */
public final class ActivityTujiDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDianzan;

  @NonNull
  public final ImageView ivFenxiang;

  @NonNull
  public final ImageView ivShoucang;

  @NonNull
  public final TextView tvPinglun;

  @NonNull
  public final ViewPager viewpager;

  private ActivityTujiDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDianzan, @NonNull ImageView ivFenxiang, @NonNull ImageView ivShoucang,
      @NonNull TextView tvPinglun, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDianzan = ivDianzan;
    this.ivFenxiang = ivFenxiang;
    this.ivShoucang = ivShoucang;
    this.tvPinglun = tvPinglun;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTujiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTujiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate. Attaching happens on the next lines so bind
    // receives the layout root, and a true flag with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.activity_tuji_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTujiDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup sets id first, so when one returns null the break leaves id naming that view
    // for the error below.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dianzan;
      ImageView ivDianzan = ViewBindings.findChildViewById(rootView, id);
      if (ivDianzan == null) {
        break missingId;
      }

      id = R.id.iv_fenxiang;
      ImageView ivFenxiang = ViewBindings.findChildViewById(rootView, id);
      if (ivFenxiang == null) {
        break missingId;
      }

      id = R.id.iv_shoucang;
      ImageView ivShoucang = ViewBindings.findChildViewById(rootView, id);
      if (ivShoucang == null) {
        break missingId;
      }

      id = R.id.tv_pinglun;
      TextView tvPinglun = ViewBindings.findChildViewById(rootView, id);
      if (tvPinglun == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The view with this id must be an androidx ViewPager or a subclass, or the assignment
      // throws ClassCastException.
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityTujiDetailBinding((LinearLayout) rootView, ivBack, ivDianzan, ivFenxiang,
          ivShoucang, tvPinglun, viewpager);
    }
    // The message carries the full resource name from getResourceName, so the missing view can be
    // identified from the exception alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
