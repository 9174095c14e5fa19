/*
 * Empty abstract base type for page formats, with no members.
 */
package app.pager2;

public abstract class PageFormat {
}
