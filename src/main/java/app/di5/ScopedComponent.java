package app.di5;

import app.filter4.Predicate;

/**
 * Marker type combining scope with the Predicate contract.
 */
public interface ScopedComponent extends Predicate {
}
