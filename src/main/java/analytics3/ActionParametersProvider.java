/*
 * Supplies a new, empty ActionParameters from each get call, acting as a CategorySearchProvider.
 */
package analytics3;

import provider.CategorySearchProvider;

public final class ActionParametersProvider implements CategorySearchProvider<ActionParameters> {
    @Override // provider.CategorySearchProvider
    public ActionParameters get() {
        return new ActionParameters();
    }
}
