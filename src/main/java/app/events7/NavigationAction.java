/*
 * Marker interface with no methods, implemented by the view action classes.
 */
package app.events7;

public interface NavigationAction {
}
