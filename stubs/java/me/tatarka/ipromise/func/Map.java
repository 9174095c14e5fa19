/*
 * Stand-in for the me.tatarka.ipromise library, which no package registry serves. It keeps the
 * names and behaviour that the backup SDK (de.belnonex.backupsdk) uses, and nothing more.
 */
package me.tatarka.ipromise.func;

/** Turns a value into another value. */
public interface Map<T, R> {
    R map(T value);
}
