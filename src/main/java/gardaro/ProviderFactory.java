package gardaro;

import dagger.internal.Factory;

/**
 * Hands out one shared factory instance, but every get() still builds a fresh
 * GardaroActionMapper.
 */
public final class ProviderFactory implements Factory<GardaroActionMapper> {
    public static ProviderFactory getInstance() {
        return Holder.getInstance();
    }

    public static GardaroActionMapper create() {
        return new GardaroActionMapper();
    }

    @Override
    public GardaroActionMapper get() {
        return create();
    }

    /**
     * The holder class is initialised only on first use, so the shared instance is created lazily
     * and once.
     */
    private static abstract class Holder {
        private static final ProviderFactory instance = new ProviderFactory();
        static ProviderFactory getInstance() {
            return instance;
        }
    }
}
