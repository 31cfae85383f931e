/*
 * Gives typed references to the seven required child views of the custom_dialog_layout layout,
 * whose root is a RelativeLayout. inflate creates the tree and passes it to bind. bind checks the
 * children in field order, throws a NullPointerException naming the first one absent, and
 * constructs the binding only when every lookup succeeds.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;

/**
 * A view binding for the layout file {@code custom_dialog_layout.xml}.
 */
public final class CustomDialogLayoutBinding implements ViewBinding {
    /**
     * Unlike the LinearLayout roots in the other bindings here, this root is a RelativeLayout, and
     * bind casts to that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout dialogContent;

    @NonNull
    public final LinearLayout dialogLl;

    @NonNull
    public final TextView dialogMessage;

    /**
     * All three buttons are required: a layout that omits any one of them cannot be bound at all,
     * even if the caller would never show it.
     */
    @NonNull
    public final Button dialogNegativeButton;

    @NonNull
    public final Button dialogNeutralButton;

    @NonNull
    public final Button dialogPositiveButton;

    @NonNull
    public final TextView dialogTitle;

    /**
     * Private, so every instance comes from bind with all arguments already checked for null.
     */
    private CustomDialogLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout dialogContent, @NonNull LinearLayout dialogLl,
            @NonNull TextView dialogMessage, @NonNull Button dialogNegativeButton,
            @NonNull Button dialogNeutralButton, @NonNull Button dialogPositiveButton,
            @NonNull TextView dialogTitle) {
        this.rootView = rootView;
        this.dialogContent = dialogContent;
        this.dialogLl = dialogLl;
        this.dialogMessage = dialogMessage;
        this.dialogNegativeButton = dialogNegativeButton;
        this.dialogNeutralButton = dialogNeutralButton;
        this.dialogPositiveButton = dialogPositiveButton;
        this.dialogTitle = dialogTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for the root's layout params. Attachment is done afterwards by
        // addView, which needs a non-null parent, so bind always gets the layout's own root.
        View root = inflater.inflate(R.layout.custom_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if dialog_NeutralButton is absent, the lookups of dialog_content, dialog_ll,
     * dialog_message and dialog_negativeButton succeed. The block is then left with id equal to
     * R.id.dialog_NeutralButton, and the positive button and title are never searched.
     */
    @NonNull
    public static CustomDialogLayoutBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.dialog_content;
            LinearLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
            if (dialogContent == null) {
                break missingId;
            }

            id = R.id.dialog_ll;
            LinearLayout dialogLl = ViewBindings.findChildViewById(rootView, id);
            if (dialogLl == null) {
                break missingId;
            }

            id = R.id.dialog_message;
            TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
            if (dialogMessage == null) {
                break missingId;
            }

            id = R.id.dialog_negativeButton;
            Button dialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogNegativeButton == null) {
                break missingId;
            }

            // This id is spelled with a capital N, unlike the other button ids; the layout must
            // define exactly this name, or R has no such constant and the reference fails to
            // compile.
            id = R.id.dialog_NeutralButton;
            Button dialogNeutralButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogNeutralButton == null) {
                break missingId;
            }

            id = R.id.dialog_positiveButton;
            Button dialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogPositiveButton == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            // The RelativeLayout cast comes last, so a root of another type fails only after all
            // seven children are found.
            return new CustomDialogLayoutBinding((RelativeLayout) rootView, dialogContent,
                    dialogLl, dialogMessage, dialogNegativeButton, dialogNeutralButton,
                    dialogPositiveButton, dialogTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
