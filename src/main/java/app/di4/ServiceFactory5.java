/*
 * A Dagger Factory that gets an EntryAction from ServiceModule.createAudioPolicy on every get(). A
 * null result is turned into a NullPointerException.
 */
package app.di4;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.itemdecor.EntryAction;

public final class ServiceFactory5 implements Factory<EntryAction> {
  private final ServiceModule module;

  public ServiceFactory5(ServiceModule module) {
    this.module = module;
  }

  @Override
  public EntryAction get() {
    return provideService(module);
  }

  public static ServiceFactory5 create(ServiceModule module) {
    return new ServiceFactory5(module);
  }

  /**
   * ServiceModule builds a NoOpEntryAction here, and FileViewFactory can receive it as the sort
   * strategy.
   */
  public static EntryAction provideService(ServiceModule instance) {
    return Preconditions.checkNotNull(instance.createAudioPolicy());
  }
}
