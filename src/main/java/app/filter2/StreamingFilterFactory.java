/*
 * Singleton Dagger factory whose get() and createFilter() each return a new StreamingVideoFilter.
 */
package app.filter2;

public final class StreamingFilterFactory implements dagger.internal.Factory
{
    public static StreamingFilterFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static StreamingVideoFilter createFilter() {
        return new StreamingVideoFilter();
    }

    @Override
    public StreamingVideoFilter get() {
        return createFilter();
    }

    /**
     * INSTANCE is built once, when the first getInstance call initializes this holder class, and
     * is then shared by all callers.
     */
    private static abstract class InstanceHolder {

        private static final StreamingFilterFactory INSTANCE = new StreamingFilterFactory();

        static StreamingFilterFactory getInstance() {
            return INSTANCE;
        }
    }
}
