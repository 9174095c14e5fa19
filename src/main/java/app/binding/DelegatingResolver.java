package app.binding;

import app.pellavan.GardaroLauncher;
import app.pellavan.ControllerFactory;
import app.model.FileInfo2;

/**
 * Forwards resolve() to the factory passed in; create() wraps it through Ap.f_2.a.
 */
public final class DelegatingResolver implements Resolver {
  private final ControllerFactory delegate;

  DelegatingResolver(ControllerFactory delegate) {
    this.delegate = delegate;
  }

  public static Ap.i_2 create(ControllerFactory delegate) {
    return Ap.f_2.a(new DelegatingResolver(delegate));
  }

  @Override
  public GardaroLauncher resolve(FileInfo2 file) {
    return delegate.get(file);
  }
}
