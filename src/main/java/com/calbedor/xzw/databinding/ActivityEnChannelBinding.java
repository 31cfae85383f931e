/*
 * View binding for activity_en_channel: a LinearLayout root holding a back ImageView, two
 * RecyclerViews and five TextViews, all required. inflate() inflates the layout, optionally adds
 * it to a parent and hands the root to bind(); bind() resolves each view or throws
 * NullPointerException with the name of the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;

public final class ActivityEnChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * This is the androidx RecyclerView; a layout view of another type under this id makes the
   * assignment in bind() throw ClassCastException.
   */
  @NonNull
  public final RecyclerView rvMoreChannels;

  @NonNull
  public final RecyclerView rvMyChannels;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvChannle;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvMoreChannle;

  /**
   * Stores the views exactly as bind() found them; nothing here checks for null, so the checks in
   * bind() are what keep the fields non-null.
   */
  private ActivityEnChannelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvMoreChannels, @NonNull RecyclerView rvMyChannels,
      @NonNull TextView titleName, @NonNull TextView tvChannle, @NonNull TextView tvDelete,
      @NonNull TextView tvDone, @NonNull TextView tvMoreChannle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvMoreChannels = rvMoreChannels;
    this.rvMyChannels = rvMyChannels;
    this.titleName = titleName;
    this.tvChannle = tvChannle;
    this.tvDelete = tvDelete;
    this.tvDone = tvDone;
    this.tvMoreChannle = tvMoreChannle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root for the life of the binding.
    return rootView;
  }

  @NonNull
  public static ActivityEnChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_en_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnChannelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Eight lookups in the alphabetical order of their id names; each stores its id first, so a
    // break leaves id pointing at the missing view.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_more_channels;
      RecyclerView rvMoreChannels = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreChannels == null) {
        break missingId;
      }

      id = R.id.rv_my_channels;
      RecyclerView rvMyChannels = ViewBindings.findChildViewById(rootView, id);
      if (rvMyChannels == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_channle;
      TextView tvChannle = ViewBindings.findChildViewById(rootView, id);
      if (tvChannle == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_more_channle;
      TextView tvMoreChannle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreChannle == null) {
        break missingId;
      }

      // Reached only when all eight views are present; the root is cast to LinearLayout here.
      return new ActivityEnChannelBinding((LinearLayout) rootView, ivBack, rvMoreChannels,
          rvMyChannels, titleName, tvChannle, tvDelete, tvDone, tvMoreChannle);
    }
    // Example: with tv_done absent, the six earlier lookups succeed, id is R.id.tv_done and its
    // full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
