package app.di4;

import app.processing.ResultFactory;
import inject.Factory;
import inject.ProvisionChecks;

/**
 * Static-only access to the ResultFactory from LibraryProvisionFactory. A null result fails in
 * checkNotNull.
 */
public abstract class FeatureFactory implements Factory {
    public static ResultFactory provideFeature() {
        return (ResultFactory) ProvisionChecks.checkNotNull(LibraryProvisionFactory.provideResultFactory());
    }
}
