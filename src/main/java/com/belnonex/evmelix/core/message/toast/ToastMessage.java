/*
 * Wraps a prepared Toast as a Message; show just displays it, with no update or dismiss support.
 */
package com.belnonex.evmelix.core.message.toast;

import android.widget.Toast;

import com.belnonex.evmelix.core.message.Message;

class ToastMessage implements Message {

    private final Toast toast;

    ToastMessage(final Toast toast) {
        this.toast = toast;
    }

    @Override
    public void show() {
        toast.show();
    }
}
