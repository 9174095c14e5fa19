/*
 * Styles a toolbar item view for a LinearLayout row: it wraps its content horizontally, fills the
 * parent's height, and gets equal margins on the left and right.
 */
package com.belnonex.evmelix.core.views.contextbar.toolbar.views.toolbar_view_style;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.belnonex.evmelix.R;

public class LeftAlignmentToolbarViewStyle implements ToolbarItemViewStyle {

    @Override
    public void applyToolbarItemStyle(Context context, View toolbarItemView) {
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        int buttonsPadding = context.getResources().getDimensionPixelSize(R.dimen.actionbar_buttons_padding);
        // The same dimension goes on both sides, and there is no vertical margin. For example, a
        // 12 px resource gives a 12 px left margin and a 12 px right margin.
        viewParams.setMargins(buttonsPadding, 0, buttonsPadding, 0);
        toolbarItemView.setLayoutParams(viewParams);
    }
}
