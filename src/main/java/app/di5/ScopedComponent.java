package app.di5;

import app.filter4.Predicate;

/**
 * Marker type combining scope with the Predicate contract.
 *
 * @param <T> the item tested
 */
public interface ScopedComponent<T> extends Predicate<T> {
}
