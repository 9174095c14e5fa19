/*
 * Builds ProgressSourceImpl in the Dagger factory style. get resolves the stored provider on each
 * call, casts the result to ScreenMetrics, and hands it to newInstance, so every call yields a new
 * instance.
 */
package backup;

import dagger.internal.Factory;
import metrics.ScreenMetrics;
import javax.inject.Provider;

public final class ProgressSourceFactory implements Factory
{
    private final Provider provider;

    public ProgressSourceFactory(Provider supplier)
    {
        provider = supplier;
    }

    public static ProgressSourceFactory create(Provider supplier)
    {
        return new ProgressSourceFactory(supplier);
    }

    public static ProgressSourceImpl newInstance(ScreenMetrics source)
    {
        return new ProgressSourceImpl(source);
    }

    @Override public ProgressSourceImpl get()
    {
        return newInstance((ScreenMetrics) provider.get());
    }
}
