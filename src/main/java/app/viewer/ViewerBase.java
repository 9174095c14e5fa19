/*
 * Empty abstract class with no members.
 */
package app.viewer;

public abstract class ViewerBase {}
