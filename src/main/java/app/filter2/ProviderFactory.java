/*
 * Supplies NativeImageFormatPredicate objects for injection, either through the shared factory's
 * get() or through the static createInstance.
 */
package app.filter2;

import com.belnonex.evmelix.core.manager.predicate.NativeImageFormatPredicate;

/**
 * Singleton factory; every get() returns a new NativeImageFormatPredicate.
 */
public final class ProviderFactory implements dagger.internal.Factory
{
    public static ProviderFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static NativeImageFormatPredicate createInstance() {
        return new NativeImageFormatPredicate();
    }

    @Override
    public NativeImageFormatPredicate get() {
        return createInstance();
    }

    /**
     * The JVM initializes this holder once, on the first getInstance call, so every caller shares
     * the same factory.
     */
    private static abstract class InstanceHolder {

        private static final ProviderFactory INSTANCE = new ProviderFactory();

        static ProviderFactory getInstance() {
            return INSTANCE;
        }
    }
}
