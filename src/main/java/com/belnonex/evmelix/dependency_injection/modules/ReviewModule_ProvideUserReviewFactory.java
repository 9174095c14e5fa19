/*
 * Supplies the UserReview binding: get() obtains a GoogleInAppUserReview from its provider, then
 * passes it to the ReviewModule method through a static helper that throws if the result is null.
 * The module returns its argument as it is, so the object handed out is the one the provider gave.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.review.GoogleInAppUserReview;
import com.belnonex.evmelix.review.UserReview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewModule_ProvideUserReviewFactory implements Factory<UserReview> {
  private final ReviewModule module;

  private final Provider<GoogleInAppUserReview> userReviewProvider;

  public ReviewModule_ProvideUserReviewFactory(ReviewModule module,
      Provider<GoogleInAppUserReview> userReviewProvider) {
    this.module = module;
    this.userReviewProvider = userReviewProvider;
  }

  @Override
  public UserReview get() {
    // The provider is asked once per call; whether the same review object comes back each time
    // depends on how that provider is scoped.
    return provideUserReview(module, userReviewProvider.get());
  }

  public static ReviewModule_ProvideUserReviewFactory create(ReviewModule module,
      Provider<GoogleInAppUserReview> userReviewProvider) {
    // Only the module and provider are stored; nothing is resolved until get() is called.
    return new ReviewModule_ProvideUserReviewFactory(module, userReviewProvider);
  }

  public static UserReview provideUserReview(ReviewModule instance,
      GoogleInAppUserReview userReview) {
    // If the module returns null, checkNotNullFromProvides turns that into a NullPointerException
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideUserReview(userReview));
  }
}
