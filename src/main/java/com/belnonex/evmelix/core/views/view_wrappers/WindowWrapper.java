/*
 * Thin helpers on one Android window that set the status bar color, fullscreen layout and flags,
 * touch filtering while obscured, and screenshot blocking.
 */
package com.belnonex.evmelix.core.views.view_wrappers;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class WindowWrapper {

    private final Window window;

    public WindowWrapper(Window window) {
        this.window = window;
    }

    public void setStatusBarColor(int color) {
        // Translucent status must be cleared and system bar background drawing enabled, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public void setFullScreenSystemUiVisibility() {
        // Lets content lay out behind the status bar while keeping insets stable; unlike
        // setFullScreenFlags, the bar itself stays shown.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public void setFullScreenFlags() {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void preventTapjackingVulnerability() {
        View decorView = window.getDecorView();
        if (decorView != null) {
            // Touches are dropped whenever another visible window covers this one.
            decorView.getRootView().setFilterTouchesWhenObscured(true);
        }
    }

    public void preventScreenCapturing() {
        // Keeps the window's content out of screenshots and off non-secure displays.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }
}
