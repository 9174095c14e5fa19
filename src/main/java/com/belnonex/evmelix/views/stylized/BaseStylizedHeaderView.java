/*
 * Base for header views that inflate a layout chosen by the subclass, find a StylizedTextView in
 * it by the id the subclass returns, and set that view's text and font from the StylizedHeaderView
 * XML attributes.
 */
package com.belnonex.evmelix.views.stylized;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import app.log.Log2;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;

import account.auth.StyleableIds;

/**
 * Stylized header view.
 */
public abstract class BaseStylizedHeaderView extends RelativeLayout {

    private final StylizedTextView headerView;

    protected BaseStylizedHeaderView(Context context, AttributeSet attrs, int defStyle, int layoutResId) {
        super(context, attrs, defStyle);

        // Inflation must come before the lookup; getHeaderRes runs during construction, before
        // subclass fields are initialised, so it should return a constant id.
        inflateLayout(layoutResId);
        headerView = (StylizedTextView) findViewById(getHeaderRes());

        // Layout previews stop here, leaving the header with the text and font from its layout.
        if (isInEditMode()) {
            return;
        }

        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableIds.stylizedHeaderView);
        // Only attributes actually set in XML are visited: header sets the text, header_style
        // passes a font name to setFont, and any other index is logged; the TypedArray is recycled
        // afterwards, as Android requires.
        final int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);

            if (attr == R.styleable.StylizedHeaderView_header) {
                this.headerView.setText(typedArray.getString(attr));
            } else if (attr == R.styleable.StylizedHeaderView_header_style) {
                if (!isInEditMode()) {
                    String font = typedArray.getString(attr);
                    headerView.setFont(font);
                }
            } else {
                Log2.error(getClass().getSimpleName(), "Found unknown style");
            }
        }

        typedArray.recycle();
    }

    public void setText(String text) {
        this.headerView.setText(text);
    }

    public void setText(int stringResId) {
        this.setText(this.getContext().getString(stringResId));
    }

    private void inflateLayout(int layoutResId) {
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        inflater.inflate(layoutResId, this, true);
    }

    protected abstract int getHeaderRes();
}
