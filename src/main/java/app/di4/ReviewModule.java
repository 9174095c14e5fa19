/*
 * Exposes an InAppReviewRequester under the UserReview type by returning it unchanged.
 */
package app.di4;

import app.review.InAppReviewRequester;
import app.review.UserReview;

public class ReviewModule {
	UserReview adapt(InAppReviewRequester reviewRequester) {
		return reviewRequester;
	}
}
