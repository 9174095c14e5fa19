package app.filter2;

/**
 * Singleton factory; every get() returns a new ProviderBase.
 */
public final class ProviderFactory implements dagger.internal.Factory
{
    public static ProviderFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static ProviderBase createInstance() {
        return new ProviderBase();
    }

    @Override
    public ProviderBase get() {
        return createInstance();
    }

    /**
     * Lazy singleton initialised thread-safely on first access.
     */
    private static abstract class InstanceHolder {

        private static final ProviderFactory INSTANCE = new ProviderFactory();

        static ProviderFactory getInstance() {
            return INSTANCE;
        }
    }
}
