/*
 * Binds header_layout, whose LinearLayout root must contain a view with ID banner of the XBanner
 * type from com.stx.xhb.androidx. inflate creates the layout and passes it to bind, which returns
 * a binding only when the banner is found.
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

public final class HeaderLayoutBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final XBanner banner;

	private HeaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull XBanner banner) {
		this.rootView = rootView;
		this.banner = banner;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.header_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static HeaderLayoutBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// HeaderLayoutEnBinding looks up the same R.id.banner, so both header layouts expose
			// their banner under one field name.
			id = R.id.banner;
			XBanner banner = ViewBindings.findChildViewById(rootView, id);
			if (banner == null) {
				break missingId;
			}

			return new HeaderLayoutBinding((LinearLayout) rootView, banner);
		}
		// Reached only when the banner lookup returns null; the message carries the ID's full
		// resource name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
