/*
 * Builds PrefixPathMapper in the Dagger factory style. get resolves the stored provider on each
 * call, casts the result to PathProvider, and wraps it through newInstance, so every get returns a
 * new mapper bound to the PathProvider the provider currently returns.
 */
package path.mapping;

import dagger.internal.Factory;
import javax.inject.Provider;
import settings.keys.PathProvider;

public final class PrefixPathMapperFactory implements Factory
{
    private final Provider provider;

    public PrefixPathMapperFactory(Provider provider)
    {
        this.provider = provider;
    }

    public static PrefixPathMapperFactory create(Provider provider)
    {
        return new PrefixPathMapperFactory(provider);
    }

    public static PrefixPathMapper newInstance(PathProvider pathProvider)
    {
        return new PrefixPathMapper(pathProvider);
    }

    @Override public PrefixPathMapper get()
    {
        return newInstance((PathProvider) provider.get());
    }
}
