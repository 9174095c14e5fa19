/*
 * Supplies the intent that the loading model uses to reach the files service.
 */
package com.belnonex.evmelix.loading.upload.loading_model;

import android.content.Intent;

public interface FilesLoadingIntentFactory {

    Intent create();

}
