/*
 * Binds item_en_channel_item to a single required TextView, tv_en_channel, under a LinearLayout
 * root. The flow matches the other bindings: inflate, then bind, which yields either a typed
 * holder or an exception.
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

public final class ItemEnChannelItemBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView tvEnChannel;

	private ItemEnChannelItemBinding(@NonNull LinearLayout rootView,
			@NonNull TextView tvEnChannel) {
		this.rootView = rootView;
		this.tvEnChannel = tvEnChannel;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemEnChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the root gets no layout parameters from a container and is never
		// attached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemEnChannelItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.item_en_channel_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemEnChannelItemBinding bind(@NonNull View rootView) {
		int id;
		// With a single lookup, leaving this block always means tv_en_channel was not found.
		missingId: {
			id = R.id.tv_en_channel;
			TextView tvEnChannel = ViewBindings.findChildViewById(rootView, id);
			if (tvEnChannel == null) {
				break missingId;
			}

			return new ItemEnChannelItemBinding((LinearLayout) rootView, tvEnChannel);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
