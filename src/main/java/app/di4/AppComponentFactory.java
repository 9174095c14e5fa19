/*
 * Supplies an AppComponent by passing a Context and a PreferenceSettingsManager to
 * AppModule.createEditor. get() takes both values from their providers, context first, and calls
 * the static provideAppComponent, so every call of get() runs createEditor again.
 */
package app.di4;

import android.content.Context;

import app.component.AppComponent;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppComponentFactory implements Factory<AppComponent> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceSettingsManager> managerProvider;

  public AppComponentFactory(AppModule module, Provider<Context> contextProvider,
      Provider<PreferenceSettingsManager> managerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public AppComponent get() {
    // The context provider is asked before the manager provider; a throw from either one stops the
    // build before createEditor runs.
    return provideAppComponent(module, contextProvider.get(), managerProvider.get());
  }

  public static AppComponentFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<PreferenceSettingsManager> managerProvider) {
    return new AppComponentFactory(module, contextProvider, managerProvider);
  }

  // The result is passed through Preconditions.checkNotNullFromProvides before it is returned.
  public static AppComponent provideAppComponent(AppModule instance, Context context,
      PreferenceSettingsManager preferenceSettingsManager) {
    // A null from createEditor becomes a NullPointerException here rather than a null
    // AppComponent.
    return Preconditions.checkNotNullFromProvides(instance.createEditor(context, preferenceSettingsManager));
  }
}
