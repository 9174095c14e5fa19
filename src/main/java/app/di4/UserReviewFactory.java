/*
 * Provides a UserReview by passing an InAppReviewRequester to ReviewModule.adapt, which returns
 * the same object under the UserReview type; get() resolves the requester from its Provider on
 * every call.
 */
package app.di4;

import app.review.InAppReviewRequester;
import app.review.UserReview;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserReviewFactory implements Factory<UserReview> {
  private final ReviewModule module;

  private final Provider<InAppReviewRequester> provider;

  public UserReviewFactory(ReviewModule module, Provider<InAppReviewRequester> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UserReview get() {
    return provideUserReview(module, provider.get());
  }

  public static UserReviewFactory create(ReviewModule module,
      Provider<InAppReviewRequester> provider) {
    return new UserReviewFactory(module, provider);
  }

  public static UserReview provideUserReview(ReviewModule instance, InAppReviewRequester dependency) {
    // adapt is package-private, so this call compiles only because both classes are in the app.di4
    // package.
    return Preconditions.checkNotNullFromProvides(instance.adapt(dependency));
  }
}
