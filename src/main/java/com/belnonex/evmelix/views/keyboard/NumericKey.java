/*
 * Compound key view that inflates its own layout and fills a title and a subtitle from the
 * NumericKey styled attributes. It then decides whether the subtitle is shown. The steps must run
 * in order: views are bound before text is set, and visibility comes last because it reads the
 * subtitle text.
 */
package com.belnonex.evmelix.views.keyboard;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnonex.evmelix.R;

import account.auth.StyleableIds;

import app.display2.DefaultScreenQuery;
import app.display2.DisplayUtils;

public class NumericKey extends LinearLayout {

    private TextView titleText;
    private TextView subtitleText;

    public NumericKey(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_numeric_key, this);
        bindViews();
        applyStyledText(attrs);
        updateSubtitleVisibility();
    }

    /**
     * An empty subtitle becomes INVISIBLE, so it still takes up space. In landscape on a screen
     * that is not large, the subtitle is GONE whatever its text, which frees that space.
     */
    private void updateSubtitleVisibility() {
        int subtitleVisibility = subtitleText.getText().toString().isEmpty() ? INVISIBLE : VISIBLE;
        boolean smallScreen = DisplayUtils.getOrientation(getContext()) == Configuration.ORIENTATION_LANDSCAPE
                && !new DefaultScreenQuery().isLargeScreen(getContext());
        subtitleVisibility = smallScreen ? GONE : subtitleVisibility;
        subtitleText.setVisibility(subtitleVisibility);
    }

    private void bindViews() {
        titleText = findViewById(R.id.title);
        subtitleText = findViewById(R.id.subtitle);
    }

    private void applyStyledText(AttributeSet attrs) {
        TypedArray attributes = getContext().getTheme()
                .obtainStyledAttributes(attrs, StyleableIds.NumericKey, 0, 0);
        // Styleable index 1 fills the title and index 0 fills the subtitle. Recycling in finally
        // releases the TypedArray even if setting the text throws.
        try {
            titleText.setText(attributes.getString(1));
            subtitleText.setText(attributes.getString(0));
        } finally {
            attributes.recycle();
        }
    }
}
