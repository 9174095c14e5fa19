/*
 * Generic alias of Predicate that adds no members, so filters share one named type.
 */
package app.upload.factory2;

import app.filter4.Predicate;

public interface ItemFilter<T> extends Predicate<T> {}
