/*
 * Singleton Dagger factory whose get() and createFilter() each return a new PdfFilter.
 */
package app.filter2;

public final class PdfFilterFactory implements dagger.internal.Factory
{
    public static PdfFilterFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static PdfFilter createFilter() {
        return new PdfFilter();
    }

    @Override
    public PdfFilter get() {
        return createFilter();
    }

    /**
     * INSTANCE is built once, when the first getInstance call initializes this holder class.
     */
    private static abstract class InstanceHolder {

        private static final PdfFilterFactory INSTANCE = new PdfFilterFactory();

        static PdfFilterFactory getInstance() {
            return INSTANCE;
        }
    }
}
