package app.di4;

import app.account.Account;
import app.session3.ContentSupplier;

/**
 * The Account is built by ConfigModule from the supplied ContentSupplier.
 */
public final class AccountFactory implements Ap.e_2 {
  private final ConfigModule module;

  private final Qr.a_2 contentSupplierProvider;

  public AccountFactory(ConfigModule module,
      Qr.a_2 contentSupplierProvider) {
    this.module = module;
    this.contentSupplierProvider = contentSupplierProvider;
  }

  @Override
  public Account get() {
    // A new supplier is read on each call and passed to the module.
    return provideAccount(module, (ContentSupplier) contentSupplierProvider.get());
  }

  public static AccountFactory create(ConfigModule module,
      Qr.a_2 contentSupplierProvider) {
    return new AccountFactory(module, contentSupplierProvider);
  }

  public static Account provideAccount(ConfigModule instance, ContentSupplier contentSupplier) {
    return (Account) Ap.h_2.d(instance.provideAccount(contentSupplier));
  }
}
