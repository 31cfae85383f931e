/*
 * Binds the web-page news layout: the back button, the WebView and the included bottom bar.
 * inflate builds the tree and hands it to bind. bind looks each child up by id in a fixed order
 * and throws on the first one missing, naming it. The root is cast to LinearLayout. Compared with
 * the news-detail binding, it has no related-news list or more button.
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

/**
 * Binding for R.layout.activity_news_webview; detailBottom is the included detail_bottom bar.
 */
public final class ActivityNewsWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DetailBottomBinding detailBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final WebView webview;

  private ActivityNewsWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull DetailBottomBinding detailBottom, @NonNull ImageView ivBack,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.detailBottom = detailBottom;
    this.ivBack = ivBack;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, leaving the root detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attaching is done on the next lines, which need
    // a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_news_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.detail_bottom;
      View detailBottom = ViewBindings.findChildViewById(rootView, id);
      if (detailBottom == null) {
        break missingId;
      }
      // Resolves the included bar's own child views now, so later code can reach them through
      // detailBottom.
      DetailBottomBinding binding_detailBottom = DetailBottomBinding.bind(detailBottom);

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

      return new ActivityNewsWebviewBinding((LinearLayout) rootView, binding_detailBottom, ivBack,
          webview);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
