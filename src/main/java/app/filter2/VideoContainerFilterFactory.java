/*
 * Singleton Dagger factory whose get() and createFilter() each return a new VideoContainerFilter.
 */
package app.filter2;

public final class VideoContainerFilterFactory implements dagger.internal.Factory
{
    public static VideoContainerFilterFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static VideoContainerFilter createFilter() {
        return new VideoContainerFilter();
    }

    @Override
    public VideoContainerFilter get() {
        return createFilter();
    }

    /**
     * INSTANCE is built once, when the first getInstance call initializes this holder class, and
     * is then shared by all callers.
     */
    private static abstract class InstanceHolder {

        private static final VideoContainerFilterFactory INSTANCE = new VideoContainerFilterFactory();

        static VideoContainerFilterFactory getInstance() {
            return INSTANCE;
        }
    }
}
