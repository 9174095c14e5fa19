package app.factory;

import Ap.e_2;

/**
 * Combines the notification and privacy policy restrictions into one, building both parts fresh on
 * every get().
 */
public final class PairFactory implements e_2<CombinedAccessRestriction> {
  private final Qr.a_2<NotificationsPermissionAccessRestriction> firstProvider;

  private final Qr.a_2<PrivacyPolicyAccessRestriction> secondProvider;

  public PairFactory(Qr.a_2<NotificationsPermissionAccessRestriction> firstProvider,
      Qr.a_2<PrivacyPolicyAccessRestriction> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static PairFactory create(
      Qr.a_2<NotificationsPermissionAccessRestriction> firstProvider,
      Qr.a_2<PrivacyPolicyAccessRestriction> secondProvider) {
    return new PairFactory(firstProvider, secondProvider);
  }

  public static CombinedAccessRestriction newPair(NotificationsPermissionAccessRestriction arg0,
      PrivacyPolicyAccessRestriction arg1) {
    return new CombinedAccessRestriction(arg0, arg1);
  }

  @Override
  public CombinedAccessRestriction get() {
    // The first provider is asked before the second, since Java evaluates arguments left to right.
    CombinedAccessRestriction instance = newPair(firstProvider.get(), secondProvider.get());
    return instance;
  }
}
