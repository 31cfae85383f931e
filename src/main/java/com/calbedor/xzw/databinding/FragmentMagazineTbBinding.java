/*
 * Gives typed access to four named child views of the fragment_magazine_tb layout: a RecyclerView,
 * a SmartRefreshLayout and two TextViews. It uses the same ids as FragmentMagazineBinding except
 * that it has no ll_year_month view. inflate builds the tree and passes it to bind. bind checks
 * each id in order and throws a NullPointerException for the first one not found, so a constructed
 * binding always has all four views.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.calbedor.xzw.R;

public final class FragmentMagazineTbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshlayout;

  @NonNull
  public final TextView tvMagazineMonths;

  @NonNull
  public final TextView tvMagazineYears;

  /**
   * Private, so only bind creates instances, after every lookup has returned a view.
   */
  private FragmentMagazineTbBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshlayout,
      @NonNull TextView tvMagazineMonths, @NonNull TextView tvMagazineYears) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshlayout = refreshlayout;
    this.tvMagazineMonths = tvMagazineMonths;
    this.tvMagazineYears = tvMagazineYears;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMagazineTbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMagazineTbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. parent, if supplied, is
    // still used for its layout parameters.
    View root = inflater.inflate(R.layout.fragment_magazine_tb, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMagazineTbBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // The lookup's generic result is cast on assignment, so a view with this id that is not a
      // RecyclerView throws ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshlayout;
      SmartRefreshLayout refreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayout == null) {
        break missingId;
      }

      id = R.id.tv_magazine_months;
      TextView tvMagazineMonths = ViewBindings.findChildViewById(rootView, id);
      if (tvMagazineMonths == null) {
        break missingId;
      }

      // Checked last. If both this and recyclerView are absent, the message names recyclerView.
      id = R.id.tv_magazine_years;
      TextView tvMagazineYears = ViewBindings.findChildViewById(rootView, id);
      if (tvMagazineYears == null) {
        break missingId;
      }

      // Built only after all four lookups succeed. The root cast requires a LinearLayout at the
      // top of the tree.
      return new FragmentMagazineTbBinding((LinearLayout) rootView, recyclerView, refreshlayout,
          tvMagazineMonths, tvMagazineYears);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a missing view ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
