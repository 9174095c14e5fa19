/*
 * A Predicate over T with no members beyond the ones it inherits.
 */
package predicates;

import app.filter4.Predicate;

public interface ContentLoaderContract<T> extends Predicate<T> {}
