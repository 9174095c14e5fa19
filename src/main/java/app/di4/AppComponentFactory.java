package app.di4;

import android.content.Context;

import app.component.AppComponent;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppComponentFactory implements Ap.e_2<AppComponent> {
  private final AppModule module;

  private final Qr.a_2<Context> contextProvider;

  private final Qr.a_2<PreferenceSettingsManager> managerProvider;

  public AppComponentFactory(AppModule module, Qr.a_2<Context> contextProvider,
      Qr.a_2<PreferenceSettingsManager> managerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public AppComponent get() {
    // Both providers are resolved on every call. Repeated get() calls can therefore yield distinct
    // components unless scoping is applied elsewhere.
    return provideAppComponent(module, contextProvider.get(), managerProvider.get());
  }

  public static AppComponentFactory create(AppModule module, Qr.a_2<Context> contextProvider,
      Qr.a_2<PreferenceSettingsManager> managerProvider) {
    return new AppComponentFactory(module, contextProvider, managerProvider);
  }

  // The result is passed through Ap.h_2.d before it is returned.
  public static AppComponent provideAppComponent(AppModule instance, Context context,
      PreferenceSettingsManager preferenceSettingsManager) {
    return Ap.h_2.d(instance.createEditor(context, preferenceSettingsManager));
  }
}
