package app.di4;

import client.ApiClientWrapper;
import user.UserInfoLoader;

/**
 * Abstract holder for the static provision method only; no instance of it is created here.
 */
public abstract class StorageProvisionFactory implements Ap.e_2<UserInfoLoader> {
  public static UserInfoLoader provideUserInfoLoader(NetworkModule2 instance,
      ApiClientWrapper clientWrapper) {
    return Ap.h_2.d(instance.provideAuthenticator(clientWrapper));
  }
}
