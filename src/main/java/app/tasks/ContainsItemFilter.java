package app.tasks;

import app.filter4.Predicate;
import app.model.FileInfo;

/**
 * Accepts an item only if it is currently held in the given list, compared with equals.
 */
public class ContainsItemFilter implements Predicate<FileInfo> {private final ObserverList items;


    public ContainsItemFilter(final ObserverList items) {this.items = items;}

    @Override
    public boolean test(final FileInfo item) { return contains2(item); }

    public boolean contains2(final FileInfo value) { return items.getObservers().contains(value); }
}
