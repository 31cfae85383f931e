/*
 * Ties the news-detail layout's views to typed fields. inflate creates the view tree and passes it
 * to bind. bind looks up each required child by id, binds the included bottom bar through
 * DetailBottomBinding, and builds the instance only when every lookup succeeds. The root must be a
 * LinearLayout, since bind casts it. Fields are final and set once, so a binding always refers to
 * one view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;

/**
 * Binding for R.layout.activity_news_detail; detailBottom is the included detail_bottom bar.
 */
public final class ActivityNewsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DetailBottomBinding detailBottom;

  @NonNull
  public final ImageView ivArticleMore;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvRlNews;

  @NonNull
  public final WebView webview;

  private ActivityNewsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull DetailBottomBinding detailBottom, @NonNull ImageView ivArticleMore,
      @NonNull ImageView ivBack, @NonNull LinearLayout llContent, @NonNull RecyclerView rvRlNews,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.detailBottom = detailBottom;
    this.ivArticleMore = ivArticleMore;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.rvRlNews = rvRlNews;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays unattached; the
    // caller must add getRoot to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards, so bind receives the layout
    // root. A true flag with a null parent throws on the addView line.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any missing view jump straight to the single error path below, with
    // id still holding the id that failed.
    missingId: {
      id = R.id.detail_bottom;
      View detailBottom = ViewBindings.findChildViewById(rootView, id);
      if (detailBottom == null) {
        break missingId;
      }
      // The included bar becomes its own binding; DetailBottomBinding.bind resolves its inner
      // views before the remaining lookups here run.
      DetailBottomBinding binding_detailBottom = DetailBottomBinding.bind(detailBottom);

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

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_rl_news;
      RecyclerView rvRlNews = ViewBindings.findChildViewById(rootView, id);
      if (rvRlNews == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityNewsDetailBinding((LinearLayout) rootView, binding_detailBottom,
          ivArticleMore, ivBack, llContent, rvRlNews, webview);
    }
    // getResourceName turns the failing numeric id into its resource name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
