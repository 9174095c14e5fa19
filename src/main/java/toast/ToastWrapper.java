/*
 * Adapts an Android Toast to the ErrorMessage interface, so show() only displays the wrapped
 * toast.
 */
package toast;

import android.widget.Toast;
import app.builder.ErrorMessage;

class ToastWrapper implements ErrorMessage {
    private final Toast toast;

    ToastWrapper(Toast toast) {
        this.toast = toast;
    }

    @Override
    public void show() {
        toast.show();
    }
}
