/*
 * Static helper that combines a LabelProvider and a TokenResolver through
 * BindingsModule.provideAuthContract and returns the AuthContract, throwing NullPointerException
 * on null; no cast is written.
 */
package app.di4;

import app.auth3.AuthContract;
import app.auth3.TokenResolver;
import app.webview.LabelProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ServiceFactory2 implements Factory {
  public static AuthContract provideService(BindingsModule instance, LabelProvider context,
      TokenResolver contextService) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthContract(context, contextService));
  }
}
