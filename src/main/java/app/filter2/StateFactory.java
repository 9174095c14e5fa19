/*
 * Singleton Dagger factory whose get() and createInstance() each return a new
 * SupportedExtensionFilter.
 */
package app.filter2;

public final class StateFactory implements dagger.internal.Factory
{
    public static StateFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static SupportedExtensionFilter createInstance() {
        return new SupportedExtensionFilter();
    }

    @Override
    public SupportedExtensionFilter get() {
        return createInstance();
    }

    /**
     * INSTANCE is built once, when the first getInstance call initializes this holder class.
     */
    private static abstract class InstanceHolder {

        private static final StateFactory INSTANCE = new StateFactory();

        static StateFactory getInstance() {
            return INSTANCE;
        }
    }
}
