/*
 * Dagger factory for the argument-free SearchFilePredicate; the factory itself is a single shared
 * instance, but each get() still returns a new predicate.
 */
package com.belnonex.evmelix.predicate.file_info;

import dagger.internal.Factory;

public final class SearchFilePredicate_Factory implements Factory<SearchFilePredicate> {
    @Override
    public SearchFilePredicate get() {
        return newInstance();
    }

    public static SearchFilePredicate_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SearchFilePredicate newInstance() {
        return new SearchFilePredicate();
    }

    /**
     * Holder idiom: the JVM creates INSTANCE when this class is first used, which happens only
     * inside create(), and class initialisation makes that thread-safe without locks.
     */
    private static final class InstanceHolder {
        private static final SearchFilePredicate_Factory INSTANCE = new SearchFilePredicate_Factory();
    }
}
