/*
 * Binds the fragment_vision layout: a LinearLayout root holding a FrameLayout and a RadioGroup
 * with two RadioButtons, each found by ID and stored in a final field. Both inflate overloads
 * inflate the layout and pass its root to bind. bind checks the four views in the order frame,
 * image button, video button, group, and throws on the first one missing, so a returned binding
 * always has all four.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;

public final class FragmentVisionBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final FrameLayout frameVision;

	@NonNull
	public final RadioButton rbVisionImage;

	@NonNull
	public final RadioButton rbVisionVideo;

	@NonNull
	public final RadioGroup rgVisionTop;

	/**
	 * Only bind calls this, after all four lookups have succeeded.
	 */
	private FragmentVisionBinding(@NonNull LinearLayout rootView,
			@NonNull FrameLayout frameVision, @NonNull RadioButton rbVisionImage,
			@NonNull RadioButton rbVisionVideo, @NonNull RadioGroup rgVisionTop) {
		this.rootView = rootView;
		this.frameVision = frameVision;
		this.rbVisionImage = rbVisionImage;
		this.rbVisionVideo = rbVisionVideo;
		this.rgVisionTop = rgVisionTop;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentVisionBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentVisionBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with attachToRoot false and adding the view afterwards means bind always
		// receives the layout's own root, even when attaching. A null parent with attachToParent
		// true fails at addView before bind runs.
		View root = inflater.inflate(R.layout.fragment_vision, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentVisionBinding bind(@NonNull View rootView) {
		int id;
		// Once one lookup fails, the later ones are skipped, so only the first missing ID is
		// reported even when several are absent.
		missingId: {
			id = R.id.frame_vision;
			FrameLayout frameVision = ViewBindings.findChildViewById(rootView, id);
			if (frameVision == null) {
				break missingId;
			}

			id = R.id.rb_vision_image;
			RadioButton rbVisionImage = ViewBindings.findChildViewById(rootView, id);
			if (rbVisionImage == null) {
				break missingId;
			}

			id = R.id.rb_vision_video;
			RadioButton rbVisionVideo = ViewBindings.findChildViewById(rootView, id);
			if (rbVisionVideo == null) {
				break missingId;
			}

			id = R.id.rg_vision_top;
			RadioGroup rgVisionTop = ViewBindings.findChildViewById(rootView, id);
			if (rgVisionTop == null) {
				break missingId;
			}

			return new FragmentVisionBinding((LinearLayout) rootView, frameVision, rbVisionImage,
					rbVisionVideo, rgVisionTop);
		}
		// getResourceName turns the numeric ID into a readable name, so the message shows which
		// view was missing, not a bare integer.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
