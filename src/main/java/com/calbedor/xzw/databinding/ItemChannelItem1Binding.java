/*
 * Binds item_channel_item_1, whose LinearLayout root must hold one TextView with ID
 * tv_channel_right. inflate builds the layout and bind wraps it, failing with a
 * NullPointerException that names the ID if the TextView is absent.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;

public final class ItemChannelItem1Binding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView tvChannelRight;

	private ItemChannelItem1Binding(@NonNull LinearLayout rootView,
			@NonNull TextView tvChannelRight) {
		this.rootView = rootView;
		this.tvChannelRight = tvChannelRight;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemChannelItem1Binding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemChannelItem1Binding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating without attaching, then adding the view by hand, keeps the returned root equal
		// to the layout's own root rather than the parent.
		View root = inflater.inflate(R.layout.item_channel_item_1, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemChannelItem1Binding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.tv_channel_right;
			TextView tvChannelRight = ViewBindings.findChildViewById(rootView, id);
			if (tvChannelRight == null) {
				break missingId;
			}

			// The cast requires the item's root to be a LinearLayout; any other root throws
			// ClassCastException instead of the missing-view error.
			return new ItemChannelItem1Binding((LinearLayout) rootView, tvChannelRight);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
