/*
 * Builds a typed handle on the activity_huofo_webview layout: a LinearLayout root holding two
 * ImageViews and a WebView. Both inflate overloads end in bind, which looks each child up once by
 * id. bind either returns a binding whose public fields are all set or throws, so no field is ever
 * null after construction.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;

public final class ActivityHuofoWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArticleMore;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final WebView webview;

  /**
   * Private, so instances only come from bind, which has already null-checked every view passed in
   * here.
   */
  private ActivityHuofoWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArticleMore, @NonNull ImageView ivBack, @NonNull WebView webview) {
    this.rootView = rootView;
    this.ivArticleMore = ivArticleMore;
    this.ivBack = ivBack;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuofoWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuofoWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while false leaves
    // attaching to the addView below. If attachToParent is true and parent is null, addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activity_huofo_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuofoWebviewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.iv_article_more;
      ImageView ivArticleMore = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleMore == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all three children are found, so a root of
      // another type throws ClassCastException here.
      return new ActivityHuofoWebviewBinding((LinearLayout) rootView, ivArticleMore, ivBack,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name comes from getResourceName in package:type/entry form, so a missing WebView yields
    // a message ending in id/webview.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
