/*
 * Binds item_fragment_list_big_image, exposing one ImageView and three TextViews from a
 * LinearLayout root. bind looks them up in the order image, source, time, title and constructs the
 * holder only after all four are found; otherwise it throws a NullPointerException naming the
 * first missing ID. Both inflate overloads go through bind, so an inflated instance and one bound
 * from an existing view are checked the same way.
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

public final class ItemFragmentListBigImageBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ImageView ivItemBigImage;

	@NonNull
	public final TextView tvItemBigImageSource;

	@NonNull
	public final TextView tvItemBigImageTime;

	@NonNull
	public final TextView tvItemBigImageTitle;

	private ItemFragmentListBigImageBinding(@NonNull LinearLayout rootView,
			@NonNull ImageView ivItemBigImage, @NonNull TextView tvItemBigImageSource,
			@NonNull TextView tvItemBigImageTime, @NonNull TextView tvItemBigImageTitle) {
		this.rootView = rootView;
		this.ivItemBigImage = ivItemBigImage;
		this.tvItemBigImageSource = tvItemBigImageSource;
		this.tvItemBigImageTime = tvItemBigImageTime;
		this.tvItemBigImageTitle = tvItemBigImageTitle;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemFragmentListBigImageBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemFragmentListBigImageBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only supplies layout parameters during inflation. attachToParent decides
		// separately whether the view is added, and it needs a non-null parent when true.
		View root = inflater.inflate(R.layout.item_fragment_list_big_image, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemFragmentListBigImageBinding bind(@NonNull View rootView) {
		int id;
		// For example, with the image and source present but no view with ID
		// tv_item_big_image_time, the third lookup returns null and id holds
		// R.id.tv_item_big_image_time. The title lookup is skipped, and the exception names the
		// time view.
		missingId: {
			id = R.id.iv_item_big_image;
			ImageView ivItemBigImage = ViewBindings.findChildViewById(rootView, id);
			if (ivItemBigImage == null) {
				break missingId;
			}

			id = R.id.tv_item_big_image_source;
			TextView tvItemBigImageSource = ViewBindings.findChildViewById(rootView, id);
			if (tvItemBigImageSource == null) {
				break missingId;
			}

			id = R.id.tv_item_big_image_time;
			TextView tvItemBigImageTime = ViewBindings.findChildViewById(rootView, id);
			if (tvItemBigImageTime == null) {
				break missingId;
			}

			id = R.id.tv_item_big_image_title;
			TextView tvItemBigImageTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvItemBigImageTitle == null) {
				break missingId;
			}

			// Reached only after all four lookups succeed; the root cast fails with
			// ClassCastException if the layout's root is not a LinearLayout.
			return new ItemFragmentListBigImageBinding((LinearLayout) rootView, ivItemBigImage,
					tvItemBigImageSource, tvItemBigImageTime, tvItemBigImageTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
