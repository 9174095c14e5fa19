/*
 * Builds the @Default Throwable-to-String transformation for the Dagger graph. Each get() resolves
 * the Context provider and calls ApplicationModule.provideDefaultExceptionTransformation. A null
 * result is rejected, and no instance is cached between calls.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.core.interfaces.actions.Transformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDefaultExceptionTransformationFactory implements Factory<Transformation<Throwable, String>> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideDefaultExceptionTransformationFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Transformation<Throwable, String> get() {
    // Context comes from the Application binding, so each new transformation is built on the
    // application object.
    return provideDefaultExceptionTransformation(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideDefaultExceptionTransformationFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideDefaultExceptionTransformationFactory(module, contextProvider);
  }

  public static Transformation<Throwable, String> provideDefaultExceptionTransformation(
      ApplicationModule instance, Context context) {
    // A null module result throws NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultExceptionTransformation(context));
  }
}
