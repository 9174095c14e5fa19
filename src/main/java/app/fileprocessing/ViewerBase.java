/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.fileprocessing;

public abstract class ViewerBase {
}
