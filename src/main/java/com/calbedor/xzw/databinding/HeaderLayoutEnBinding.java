/*
 * Binds header_layout_en the same way HeaderLayoutBinding binds header_layout: one required
 * XBanner found by ID banner under a LinearLayout root. The two classes differ only in the layout
 * resource passed to the inflater.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stx.xhb.androidx.XBanner;
import com.calbedor.xzw.R;

public final class HeaderLayoutEnBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final XBanner banner;

	private HeaderLayoutEnBinding(@NonNull LinearLayout rootView, @NonNull XBanner banner) {
		this.rootView = rootView;
		this.banner = banner;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static HeaderLayoutEnBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static HeaderLayoutEnBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// If attachToParent is true and parent is null, addView throws a NullPointerException
		// before bind is reached.
		View root = inflater.inflate(R.layout.header_layout_en, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static HeaderLayoutEnBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.banner;
			XBanner banner = ViewBindings.findChildViewById(rootView, id);
			if (banner == null) {
				break missingId;
			}

			// The cast assumes the layout's root is a LinearLayout; any other root type fails here
			// with ClassCastException.
			return new HeaderLayoutEnBinding((LinearLayout) rootView, banner);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
