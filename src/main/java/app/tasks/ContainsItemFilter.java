/*
 * Predicate that accepts a file only while it is in the given ObserverList, compared through the
 * list's contains and so through FileInfo2 equals.
 */
package app.tasks;

import app.filter4.Predicate;
import app.model.FileInfo2;

public class ContainsItemFilter implements Predicate<FileInfo2> {private final ObserverList items;


    public ContainsItemFilter(final ObserverList items) {this.items = items;}

    @Override
    public boolean test(final FileInfo2 item) { return contains2(item); }

    public boolean contains2(final FileInfo2 value) { return items.getObservers().contains(value); }
}
