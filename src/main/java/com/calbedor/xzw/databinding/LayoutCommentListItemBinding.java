/*
 * Holds direct references to the four child views of the layout_comment_list_item tree, so callers
 * need no repeated findViewById calls. Either inflate overload inflates the layout and hands its
 * root to bind. bind looks up each child by id and builds the instance through the private
 * constructor. bind can also wrap a tree that was inflated elsewhere, and getRoot returns the
 * RelativeLayout the lookups started from.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutCommentListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and the other public views are never null on a built instance, because bind reaches the
   * constructor only after every lookup has returned a view.
   */
  @NonNull
  public final TextView yspCommentContent;

  @NonNull
  public final CircleImageView yspCommentHeadimg;

  @NonNull
  public final TextView yspCommentName;

  @NonNull
  public final TextView yspCommentTime;

  private LayoutCommentListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView yspCommentContent, @NonNull CircleImageView yspCommentHeadimg,
      @NonNull TextView yspCommentName, @NonNull TextView yspCommentTime) {
    this.rootView = rootView;
    this.yspCommentContent = yspCommentContent;
    this.yspCommentHeadimg = yspCommentHeadimg;
    this.yspCommentName = yspCommentName;
    this.yspCommentTime = yspCommentTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root element are not turned into LayoutParams. Use
    // the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams, and attaching is
    // left to the next step. That step calls addView on parent, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_comment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentListItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break leaves it naming the first view not found. For
    // example, if content and head image are found but the name lookup returns null, the message
    // names ysp_comment_name and the time lookup never runs.
    missingId: {
      id = R.id.ysp_comment_content;
      TextView yspCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (yspCommentContent == null) {
        break missingId;
      }

      id = R.id.ysp_comment_headimg;
      CircleImageView yspCommentHeadimg = ViewBindings.findChildViewById(rootView, id);
      if (yspCommentHeadimg == null) {
        break missingId;
      }

      id = R.id.ysp_comment_name;
      TextView yspCommentName = ViewBindings.findChildViewById(rootView, id);
      if (yspCommentName == null) {
        break missingId;
      }

      id = R.id.ysp_comment_time;
      TextView yspCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (yspCommentTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new LayoutCommentListItemBinding((RelativeLayout) rootView, yspCommentContent,
          yspCommentHeadimg, yspCommentName, yspCommentTime);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
