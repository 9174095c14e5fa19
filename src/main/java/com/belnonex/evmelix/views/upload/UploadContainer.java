/*
 * Host contract for the upload view: show the screen, go back, and accept a new toolbar
 * configuration when the content changes.
 */
package com.belnonex.evmelix.views.upload;

import com.belnonex.evmelix.core.views.contextbar.strategy.configuration.ICABConfigurationStrategy;

public interface UploadContainer extends ShowUploadScreenHandler {
    void onUploadViewNavigateBack();

    void onUploadContentChanged(ICABConfigurationStrategy configurationStrategy);
}
