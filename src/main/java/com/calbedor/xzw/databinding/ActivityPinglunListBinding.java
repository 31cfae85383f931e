/*
 * Binds the comment-list screen's views: the back button, the tvName text, a SmartRefreshLayout,
 * the comment RecyclerView and the write-a-comment row with its prompt text. inflate creates the
 * tree from activity_pinglun_list and passes it to bind. bind checks each view id in turn and
 * builds the binding only when all six exist. Otherwise it throws a NullPointerException naming
 * the missing id. The root is cast to LinearLayout.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.calbedor.xzw.R;

/**
 * Binding for R.layout.activity_pinglun_list: the comment list and the write-a-comment row.
 */
public final class ActivityPinglunListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llWriteComment;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshlayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWriteComment;

  private ActivityPinglunListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llWriteComment, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshlayout, @NonNull TextView tvName,
      @NonNull TextView tvWriteComment) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llWriteComment = llWriteComment;
    this.recyclerview = recyclerview;
    this.refreshlayout = refreshlayout;
    this.tvName = tvName;
    this.tvWriteComment = tvWriteComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinglunListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent params; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinglunListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate but applied by hand below. That way bind always sees
    // the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_pinglun_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinglunListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes id before searching, so after a break id names the view that was not
    // found. The lookups stop at the first miss.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_write_comment;
      LinearLayout llWriteComment = ViewBindings.findChildViewById(rootView, id);
      if (llWriteComment == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Assigned to a SmartRefreshLayout variable, so the view with this id must be that class or
      // a subclass, or a ClassCastException follows.
      id = R.id.refreshlayout;
      SmartRefreshLayout refreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_write_comment;
      TextView tvWriteComment = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteComment == null) {
        break missingId;
      }

      // All six views are present here; the root cast requires the layout's top element to be a
      // LinearLayout.
      return new ActivityPinglunListBinding((LinearLayout) rootView, ivBack, llWriteComment,
          recyclerview, refreshlayout, tvName, tvWriteComment);
    }
    // Resolves the numeric id to its resource name, so the message shows the id as written in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
