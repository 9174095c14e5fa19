/*
 * Declares a single check that reports whether a value meets a condition.
 */
package com.syvera.utils

interface Predicate<T> {
    fun satisfied(value: T): Boolean
}
