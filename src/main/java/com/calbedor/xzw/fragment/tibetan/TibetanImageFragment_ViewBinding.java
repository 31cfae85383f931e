/*
 * Binds the image fragment's refresh layout and list to its fields when constructed and sets both
 * back to null on unbind; no click handling is wired.
 */
package com.calbedor.xzw.fragment.tibetan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calbedor.xzw.R;

public class TibetanImageFragment_ViewBinding implements Unbinder {
  private TibetanImageFragment target;

  public TibetanImageFragment_ViewBinding(TibetanImageFragment target, View source) {
    this.target = target;

    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    // The field recyclerView is filled from the id recyclerview; a missing id or a view of another
    // type fails here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TibetanImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshlayout = null;
    target.recyclerView = null;
  }
}
