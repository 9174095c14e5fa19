/*
 * Load outcome of a folder row; CANT_ACCESS disables the row's auto-upload switch.
 */
package app.upload9;

public enum ItemState {
    LOADING,
    RESULT_OK,
    CANT_ACCESS
}
