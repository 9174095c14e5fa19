package app.di4;

import app.factory4.FileFlagPredicate;
import app.factory4.HandleBinding;
import app.factory4.HandleFactory;
import app.factory4.KeyedFactory;
import app.factory4.NegatedEncryptedSystemFilePredicate;
import app.factory4.ProviderBinding;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class KeyedFactoryFactory implements Ap.e_2<KeyedFactory> {
  private final Qr.a_2<FileFlagPredicate> fileFlagPredicateProvider;

  private final Qr.a_2<ProviderBinding> providerBindingProvider;

  private final Qr.a_2<NegatedEncryptedSystemFilePredicate> negatedEncryptedSystemFilePredicateProvider;

  private final Qr.a_2<HandleFactory> handleFactoryProvider;

  private final Qr.a_2<HandleBinding> handleBindingProvider;

  public KeyedFactoryFactory(Qr.a_2<FileFlagPredicate> fileFlagPredicateProvider,
      Qr.a_2<ProviderBinding> providerBindingProvider,
      Qr.a_2<NegatedEncryptedSystemFilePredicate> negatedEncryptedSystemFilePredicateProvider,
      Qr.a_2<HandleFactory> handleFactoryProvider, Qr.a_2<HandleBinding> handleBindingProvider) {
    this.fileFlagPredicateProvider = fileFlagPredicateProvider;
    this.providerBindingProvider = providerBindingProvider;
    this.negatedEncryptedSystemFilePredicateProvider = negatedEncryptedSystemFilePredicateProvider;
    this.handleFactoryProvider = handleFactoryProvider;
    this.handleBindingProvider = handleBindingProvider;
  }

  @Override
  public KeyedFactory get() {
    // The five providers are resolved in the exact order createKeyedFactory takes them. Swapping
    // arguments would fail to compile only where the types differ.
    return provideKeyedFactory(fileFlagPredicateProvider.get(), providerBindingProvider.get(), negatedEncryptedSystemFilePredicateProvider.get(), handleFactoryProvider.get(), handleBindingProvider.get());
  }

  public static KeyedFactoryFactory create(Qr.a_2<FileFlagPredicate> fileFlagPredicateProvider,
      Qr.a_2<ProviderBinding> providerBindingProvider,
      Qr.a_2<NegatedEncryptedSystemFilePredicate> negatedEncryptedSystemFilePredicateProvider,
      Qr.a_2<HandleFactory> handleFactoryProvider, Qr.a_2<HandleBinding> handleBindingProvider) {
    return new KeyedFactoryFactory(fileFlagPredicateProvider, providerBindingProvider, negatedEncryptedSystemFilePredicateProvider, handleFactoryProvider, handleBindingProvider);
  }

  // Static path for ready dependencies. The result is passed through Ap.h_2.d.
  public static KeyedFactory provideKeyedFactory(FileFlagPredicate fileFlagPredicate,
      ProviderBinding providerBinding, NegatedEncryptedSystemFilePredicate negatedEncryptedSystemFilePredicate,
      HandleFactory handleFactory, HandleBinding handleBinding) {
    return Ap.h_2.d(FilterModule.Companion.createKeyedFactory(fileFlagPredicate, providerBinding, negatedEncryptedSystemFilePredicate, handleFactory, handleBinding));
  }
}
