package app.di4;

import app.fileinfo.FileListPresenter;

import app.remote.api.RemoteFileService;

/**
 * Factory for RemoteFileService, built by FileManagerModule2.bindSource from a FileListPresenter.
 */
public final class ClientFactory5 implements Ap.e_2 {
  private final FileManagerModule2 module;

  private final Qr.a_2 presenterProvider;

  public ClientFactory5(
      FileManagerModule2 module, Qr.a_2 presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static ClientFactory5 create(
      FileManagerModule2 module, Qr.a_2 presenterProvider) {
    return new ClientFactory5(module, presenterProvider);
  }

  public static RemoteFileService provideClient(
      FileManagerModule2 instance, FileListPresenter presenter) {
    return (RemoteFileService) Ap.h_2.d(instance.bindSource(presenter));
  }

  @Override
  public RemoteFileService get() {
    // The provider value is cast to FileListPresenter, so a mismatched provider type throws
    // ClassCastException.
    return provideClient(module, (FileListPresenter) presenterProvider.get());
  }
}
