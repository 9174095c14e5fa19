/*
 * Adapts a ModuleFactory to the ItemResolver interface, so each resolve call hands the file
 * straight to the factory.
 */
package app.binding;

import dagger.internal.InstanceFactory;

import app.pellavan.FileInfoLoader;
import app.pellavan.ModuleFactory;
import app.model.FileInfo2;

/**
 * Forwards resolve() to the module factory; create() wraps it through InstanceFactory.a.
 */
public final class DelegatingItemResolver implements ItemResolver {
  /**
   * The only collaborator; every resolve call goes to it.
   */
  private final ModuleFactory delegate;

  DelegatingItemResolver(ModuleFactory delegate) {
    this.delegate = delegate;
  }

  /**
   * Returns a provider that always yields this one resolver instance.
   */
  public static dagger.internal.Provider create(ModuleFactory delegate) {
    return InstanceFactory.create(new DelegatingItemResolver(delegate));
  }

  @Override
  public FileInfoLoader resolve(FileInfo2 file) {
    return delegate.get(file);
  }
}
