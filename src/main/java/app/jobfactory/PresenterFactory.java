/*
 * Assembles a new JobFactoryRouter on every get() call from three providers, which must yield a
 * DocumentJobFactory, a CameraUploadFactory and a FilePickerUploadFactory, in that order;
 * createPresenter does the same wiring from ready objects.
 */
package app.jobfactory;

import dagger.internal.Factory;

import app.upload.picker.CameraUploadFactory;
import app.upload.picker.FilePickerUploadFactory;

public final class PresenterFactory implements Factory {
  /**
   * Supplies the DocumentJobFactory, which the cast in get() passes first to the router.
   */
  private final javax.inject.Provider contextSource;
  /**
   * Supplies the CameraUploadFactory, passed second.
   */
  private final javax.inject.Provider hostSource;
  /**
   * Supplies the FilePickerUploadFactory, passed third.
   */
  private final javax.inject.Provider settingsSource;

  public PresenterFactory(javax.inject.Provider contextSource, javax.inject.Provider hostSource, javax.inject.Provider settingsSource) {
    this.contextSource = contextSource;
    this.hostSource = hostSource;
    this.settingsSource = settingsSource;
  }

  public static PresenterFactory create(javax.inject.Provider contextSource, javax.inject.Provider hostSource, javax.inject.Provider settingsSource) {
    return new PresenterFactory(contextSource, hostSource, settingsSource);
  }

  public static JobFactoryRouter createPresenter(DocumentJobFactory documentJobFactory, CameraUploadFactory cameraUploadFactory, FilePickerUploadFactory uploadFactory) {
    return new JobFactoryRouter(documentJobFactory, cameraUploadFactory, uploadFactory);
  }

  @Override
  public JobFactoryRouter get() {
    // Each provider is called once per get(); a wrong type from any of them fails here with
    // ClassCastException.
    return PresenterFactory.createPresenter((DocumentJobFactory)this.contextSource.get(), (CameraUploadFactory)this.hostSource.get(), (FilePickerUploadFactory)this.settingsSource.get());
  }
}
