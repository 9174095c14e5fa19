/*
 * Shows and dismisses a progress dialog only while the activity behind its context is still
 * running, running the platform call through the injected exception handler. The constructor
 * injects that handler, so the dialog must be built with a context that ApplicationComponent.from
 * accepts.
 */
package com.belnonex.evmelix.dialogs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;

import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;

import javax.inject.Inject;

/**
 * Progress dialog that shows and dismisses only while its activity is alive, through the
 * injected exception handler.
 */
public final class SafeProgressDialog extends ProgressDialog {

    /**
     * Wraps the platform show and dismiss calls, so an exception they throw goes to this handler.
     */
    @Inject
    TryCatchExceptionHandler tryCatchExceptionHandler;

    public SafeProgressDialog(Context context) {
        super(context);
        ApplicationComponent.from(context).inject(this);
    }

    @Override
    public void dismiss() {
        // The isShowing check makes a second dismiss a no-op.
        if (isShowing() && isActivityAlive()) {
            tryCatchExceptionHandler.handle(super::dismiss);
        }
    }

    @Override
    public void show() {
        // The isShowing check keeps a repeated show from stacking the call.
        if (!isShowing() && isActivityAlive()) {
            tryCatchExceptionHandler.handle(super::show);
        }
    }

    private boolean isActivityAlive() {
        Activity activity = findActivity(getContext());
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Unwraps wrapper contexts until an Activity turns up. An application context ends the loop
     * with null, so a dialog built on it never shows.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
