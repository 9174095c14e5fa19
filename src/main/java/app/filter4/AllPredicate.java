/*
 * Combines predicates with logical AND. test stops at the first predicate that rejects the item,
 * and with no predicates it accepts every item.
 */
package app.filter4;

import java.util.Arrays;
import java.util.List;

public class AllPredicate implements Predicate {
    private final List<Predicate> predicates;

    public AllPredicate(Predicate... filters) {
        predicates = Arrays.asList(filters);
    }

    @Override
    public boolean test(Object item) {
        for (Predicate predicate : predicates) {
            if (!predicate.test(item)) {
                return false;
            }
        }
        return true;
    }
}
