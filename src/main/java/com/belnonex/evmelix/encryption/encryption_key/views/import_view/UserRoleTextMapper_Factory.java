/*
 * Builds a UserRoleTextMapper around an Android Context. get asks the context provider for a value
 * on every call. newInstance builds a mapper from a Context the caller already holds.
 */
package com.belnonex.evmelix.encryption.encryption_key.views.import_view;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRoleTextMapper_Factory implements Factory<UserRoleTextMapper> {
  private final Provider<Context> contextProvider;

  public UserRoleTextMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserRoleTextMapper get() {
    return newInstance(contextProvider.get());
  }

  public static UserRoleTextMapper_Factory create(Provider<Context> contextProvider) {
    return new UserRoleTextMapper_Factory(contextProvider);
  }

  public static UserRoleTextMapper newInstance(Context context) {
    return new UserRoleTextMapper(context);
  }
}
