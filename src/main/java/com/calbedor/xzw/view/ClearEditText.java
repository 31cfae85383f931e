/*
 * An edit text that shows a clear icon at its right end only while it has focus and holds text,
 * and empties itself when that icon is tapped. The constructor picks the icon, sizes it and hides
 * it. A text watcher and the focus callback then decide whether the icon is visible. The touch
 * handler clears the text, and that in turn fires the watcher, which hides the icon again.
 */
package com.calbedor.xzw.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.calbedor.xzw.R;

/**
 * A text field with a clear button at its end, shown while it has focus and text; a tap on the
 * button empties the field.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable clearDrawable;
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A drawable set as drawableRight in the layout is the button; else the app's input_delete.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, R.mipmap.input_delete);
        }
        // The icon is scaled to the text size, e.g. 42 px text gives a 42 x 42 icon, because
        // setCompoundDrawables draws it at exactly these bounds.
        int size = (int) getTextSize();
        clearDrawable.setBounds(0, 0, size, size);
        // Starts hidden; focus and typing show the icon later.
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text set while the field is unfocused, e.g. from code, does not show the icon.
                if (hasFocus) {
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        hasFocus = focused;
        // Losing focus always hides the icon; gaining focus shows it only if text is already
        // there.
        setClearIconVisible(focused && getText() != null && getText().length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the right drawable as it is now shown is checked, so taps do nothing while the icon
        // is hidden.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The button zone runs from where the right drawable area starts to the inner edge of
            // the right padding, measured in view coordinates.
            int buttonStart = getWidth() - getTotalPaddingRight();
            if (event.getX() >= buttonStart && event.getX() <= getWidth() - getPaddingRight()) {
                // Clearing fires onTextChanged with empty text, which hides the icon.
                setText("");
            }
        }
        // The event still goes to the base class, so cursor placement and focus work as usual,
        // also on the icon.
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables; only the right slot changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }
}
