package app.list.items;

import crypto.FactoryWrapper;
import crypto.Observable;

/**
 * Adapts ItemViewCreator to the ItemViewFactory interface.
 */
public final class DelegatingItemViewFactory implements ItemViewFactory {
    private final ItemViewCreator factory;

    DelegatingItemViewFactory(ItemViewCreator ItemViewCreator) {
        this.factory = ItemViewCreator;
    }

    /**
     * Wrapped with FactoryWrapper so callers receive it as an Observable.
     */
    public static Observable create(ItemViewCreator ItemViewCreator) {
        return FactoryWrapper.create(new DelegatingItemViewFactory(ItemViewCreator));
    }

    @Override 
    public ChunkRequestPlanner createItemView(int i) {
        return factory.createItemView(i);
    }
}
