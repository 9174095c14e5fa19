package app.upload.picker;

import app.jobfactory.PresenterCreator;

/**
 * Job factory for {@link FilePickerUploadJob} jobs.
 */
public interface CameraUploadFactory extends PresenterCreator {}
