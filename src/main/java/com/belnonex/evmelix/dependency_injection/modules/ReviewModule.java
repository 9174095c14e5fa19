/*
 * Binds the UserReview interface to the GoogleInAppUserReview the injector supplies, returning
 * that object unchanged.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.review.GoogleInAppUserReview;
import com.belnonex.evmelix.review.UserReview;

import dagger.Provides;

@dagger.Module
public class ReviewModule {
    @Provides
    UserReview provideUserReview(GoogleInAppUserReview userReview) {
        return userReview;
    }
}
