package com.belnonex.evmelix.loading.camera_upload.predicate;

import com.belnonex.evmelix.core.interfaces.predicate.Predicate;

import java.util.Arrays;
import java.util.List;

/**
 * Satisfied when every one of the given predicates is satisfied; checking stops at the first one
 * that is not.
 */
public class CompositePredicate<T> implements Predicate<T> {
    private final List<Predicate<T>> predicates;

    @SafeVarargs
    public CompositePredicate(Predicate<T>... predicates) {
        this.predicates = Arrays.asList(predicates);
    }

    @Override
    public boolean satisfied(T object) {
        for (Predicate<T> predicate : predicates) {
            if (!predicate.satisfied(object)) {
                return false;
            }
        }
        return true;
    }
}
