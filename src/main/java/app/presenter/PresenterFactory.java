/*
 * Creates an UploadRenameAction for a given ApiClientWrapper.
 */
package app.presenter;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

public interface PresenterFactory {
    UploadRenameAction create(ApiClientWrapper clientFactory);
}
