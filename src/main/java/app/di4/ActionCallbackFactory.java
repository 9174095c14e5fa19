/*
 * Builds the ActionCallback binding by handing a Context, an ApiClientWrapper and three
 * AppComponent values to AppModule.createUploadQueue.
 */
package app.di4;

import android.content.Context;
import app.account.ActionCallback;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import components.AppComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ActionCallbackFactory implements Factory<ActionCallback> {
  /**
   * The class is abstract and has no get(), so it is not instantiated directly and callers use
   * this static method with values they have already resolved.
   * Preconditions.checkNotNullFromProvides throws if the module returns null.
   */
  public static ActionCallback provideActionCallback(AppModule instance, Context context,
      ApiClientWrapper clientWrapper, AppComponent firstComponent, AppComponent secondComponent,
      AppComponent notificationHelper) {
    return Preconditions.checkNotNullFromProvides(instance.createUploadQueue(context, clientWrapper, firstComponent, secondComponent, notificationHelper));
  }
}
