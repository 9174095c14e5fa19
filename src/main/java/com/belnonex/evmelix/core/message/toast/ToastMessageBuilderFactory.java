/*
 * Creates a new ToastMessageBuilder on each call, using the gravity fixed at construction. The
 * no-argument constructor uses Gravity.TOP, the same default as the builder's own.
 */
package com.belnonex.evmelix.core.message.toast;

import android.view.Gravity;

import com.belnonex.evmelix.core.message.MessageBuilder;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;

public class ToastMessageBuilderFactory implements MessageBuilderFactory {

    private final int gravity;

    public ToastMessageBuilderFactory(final int gravity) {
        this.gravity = gravity;
    }

    public ToastMessageBuilderFactory() {
        this(Gravity.TOP);
    }

    @Override
    public MessageBuilder create() {
        return new ToastMessageBuilder(gravity);
    }
}
