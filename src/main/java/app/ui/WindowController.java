/*
 * Thin wrapper that applies display and security settings to one Android Window, such as
 * fullscreen, screenshot blocking, touch filtering under overlays, layout behind system bars and
 * status bar color. Each method acts on the window at once.
 */
package app.ui;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class WindowController {

    private final Window window;

    public WindowController(Window window) {
        this.window = window;
    }

    public void exitFullscreen() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void enableSecure() {
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    public void filterTouches() {
        View decorView = window.getDecorView();
        if (decorView != null) {
            View rootView = decorView.getRootView();
            // Touches are dropped while another visible window covers this view hierarchy.
            rootView.setFilterTouchesWhenObscured(true);
        }
    }

    public void enterFullscreen() {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void setImmersiveLayout() {
        // Lets content lay out behind the status bar while keeping that layout stable when system
        // bars show or hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public void setStatusBarColor(int color) {
        window.setStatusBarColor(color);
    }

}
