package app.presenter;

import app.api.ApiClientWrapper;

/**
 * Supplies an UploadRenameAction bound to the given API client wrapper.
 */
public interface PresenterFactory {
    UploadRenameAction create(ApiClientWrapper clientFactory);
}
