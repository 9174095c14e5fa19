/*
 * Offers one static helper that passes AuthParams and a SyncListener to
 * BindingsModule.provideLabelProvider and returns the LabelProvider. A null result raises
 * NullPointerException.
 */
package app.di4;

import app.auth3.AuthParams;
import app.sync4.SyncListener;
import app.webview.LabelProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ClientRequestFactory implements Factory {
  public static LabelProvider provideClientRequest(BindingsModule instance, AuthParams context,
      SyncListener contextService) {
    return (LabelProvider) Preconditions.checkNotNullFromProvides(instance.provideLabelProvider(context, contextService));
  }
}
