/*
 * Adapts ItemViewCreator to the ItemViewFactory interface. Each createItemView call passes its int
 * straight through, so the creator's provider is queried once per call.
 */
package app.list.items;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class DelegatingItemViewFactory implements ItemViewFactory {
    private final ItemViewCreator factory;

    DelegatingItemViewFactory(ItemViewCreator ItemViewCreator) {
        this.factory = ItemViewCreator;
    }

    /**
     * Wrapped with InstanceFactory so callers receive it as a Provider.
     */
    public static Provider create(ItemViewCreator ItemViewCreator) {
        return InstanceFactory.create(new DelegatingItemViewFactory(ItemViewCreator));
    }

    @Override 
    public ChunkRequestPlanner createItemView(int i) {
        return factory.createItemView(i);
    }
}
