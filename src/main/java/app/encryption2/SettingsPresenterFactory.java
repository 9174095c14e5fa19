/*
 * Builds an EncryptionKeyComponent from four injected providers and implements crypto.Provider, so
 * callers obtain a component through get(). Each get() pulls one value from every provider, casts
 * it to the type the constructor expects and hands all four to createPresenter, which constructs a
 * new component. The static create and createPresenter let callers build the factory or the
 * component without an existing instance.
 */
package app.encryption2;

import app.crypto.EncryptionManager;
import app.filter7.ConfigProvider;
import app.service2.ServiceRequester;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public final class SettingsPresenterFactory implements crypto.Provider
{
 private final inject.Provider bridgeProvider;

 private final inject.Provider storageProvider;

 private final inject.Provider themeProvider;

 private final inject.Provider settingsManagerProvider;


 /**
  * Providers are read by position, not by name: the first must yield an EncryptionManager, then a
  * ConfigProvider, a ServiceRequester and a PreferenceSettingsManager.
  */
 public SettingsPresenterFactory(inject.Provider bridgeProvider,inject.Provider storageProvider,inject.Provider themeProvider,inject.Provider settingsManagerProvider)
 {
   this.bridgeProvider=bridgeProvider;
   this.storageProvider=storageProvider;
   this.themeProvider=themeProvider;
   this.settingsManagerProvider=settingsManagerProvider;
 }


 public static SettingsPresenterFactory create(inject.Provider settingsRepoDependency,inject.Provider remoteLoggerDependency,inject.Provider iapProductSourceDependency,inject.Provider iapServiceDependency)
 {
   return new SettingsPresenterFactory(settingsRepoDependency,remoteLoggerDependency,iapProductSourceDependency,iapServiceDependency);
 }


 public static EncryptionKeyComponent createPresenter(EncryptionManager settingsRepo,ConfigProvider remoteLogger,ServiceRequester iapProductSource,PreferenceSettingsManager iapService)
 {
   return new EncryptionKeyComponent(settingsRepo,remoteLogger,iapProductSource,iapService);
 }


 @Override
 public EncryptionKeyComponent get()
 {
   // A provider that returns a value of another type fails here with ClassCastException, not when
   // the factory is constructed.
   return createPresenter((EncryptionManager)bridgeProvider.get(),(ConfigProvider)storageProvider.get(),(ServiceRequester)themeProvider.get(),(PreferenceSettingsManager)settingsManagerProvider.get());
 }
}
