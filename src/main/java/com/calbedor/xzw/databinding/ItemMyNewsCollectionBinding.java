/*
 * Binds R.layout.item_my_news_collection, a LinearLayout row with a picture and a title, through
 * the usual inflate-then-bind flow. inflate builds the tree and passes it to bind, which finds
 * both children and returns a holder whose fields are final.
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

import com.calbedor.xzw.R;

public final class ItemMyNewsCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemMyNewsPic;

  @NonNull
  public final TextView tvItemMyNewsTitle;

  private ItemMyNewsCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemMyNewsPic, @NonNull TextView tvItemMyNewsTitle) {
    this.rootView = rootView;
    this.ivItemMyNewsPic = ivItemMyNewsPic;
    this.tvItemMyNewsTitle = tvItemMyNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyNewsCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyNewsCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the row after inflation, so it needs a non-null parent. With false,
    // the row is returned detached.
    View root = inflater.inflate(R.layout.item_my_news_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyNewsCollectionBinding bind(@NonNull View rootView) {
    int id;
    // ivItemMyNewsPic is looked up first. A layout missing both views reports iv_item_my_news_pic,
    // since the break happens before id is moved on.
    missingId: {
      id = R.id.iv_item_my_news_pic;
      ImageView ivItemMyNewsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMyNewsPic == null) {
        break missingId;
      }

      id = R.id.tv_item_my_news_title;
      TextView tvItemMyNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMyNewsTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast assumes the root is a LinearLayout.
      return new ItemMyNewsCollectionBinding((LinearLayout) rootView, ivItemMyNewsPic,
          tvItemMyNewsTitle);
    }
    // The message shows e.g. "Missing required view with ID:
    // com.calbedor.xzw:id/tv_item_my_news_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
