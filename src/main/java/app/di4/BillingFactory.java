/*
 * Shared, stateless factory whose get() returns LibraryProvisionFactory.provideBillingService(),
 * throwing NullPointerException when that is null; getInstance always returns the same object.
 */
package app.di4;

import app.common.BillingService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillingFactory implements Factory {
    public static BillingFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static BillingService provideBilling() {
        return (BillingService) Preconditions.checkNotNull(LibraryProvisionFactory.provideBillingService());
    }

    @Override
    public BillingService get() {
        return provideBilling();
    }

    /**
     * Lazy holder: the instance is created on the first getInstance call, once, under the JVM's
     * class-initialization lock.
     */
    private static abstract class InstanceHolder {
        private static final BillingFactory instance = new BillingFactory();

        static BillingFactory getInstance() {
            return instance;
        }
    }
}
