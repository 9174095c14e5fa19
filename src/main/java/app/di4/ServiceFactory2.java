package app.di4;

import app.auth3.AuthContract;
import app.auth3.TokenResolver;
import app.webview.LabelProvider;

/**
 * Holds only a static helper; get() is left to subclasses.
 */
public abstract class ServiceFactory2 implements Ap.e_2 {
  public static AuthContract provideService(BindingsModule instance, LabelProvider context,
      TokenResolver contextService) {
    // The LabelProvider and TokenResolver are passed straight to the module unchanged.
    return (AuthContract) Ap.h_2.d(instance.provideAuthContract(context, contextService));
  }
}
