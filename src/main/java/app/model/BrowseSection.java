/*
 * Enumerates four fixed browse sections as plain constants that carry no extra data.
 */
package app.model;

public enum BrowseSection {
    FOLDER,
    FAVORITES,
    SHARES,
    SEARCH
}
