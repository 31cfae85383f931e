/*
 * Binds headlines_view and collects six required views under a LinearLayout root into final
 * fields. The views with the pager IDs must really be the project's InfiniteViewPager and
 * AutoScrollViewPager types, because each lookup's result is cast to the declared variable type,
 * and a mismatch throws ClassCastException. The lookups run in a fixed order, title first and rl
 * last. The first lookup that finds nothing ends bind with a NullPointerException that carries
 * that view's resource name.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;
import com.calbedor.xzw.view.head.AutoScrollViewPager;
import com.calbedor.xzw.view.head.InfiniteViewPager;

/**
 * Binding for headlines_view: a title, two pagers from com.calbedor.xzw.view.head, two LinearLayouts
 * and a RelativeLayout.
 */
public final class HeadlinesViewBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView headlinesViewTitleTv;

	@NonNull
	public final InfiniteViewPager headlinesViewVp;

	@NonNull
	public final LinearLayout linearIndexTextShowHide;

	@NonNull
	public final LinearLayout llPointGroup;

	@NonNull
	public final AutoScrollViewPager previewTextIndexShow;

	@NonNull
	public final RelativeLayout rl;

	/**
	 * Private: bind is the only caller, and it passes the root already cast to LinearLayout.
	 */
	private HeadlinesViewBinding(@NonNull LinearLayout rootView,
			@NonNull TextView headlinesViewTitleTv, @NonNull InfiniteViewPager headlinesViewVp,
			@NonNull LinearLayout linearIndexTextShowHide, @NonNull LinearLayout llPointGroup,
			@NonNull AutoScrollViewPager previewTextIndexShow, @NonNull RelativeLayout rl) {
		this.rootView = rootView;
		this.headlinesViewTitleTv = headlinesViewTitleTv;
		this.headlinesViewVp = headlinesViewVp;
		this.linearIndexTextShowHide = linearIndexTextShowHide;
		this.llPointGroup = llPointGroup;
		this.previewTextIndexShow = previewTextIndexShow;
		this.rl = rl;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static HeadlinesViewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static HeadlinesViewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// With attachToRoot false the parent only lends layout parameters; the root is added to it
		// manually below when requested.
		View root = inflater.inflate(R.layout.headlines_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static HeadlinesViewBinding bind(@NonNull View rootView) {
		int id;
		// Example: if the layout has the title and the InfiniteViewPager but no view with ID
		// linear_index_text_show_hide, the third lookup returns null and id still equals
		// R.id.linear_index_text_show_hide. The last three lookups never run, and the exception
		// names that third ID.
		missingId: {
			id = R.id.headlines_view_title_tv;
			TextView headlinesViewTitleTv = ViewBindings.findChildViewById(rootView, id);
			if (headlinesViewTitleTv == null) {
				break missingId;
			}

			id = R.id.headlines_view_vp;
			InfiniteViewPager headlinesViewVp = ViewBindings.findChildViewById(rootView, id);
			if (headlinesViewVp == null) {
				break missingId;
			}

			id = R.id.linear_index_text_show_hide;
			LinearLayout linearIndexTextShowHide = ViewBindings.findChildViewById(rootView, id);
			if (linearIndexTextShowHide == null) {
				break missingId;
			}

			id = R.id.ll_point_group;
			LinearLayout llPointGroup = ViewBindings.findChildViewById(rootView, id);
			if (llPointGroup == null) {
				break missingId;
			}

			id = R.id.preview_text_index_show;
			AutoScrollViewPager previewTextIndexShow = ViewBindings.findChildViewById(rootView, id);
			if (previewTextIndexShow == null) {
				break missingId;
			}

			id = R.id.rl;
			RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
			if (rl == null) {
				break missingId;
			}

			// All six views are non-null at this point, which keeps the @NonNull promise on every
			// field.
			return new HeadlinesViewBinding((LinearLayout) rootView, headlinesViewTitleTv,
					headlinesViewVp, linearIndexTextShowHide, llPointGroup, previewTextIndexShow,
					rl);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
