/*
 * Builds an explicit intent targeting the given files service class with the stored context. Each
 * create call returns a new intent, which the loading model uses to bind the service.
 */
package com.belnonex.evmelix.loading.upload.loading_model;

import android.content.Context;
import android.content.Intent;

public class FilesLoadingServiceIntentFactory implements FilesLoadingIntentFactory {

    private final Class<? extends FilesService> serviceClass;
    private final Context context;

    public FilesLoadingServiceIntentFactory(Context context, Class<? extends FilesService> serviceClass) {
        this.serviceClass = serviceClass;
        this.context = context;
    }

    @Override
    public Intent create() {
        return new Intent(context, serviceClass);
    }
}
