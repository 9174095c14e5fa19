/*
 * Creates an UploadPreparer for one upload from its operation data and its context.
 */
package app.injection;

import android.content.Context;

public interface EngineFactory {
    UploadPreparer create(UploadOperationData data, Context context);
}
