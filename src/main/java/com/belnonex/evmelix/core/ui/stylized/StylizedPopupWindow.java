package com.belnonex.evmelix.core.ui.stylized;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The app's popup window: a PopupWindow with the given content and size.
 */
public class StylizedPopupWindow extends PopupWindow {

    public StylizedPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
}
