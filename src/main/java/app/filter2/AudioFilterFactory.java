/*
 * Dagger factory for AudioExtensionFilter: the factory itself is shared, but each get() or
 * createFilter() call returns a new filter.
 */
package app.filter2;

public final class AudioFilterFactory implements dagger.internal.Factory
{
    public static AudioFilterFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static AudioExtensionFilter createFilter() {
        return new AudioExtensionFilter();
    }

    @Override
    public AudioExtensionFilter get() {
        return createFilter();
    }

    /**
     * INSTANCE is built once, when the first getInstance call loads this holder class.
     */
    private static abstract class InstanceHolder {

        private static final AudioFilterFactory INSTANCE = new AudioFilterFactory();

        static AudioFilterFactory getInstance() {
            return INSTANCE;
        }
    }
}
