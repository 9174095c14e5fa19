/*
 * Dagger factory that builds a RestrictionSet from auth, content and preference policies. Each get
 * call pulls one value from each held provider, casts it to its policy type and passes the three
 * to the static request method.
 */
package access.restriction;

import access.AuthAccessPolicy;
import access.ContentAccessPolicy;
import access.PreferenceAccessPolicy;

public final class RequestFactory implements dagger.internal.Factory {
  private final javax.inject.Provider access;

  private final javax.inject.Provider content;

  private final javax.inject.Provider preference;

  public RequestFactory(javax.inject.Provider access2, javax.inject.Provider content2, javax.inject.Provider preference2) {
    this.access = access2;
    this.content = content2;
    this.preference = preference2;
  }

  public static RequestFactory create(javax.inject.Provider access2, javax.inject.Provider content2, javax.inject.Provider preference2) {
    return new RequestFactory(access2, content2, preference2);
  }

  /**
   * Builds a fresh RestrictionSet on every call, and nothing is cached, so two get calls give two
   * distinct sets.
   */
  public static RestrictionSet request(AuthAccessPolicy access2, ContentAccessPolicy content2, PreferenceAccessPolicy preference2) {
    return new RestrictionSet(access2, content2, preference2);
  }

  @Override
  public RestrictionSet get() {
    return request((AuthAccessPolicy) this.access.get(), (ContentAccessPolicy) this.content.get(), (PreferenceAccessPolicy) this.preference.get());
  }
}
