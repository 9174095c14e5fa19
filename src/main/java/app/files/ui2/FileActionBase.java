/*
 * Declares an empty abstract base type with no fields or methods.
 */
package app.files.ui2;

public abstract class FileActionBase {
}
