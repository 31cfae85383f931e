/*
 * Finds the views of the fragment_tb_home layout and keeps them in typed fields, so callers reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes a root it already has straight to bind.
 * bind looks up nine child views by ID in a fixed order and builds the object only after every one
 * is found, so every public field is non-null from construction on. The root must be a
 * LinearLayout, because bind casts it before calling the constructor.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calbedor.xzw.R;

public final class FragmentTbHomeBinding implements ViewBinding {
	/**
	 * Private and exposed only through getRoot, which the ViewBinding interface requires; it is
	 * the same view that bind received.
	 */
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final HorizontalScrollView hscroll;

	@NonNull
	public final ImageView ivMoreChannel;

	@NonNull
	public final TextView ivSearchRange;

	@NonNull
	public final LinearLayout llChannels;

	@NonNull
	public final LinearLayout llSearch;

	@NonNull
	public final ImageView logo;

	@NonNull
	public final LinearLayout rlTop;

	@NonNull
	public final TextView tvHuofoSearchTb;

	@NonNull
	public final ViewPager viewpager;

	/**
	 * Private so that instances come only from bind, which has already checked every argument for
	 * null.
	 */
	private FragmentTbHomeBinding(@NonNull LinearLayout rootView,
			@NonNull HorizontalScrollView hscroll, @NonNull ImageView ivMoreChannel,
			@NonNull TextView ivSearchRange, @NonNull LinearLayout llChannels,
			@NonNull LinearLayout llSearch, @NonNull ImageView logo, @NonNull LinearLayout rlTop,
			@NonNull TextView tvHuofoSearchTb, @NonNull ViewPager viewpager) {
		this.rootView = rootView;
		this.hscroll = hscroll;
		this.ivMoreChannel = ivMoreChannel;
		this.ivSearchRange = ivSearchRange;
		this.llChannels = llChannels;
		this.llSearch = llSearch;
		this.logo = logo;
		this.rlTop = rlTop;
		this.tvHuofoSearchTb = tvHuofoSearchTb;
		this.viewpager = viewpager;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentTbHomeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentTbHomeBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent while attachToRoot is false lets the inflater use the parent's layout
		// parameters without adding the view. Attaching then happens below only when asked, so
		// attachToParent true needs a non-null parent or addView fails.
		View root = inflater.inflate(R.layout.fragment_tb_home, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentTbHomeBinding bind(@NonNull View rootView) {
		int id;
		// The label lets any failed lookup jump past the constructor to the throw below, and id
		// still holds the ID that failed. For example, a missing logo leaves id at R.id.logo, and
		// the message ends with its full resource name, in the form package:id/logo.
		missingId: {
			id = R.id.hscroll;
			HorizontalScrollView hscroll = ViewBindings.findChildViewById(rootView, id);
			if (hscroll == null) {
				break missingId;
			}

			id = R.id.iv_more_channel;
			ImageView ivMoreChannel = ViewBindings.findChildViewById(rootView, id);
			if (ivMoreChannel == null) {
				break missingId;
			}

			id = R.id.iv_search_range;
			TextView ivSearchRange = ViewBindings.findChildViewById(rootView, id);
			if (ivSearchRange == null) {
				break missingId;
			}

			id = R.id.ll_channels;
			LinearLayout llChannels = ViewBindings.findChildViewById(rootView, id);
			if (llChannels == null) {
				break missingId;
			}

			id = R.id.ll_search;
			LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
			if (llSearch == null) {
				break missingId;
			}

			id = R.id.logo;
			ImageView logo = ViewBindings.findChildViewById(rootView, id);
			if (logo == null) {
				break missingId;
			}

			id = R.id.rl_top;
			LinearLayout rlTop = ViewBindings.findChildViewById(rootView, id);
			if (rlTop == null) {
				break missingId;
			}

			id = R.id.tv_huofo_search_tb;
			TextView tvHuofoSearchTb = ViewBindings.findChildViewById(rootView, id);
			if (tvHuofoSearchTb == null) {
				break missingId;
			}

			id = R.id.viewpager;
			ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
			if (viewpager == null) {
				break missingId;
			}

			// The cast assumes the layout's root is a LinearLayout; any other root type throws
			// ClassCastException here.
			return new FragmentTbHomeBinding((LinearLayout) rootView, hscroll, ivMoreChannel,
					ivSearchRange, llChannels, llSearch, logo, rlTop, tvHuofoSearchTb, viewpager);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
