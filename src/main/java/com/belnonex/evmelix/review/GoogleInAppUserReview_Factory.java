/*
 * Dagger factory with no dependencies that creates in-app review objects.
 */
package com.belnonex.evmelix.review;

import dagger.internal.Factory;

public final class GoogleInAppUserReview_Factory implements Factory<GoogleInAppUserReview> {

    /**
     * The holder class delays building the shared factory until create is first called, and class
     * initialization ensures there is only one.
     */
    private static final class InstanceHolder {
        private static final GoogleInAppUserReview_Factory INSTANCE = new GoogleInAppUserReview_Factory();
    }

    @Override
    public GoogleInAppUserReview get() {
        // Returns a new review object on every call; only the factory itself is shared.
        return newInstance();
    }

    public static GoogleInAppUserReview_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static GoogleInAppUserReview newInstance() {
        return new GoogleInAppUserReview();
    }
}
