package app.upload.picker;

import app.jobfactory.PresenterCreator;

/**
 * Job factory for {@link com.belnonex.evmelix.document_provider.upload.job.FilePickerFolderUpload} jobs.
 */
public interface FilePickerUploadFactory extends PresenterCreator {}
