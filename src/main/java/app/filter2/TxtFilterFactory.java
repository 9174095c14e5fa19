/*
 * Singleton Dagger factory whose get() and createFilter() each return a new TxtFilter.
 */
package app.filter2;

public final class TxtFilterFactory implements dagger.internal.Factory
{
    public static TxtFilterFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static TxtFilter createFilter() {
        return new TxtFilter();
    }

    @Override
    public TxtFilter get() {
        return createFilter();
    }

    /**
     * INSTANCE is built once, when the first getInstance call initializes this holder class.
     */
    private static abstract class InstanceHolder {

        private static final TxtFilterFactory INSTANCE = new TxtFilterFactory();

        static TxtFilterFactory getInstance() {
            return INSTANCE;
        }
    }
}
