/*
 * Builds a CombinedAccessRestriction from a notifications-permission restriction and a
 * privacy-policy restriction, each taken from its own provider. get() builds a new object on every
 * call and caches nothing.
 */
package app.factory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PairFactory implements Factory<CombinedAccessRestriction> {
  private final Provider<NotificationsPermissionAccessRestriction> firstProvider;

  private final Provider<PrivacyPolicyAccessRestriction> secondProvider;

  public PairFactory(Provider<NotificationsPermissionAccessRestriction> firstProvider,
      Provider<PrivacyPolicyAccessRestriction> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static PairFactory create(
      Provider<NotificationsPermissionAccessRestriction> firstProvider,
      Provider<PrivacyPolicyAccessRestriction> secondProvider) {
    return new PairFactory(firstProvider, secondProvider);
  }

  /**
   * Builds the same pair directly from ready instances, with no providers involved.
   */
  public static CombinedAccessRestriction newPair(NotificationsPermissionAccessRestriction arg0,
      PrivacyPolicyAccessRestriction arg1) {
    return new CombinedAccessRestriction(arg0, arg1);
  }

  @Override
  public CombinedAccessRestriction get() {
    // The first provider is asked before the second, and each get() may receive fresh instances
    // from both.
    CombinedAccessRestriction instance = newPair(firstProvider.get(), secondProvider.get());
    return instance;
  }
}
