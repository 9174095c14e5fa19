/*
 * Declares an abstract class with no members that cannot be instantiated on its own.
 */
package app.common;

public abstract class EmptyBase {
}
