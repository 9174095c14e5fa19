/*
 * Concrete header that uses the view_stylized_header layout and the header id for its text view.
 */
package com.belnonex.evmelix.views.stylized;

import android.content.Context;
import android.util.AttributeSet;

import com.belnonex.evmelix.R;

public class StylizedHeaderView extends BaseStylizedHeaderView {

    public StylizedHeaderView(Context context, AttributeSet attrs) {
        // Inflation from XML lands here; a defStyle of 0 means no default style attribute.
        this(context, attrs, 0);
    }

    public StylizedHeaderView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, R.layout.view_stylized_header);
    }

    /**
     * Lets subclasses supply another layout, which must contain the id returned by getHeaderRes.
     */
    protected StylizedHeaderView(Context context, AttributeSet attrs, int defStyle, int layoutResId) {
        super(context, attrs, defStyle, layoutResId);
    }

    @Override
    protected int getHeaderRes() {
        return R.id.header;
    }
}
