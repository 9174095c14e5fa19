/*
 * Dagger factory that takes a FileListPresenter from its provider on each get() call and passes it
 * to FileManagerModule2.bindSource, returning the result as a RemoteFileService. A null module
 * result throws a NullPointerException, and a provider value of the wrong type throws a
 * ClassCastException at the cast.
 */
package app.di4;

import app.fileinfo.FileListPresenter;

import app.remote.api.RemoteFileService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClientFactory5 implements Factory {
  private final FileManagerModule2 module;

  private final Provider presenterProvider;

  public ClientFactory5(
      FileManagerModule2 module, Provider presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static ClientFactory5 create(
      FileManagerModule2 module, Provider presenterProvider) {
    return new ClientFactory5(module, presenterProvider);
  }

  public static RemoteFileService provideClient(
      FileManagerModule2 instance, FileListPresenter presenter) {
    return (RemoteFileService) Preconditions.checkNotNullFromProvides(instance.bindSource(presenter));
  }

  @Override
  public RemoteFileService get() {
    return provideClient(module, (FileListPresenter) presenterProvider.get());
  }
}
