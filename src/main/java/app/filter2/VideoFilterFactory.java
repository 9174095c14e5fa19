/*
 * Singleton Dagger factory whose get() and createFilter() each return a new VideoExtensionFilter.
 */
package app.filter2;

public final class VideoFilterFactory implements dagger.internal.Factory
{
    public static VideoFilterFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static VideoExtensionFilter createFilter() {
        return new VideoExtensionFilter();
    }

    @Override
    public VideoExtensionFilter get() {
        return createFilter();
    }

    /**
     * INSTANCE is built once, when the first getInstance call initializes this holder class.
     */
    private static abstract class InstanceHolder {

        private static final VideoFilterFactory INSTANCE = new VideoFilterFactory();

        static VideoFilterFactory getInstance() {
            return INSTANCE;
        }
    }
}
