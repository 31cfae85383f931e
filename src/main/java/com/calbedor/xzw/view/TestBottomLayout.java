/*
 * Inflates the bottom_layout2 caption into itself and passes three setters on to its text views.
 * The constructor applies bot_title and bot_content from XML through those same setters.
 */
package com.calbedor.xzw.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.calbedor.xzw.R;
import com.calbedor.xzw.databinding.BottomLayout2Binding;

/**
 * The caption bar under a gallery picture (layout bottom_layout2): page number, title and the
 * picture's text. The layout attributes bot_title and bot_content give the first title and text.
 */
public class TestBottomLayout extends LinearLayout {

    private final BottomLayout2Binding binding;

    public TestBottomLayout(Context context) {
        // A view created in code has null attrs, so no text from XML is applied.
        this(context, null);
    }

    public TestBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = BottomLayout2Binding.inflate(LayoutInflater.from(context), this, true);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.bot_arr);
        String title = array.getString(R.styleable.bot_arr_bot_title);
        String content = array.getString(R.styleable.bot_arr_bot_content);
        array.recycle();
        // A missing attribute reads as null and leaves the layout's own text in place.
        if (title != null) {
            setTtitle(title);
        }
        if (content != null) {
            setContent(content);
        }
    }

    /**
     * e.g. "3/12"
     */
    public void setPage(String page) {
        // Shown as given; the caller formats the text.
        binding.pageNum.setText(page);
    }

    public void setTtitle(String title) {
        binding.botTitleText.setText(title);
    }

    public void setContent(String content) {
        binding.botContent.setText(content);
    }
}
