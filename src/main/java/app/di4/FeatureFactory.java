/*
 * Abstract holder of one static method that returns LibraryProvisionFactory's ResultFactory and
 * rejects null.
 */
package app.di4;

import app.processing.ResultFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FeatureFactory implements Factory {
    public static ResultFactory provideFeature() {
        return (ResultFactory) Preconditions.checkNotNull(LibraryProvisionFactory.provideResultFactory());
    }
}
