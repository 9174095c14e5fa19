/*
 * Adapts a ControllerFactory to the Resolver interface, so each resolve call hands the file
 * straight to the factory.
 */
package app.binding;

import dagger.internal.InstanceFactory;

import app.pellavan.GardaroLauncher;
import app.pellavan.ControllerFactory;
import app.model.FileInfo2;

/**
 * Forwards resolve() to the factory passed in; create() wraps it through InstanceFactory.a.
 */
public final class DelegatingResolver implements Resolver {
  /**
   * The only collaborator; every resolve call goes to it.
   */
  private final ControllerFactory delegate;

  DelegatingResolver(ControllerFactory delegate) {
    this.delegate = delegate;
  }

  /**
   * Returns a provider that always yields this one resolver instance.
   */
  public static dagger.internal.Provider create(ControllerFactory delegate) {
    return InstanceFactory.create(new DelegatingResolver(delegate));
  }

  @Override
  public GardaroLauncher resolve(FileInfo2 file) {
    return delegate.get(file);
  }
}
