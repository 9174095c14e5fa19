/*
 * Two-valued setting, FINITE or INFINITE, for page limits.
 */
package app.pager2;

public enum PageLimit {
    FINITE,
    INFINITE
}
