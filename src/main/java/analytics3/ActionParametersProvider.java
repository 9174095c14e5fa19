package analytics3;

import providers.CategorySearchProvider;

/**
 * Each get returns a new, empty ActionParameters.
 */
public final class ActionParametersProvider implements CategorySearchProvider {
    @Override // providers.CategorySearchProvider
    public ActionParameters get() {
        return new ActionParameters();
    }
}
