/*
 * Looks up the refresh layout and list of TRSImageFragment by id and stores them in its fields,
 * without attaching any click listeners. unbind nulls both fields and throws if it is called
 * twice.
 */
package com.calbedor.xzw.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calbedor.xzw.R;

public class TRSImageFragment_ViewBinding implements Unbinder {
  private TRSImageFragment target;

  @UiThread
  public TRSImageFragment_ViewBinding(TRSImageFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is absent or the view has another type. The field recyclerView
    // is bound to the lower-case id recyclerview.
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TRSImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshlayout = null;
    target.recyclerView = null;
  }
}
