package app.di4;

import app.auth3.AuthParams;
import app.sync4.SyncListener;
import app.webview.LabelProvider;

/**
 * Static-only helper. It turns AuthParams and a SyncListener into a LabelProvider.
 */
public abstract class ClientRequestFactory implements Ap.e_2 {
  public static LabelProvider provideClientRequest(BindingsModule instance, AuthParams context,
      SyncListener contextService) {
    return (LabelProvider) Ap.h_2.d(instance.provideLabelProvider(context, contextService));
  }
}
