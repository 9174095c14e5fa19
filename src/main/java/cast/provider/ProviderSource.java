package cast.provider;

import settings.DefaultSettings;

/**
 * Source of the settings object handed out as the provider.
 */
public interface ProviderSource {

    DefaultSettings getProvider();

}
