/*
 * Singleton Dagger factory whose get() and createFilter() each return a new TextSourceFilter.
 */
package app.filter2;

public final class SourceFilterFactory implements dagger.internal.Factory
{
    public static SourceFilterFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static TextSourceFilter createFilter() {
        return new TextSourceFilter();
    }

    @Override
    public TextSourceFilter get() {
        return createFilter();
    }

    /**
     * INSTANCE is built once, when the first getInstance call initializes this holder class.
     */
    private static abstract class InstanceHolder {

        private static final SourceFilterFactory INSTANCE = new SourceFilterFactory();

        static SourceFilterFactory getInstance() {
            return INSTANCE;
        }
    }
}
