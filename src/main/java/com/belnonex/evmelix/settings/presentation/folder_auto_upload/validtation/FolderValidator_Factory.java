/*
 * Supplies FolderValidator instances to Dagger from a Context provider. Each get resolves the
 * provider and builds a new validator through newInstance. Whether one shared validator is used
 * depends on the component that holds this factory.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.validtation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderValidator_Factory implements Factory<FolderValidator> {
  private final Provider<Context> contextProvider;

  public FolderValidator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FolderValidator get() {
    // The Context is resolved at call time, not when the factory is created.
    return newInstance(contextProvider.get());
  }

  public static FolderValidator_Factory create(Provider<Context> contextProvider) {
    return new FolderValidator_Factory(contextProvider);
  }

  public static FolderValidator newInstance(Context context) {
    return new FolderValidator(context);
  }
}
