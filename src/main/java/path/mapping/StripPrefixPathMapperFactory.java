/*
 * Builds StripPrefixPathMapper in the Dagger factory style. get resolves the stored provider on
 * each call, casts the result to PathProvider, and wraps it through newInstance, so every get
 * returns a new mapper bound to the PathProvider the provider currently returns.
 */
package path.mapping;

import dagger.internal.Factory;
import javax.inject.Provider;
import settings.keys.PathProvider;

public final class StripPrefixPathMapperFactory implements Factory
{
    private final Provider provider;

    public StripPrefixPathMapperFactory(Provider provider)
    {
        this.provider = provider;
    }

    public static StripPrefixPathMapperFactory create(Provider provider)
    {
        return new StripPrefixPathMapperFactory(provider);
    }

    public static StripPrefixPathMapper newInstance(PathProvider pathProvider)
    {
        return new StripPrefixPathMapper(pathProvider);
    }

    @Override public StripPrefixPathMapper get()
    {
        return newInstance((PathProvider) provider.get());
    }
}
