/*
 * Predicate deciding whether a given object may be selected.
 */
package com.sellalin.zuzik.itemsview.recyclerview.interfaces;

public interface ItemSelectionAvailability<T> {
    boolean available(T obj);
}
