/*
 * Represents a feature-loading outcome as one of three nested state classes: not loaded, loaded
 * holding its Features, or failed holding the Throwable; each field is final, so a state never
 * changes once built.
 */
package com.belnonex.evmelix.core.manager.interfaces;

import com.belnonex.evmelix.core.api.dal.Features;

public interface FeatureLoaderState {

    class NotLoaded implements FeatureLoaderState {
    }

    class Loaded implements FeatureLoaderState {
        public final Features features;

        public Loaded(Features features) {
            this.features = features;
        }
    }

    class ErrorLoading implements FeatureLoaderState {
        public final Throwable error;

        public ErrorLoading(Throwable error) {
            this.error = error;
        }
    }

}
