/*
 * Supplies a KeyedFactory built by FilterModule.Companion.createFilterFactory from five inputs: a
 * FileFlagPredicate, a ProviderBinding, a NegatedEncryptedSystemFilePredicate, a HandleFactory and
 * a HandleBinding. The builder is reached through the companion object, so no module instance is
 * held. get() resolves the five providers in field order and passes them to the static
 * provideKeyedFactory.
 */
package app.di4;

import app.factory4.FileFlagPredicate;
import app.factory4.HandleBinding;
import app.factory4.HandleFactory;
import app.factory4.KeyedFactory;
import app.factory4.NegatedEncryptedSystemFilePredicate;
import app.factory4.ProviderBinding;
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
public final class KeyedFactoryFactory implements Factory<KeyedFactory> {
  // The five provider fields line up with the parameters of provideKeyedFactory, and the same
  // order must be kept in the constructor, create() and get().
  private final Provider<FileFlagPredicate> fileFlagPredicateProvider;

  private final Provider<ProviderBinding> providerBindingProvider;

  private final Provider<NegatedEncryptedSystemFilePredicate> negatedEncryptedSystemFilePredicateProvider;

  private final Provider<HandleFactory> handleFactoryProvider;

  private final Provider<HandleBinding> handleBindingProvider;

  // Assigns the providers without calling them; nothing is resolved until get().
  public KeyedFactoryFactory(Provider<FileFlagPredicate> fileFlagPredicateProvider,
      Provider<ProviderBinding> providerBindingProvider,
      Provider<NegatedEncryptedSystemFilePredicate> negatedEncryptedSystemFilePredicateProvider,
      Provider<HandleFactory> handleFactoryProvider, Provider<HandleBinding> handleBindingProvider) {
    this.fileFlagPredicateProvider = fileFlagPredicateProvider;
    this.providerBindingProvider = providerBindingProvider;
    this.negatedEncryptedSystemFilePredicateProvider = negatedEncryptedSystemFilePredicateProvider;
    this.handleFactoryProvider = handleFactoryProvider;
    this.handleBindingProvider = handleBindingProvider;
  }

  @Override
  public KeyedFactory get() {
    // Providers are asked left to right. If, for example, the provider binding throws, the negated
    // predicate, handle factory and handle binding providers are never asked.
    return provideKeyedFactory(fileFlagPredicateProvider.get(), providerBindingProvider.get(), negatedEncryptedSystemFilePredicateProvider.get(), handleFactoryProvider.get(), handleBindingProvider.get());
  }

  public static KeyedFactoryFactory create(Provider<FileFlagPredicate> fileFlagPredicateProvider,
      Provider<ProviderBinding> providerBindingProvider,
      Provider<NegatedEncryptedSystemFilePredicate> negatedEncryptedSystemFilePredicateProvider,
      Provider<HandleFactory> handleFactoryProvider, Provider<HandleBinding> handleBindingProvider) {
    return new KeyedFactoryFactory(fileFlagPredicateProvider, providerBindingProvider, negatedEncryptedSystemFilePredicateProvider, handleFactoryProvider, handleBindingProvider);
  }

  // Static path for ready dependencies. The result is passed through Preconditions.checkNotNullFromProvides.
  public static KeyedFactory provideKeyedFactory(FileFlagPredicate fileFlagPredicate,
      ProviderBinding providerBinding, NegatedEncryptedSystemFilePredicate negatedEncryptedSystemFilePredicate,
      HandleFactory handleFactory, HandleBinding handleBinding) {
    // The builder function is reached through FilterModule.Companion, so no FilterModule instance
    // is needed here; a null from createFilterFactory throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(FilterModule.Companion.createFilterFactory(fileFlagPredicate, providerBinding, negatedEncryptedSystemFilePredicate, handleFactory, handleBinding));
  }
}
