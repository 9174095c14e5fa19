package app.di4;

import app.review.InAppReviewRequester;
import app.review.UserReview;

/**
 * Factory for UserReview; it passes the InAppReviewRequester through ReviewModule.adapt, which
 * returns that same object.
 */
public final class UserReviewFactory implements Ap.e_2<UserReview> {
  private final ReviewModule module;

  private final Qr.a_2<InAppReviewRequester> provider;

  public UserReviewFactory(ReviewModule module, Qr.a_2<InAppReviewRequester> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UserReview get() {
    return provideUserReview(module, provider.get());
  }

  public static UserReviewFactory create(ReviewModule module,
      Qr.a_2<InAppReviewRequester> provider) {
    return new UserReviewFactory(module, provider);
  }

  public static UserReview provideUserReview(ReviewModule instance, InAppReviewRequester dependency) {
    return Ap.h_2.d(instance.adapt(dependency));
  }
}
