package app.analytics2;

import app.converters.ParamConverter;

/**
 * Supplies the primary, secondary and fallback parameter converters.
 */
public interface ProviderSet {
    ParamConverter getPrimary();
    ParamConverter getSecondary();
    ParamConverter getFallback();
}
