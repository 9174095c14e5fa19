package app.window.spy

import android.view.Window

/**
 * Base of the window-callback helpers of this package: a Window.Callback whose methods the
 * subclass supplies.
 */
abstract class WindowCallbackBase : Window.Callback
