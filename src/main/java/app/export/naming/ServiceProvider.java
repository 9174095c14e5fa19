/*
 * Stateless factory that returns a new PdfFileNamer on each get() or createService call; its
 * single instance lives in a nested holder class, created when getInstance first loads that class.
 */
package app.export.naming;

import dagger.internal.Factory;

public final class ServiceProvider implements Factory {

    public static ServiceProvider getInstance() {
        return Holder.getInstance();
    }

    public static PdfFileNamer createService() {
        return new PdfFileNamer();
    }

    @Override
    public PdfFileNamer get() {
        return createService();
    }

    private static abstract class Holder {
        private static final ServiceProvider instance = new ServiceProvider();

        static ServiceProvider getInstance() {
            return instance;
        }
    }
}
