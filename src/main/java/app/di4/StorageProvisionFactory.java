/*
 * Provides a UserInfoLoader through NetworkModule2.provideAuthenticator from an ApiClientWrapper.
 */
package app.di4;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import user.UserInfoLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class StorageProvisionFactory implements Factory<UserInfoLoader> {
  /**
   * The class is abstract with no get(), so callers use this static method. A null result throws.
   */
  public static UserInfoLoader provideUserInfoLoader(NetworkModule2 instance,
      ApiClientWrapper clientWrapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticator(clientWrapper));
  }
}
