/*
 * Predicate deciding whether an external resource is available for an object.
 */
package com.sellalin.zuzik.itemsview.recyclerview.interfaces;

public interface ExternalResourceAvailability<T> {
    boolean isAvailable(T obj);
}
