/*
 * Orders objects by trying comparators in the given order, so each later one only breaks ties left
 * by the earlier ones.
 */
package app.util.comparators;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class ChainedComparator implements Comparator {
    private final List<Comparator> comparators;

    public ChainedComparator(Comparator... comparators) {
        this.comparators = Arrays.asList(comparators);
    }

    public int compare(Object first, Object second) {
        // The first nonzero result wins; if all tie, or none were given, the objects compare
        // equal.
        for (Comparator comparator : this.comparators) {
            int compare = comparator.compare(first, second);
            if (compare != 0) {
                return compare;
            }
        }
        return 0;
    }
}
