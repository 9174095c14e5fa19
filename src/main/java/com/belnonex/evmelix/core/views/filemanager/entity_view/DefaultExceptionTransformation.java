/*
 * Turns any throwable into one fixed message string, which it reads from a string resource id
 * given at construction.
 */
package com.belnonex.evmelix.core.views.filemanager.entity_view;

import android.content.Context;

import com.belnonex.evmelix.core.interfaces.actions.Transformation;

public class DefaultExceptionTransformation implements Transformation<Throwable, String> {
    private final Context context;
    private final int messageId;

    public DefaultExceptionTransformation(Context context, int messageId) {
        this.context = context;
        this.messageId = messageId;
    }

    @Override
    public String transform(Throwable value) {
        // The throwable is ignored, so every error maps to the same text, and the resource is
        // looked up again on each call.
        return context.getString(messageId);
    }
}
