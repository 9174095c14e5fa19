/*
 * Dagger factory that builds a new BrokenEncryptedPathFilter on each get(). Its single argument
 * comes from the stored provider, cast to UnencryptedHiddenFilter.
 */
package app.upload.factory2;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.encrypt.filter.UnencryptedHiddenFilter;

public final class ConfigModelFactory implements Factory {

  private final Provider brokenEncryptedPathPredicateProvider;

  public ConfigModelFactory(Provider brokenEncryptedPathPredicateProvider) {
    this.brokenEncryptedPathPredicateProvider = brokenEncryptedPathPredicateProvider;
  }

  public static ConfigModelFactory create(Provider brokenEncryptedPathPredicateProvider) {
    return new ConfigModelFactory(brokenEncryptedPathPredicateProvider);
  }

  /**
   * Proxies {@link BrokenEncryptedPathFilter#BrokenEncryptedPathFilter(UnencryptedHiddenFilter)}.
   */
  public static BrokenEncryptedPathFilter newModel(UnencryptedHiddenFilter brokenEncryptedPathPredicate) {
    return new BrokenEncryptedPathFilter(brokenEncryptedPathPredicate);
  }

  @Override
  public BrokenEncryptedPathFilter get() {
    // A provider that yields anything other than an UnencryptedHiddenFilter fails here with
    // ClassCastException. The static newModel lets callers that already hold the filter skip the
    // provider.
    return newModel((UnencryptedHiddenFilter) brokenEncryptedPathPredicateProvider.get());
  }
}
