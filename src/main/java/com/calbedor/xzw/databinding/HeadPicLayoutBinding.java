/*
 * Binds head_pic_layout, giving typed access to one ImageView and three TextViews under a
 * LinearLayout root. inflate creates the views and hands the root to bind, and bind can also be
 * called on a root inflated elsewhere. All four views must be present or bind throws a
 * NullPointerException naming the first missing ID, so code that uses the fields needs no null
 * checks.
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

public final class HeadPicLayoutBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ImageView ivEnTopImage;

	@NonNull
	public final TextView tvEnTopCname;

	@NonNull
	public final TextView tvEnTopDate;

	@NonNull
	public final TextView tvEnTopTitle;

	private HeadPicLayoutBinding(@NonNull LinearLayout rootView,
			@NonNull ImageView ivEnTopImage, @NonNull TextView tvEnTopCname,
			@NonNull TextView tvEnTopDate, @NonNull TextView tvEnTopTitle) {
		this.rootView = rootView;
		this.ivEnTopImage = ivEnTopImage;
		this.tvEnTopCname = tvEnTopCname;
		this.tvEnTopDate = tvEnTopDate;
		this.tvEnTopTitle = tvEnTopTitle;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static HeadPicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static HeadPicLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only supplies layout parameters here; whether the view joins the parent is
		// decided by attachToParent just below.
		View root = inflater.inflate(R.layout.head_pic_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static HeadPicLayoutBinding bind(@NonNull View rootView) {
		// Holds the ID of the lookup in progress so that the error path after the labeled block
		// can name it.
		int id;
		missingId: {
			id = R.id.iv_en_top_image;
			ImageView ivEnTopImage = ViewBindings.findChildViewById(rootView, id);
			if (ivEnTopImage == null) {
				break missingId;
			}

			id = R.id.tv_en_top_cname;
			TextView tvEnTopCname = ViewBindings.findChildViewById(rootView, id);
			if (tvEnTopCname == null) {
				break missingId;
			}

			id = R.id.tv_en_top_date;
			TextView tvEnTopDate = ViewBindings.findChildViewById(rootView, id);
			if (tvEnTopDate == null) {
				break missingId;
			}

			id = R.id.tv_en_top_title;
			TextView tvEnTopTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvEnTopTitle == null) {
				break missingId;
			}

			// The root is cast to LinearLayout; a layout whose root is another type fails here
			// with ClassCastException.
			return new HeadPicLayoutBinding((LinearLayout) rootView, ivEnTopImage, tvEnTopCname,
					tvEnTopDate, tvEnTopTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
