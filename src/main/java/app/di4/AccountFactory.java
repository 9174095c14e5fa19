/*
 * Supplies an Account for injection by taking a ContentSupplier from its provider and passing it
 * to ConfigModule.provideAccount. get() fetches the supplier again on every call and then
 * delegates to the static provideAccount. That static method turns a null result from the module
 * into a NullPointerException through Preconditions.checkNotNullFromProvides.
 */
package app.di4;

import app.account.Account;
import app.session3.ContentSupplier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountFactory implements Factory {
  private final ConfigModule module;

  private final Provider contentSupplierProvider;

  public AccountFactory(ConfigModule module,
      Provider contentSupplierProvider) {
    this.module = module;
    this.contentSupplierProvider = contentSupplierProvider;
  }

  @Override
  public Account get() {
    // The raw provider's value is cast to ContentSupplier, so a provider bound to another type
    // fails here with ClassCastException.
    return provideAccount(module, (ContentSupplier) contentSupplierProvider.get());
  }

  public static AccountFactory create(ConfigModule module,
      Provider contentSupplierProvider) {
    return new AccountFactory(module, contentSupplierProvider);
  }

  public static Account provideAccount(ConfigModule instance, ContentSupplier contentSupplier) {
    return (Account) Preconditions.checkNotNullFromProvides(instance.provideAccount(contentSupplier));
  }
}
