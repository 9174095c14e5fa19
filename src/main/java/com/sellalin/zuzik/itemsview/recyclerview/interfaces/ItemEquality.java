/*
 * Pluggable two-argument equality test for items, separate from their equals method.
 */
package com.sellalin.zuzik.itemsview.recyclerview.interfaces;

public interface ItemEquality<T> {
    boolean isEqual(T o1, T o2);
}
