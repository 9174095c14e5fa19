/*
 * Contract for building a ServiceHolder from an OverwriteDialogRequest and an Android Context.
 */
package app.service;

import android.content.Context;

public interface ServiceFactory {
    ServiceHolder createService(OverwriteDialogRequest overwriteDialogRequest, Context context);
}
