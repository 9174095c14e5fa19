/*
 * Builds a BackgroundJob for one file, a destination path and an API client wrapper.
 */
package app.factory2;

import app.access.BackgroundJob;

import app.model.FileInfo2;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

public interface FileTaskFactory {
    BackgroundJob create(FileInfo2 fileInfo2, String destinationPath, ApiClientWrapper apiClientWrapper);
}
