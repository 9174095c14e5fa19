/*
 * Gives list items a type key used to match and report selections.
 */
package sort;

public interface Typed
{
    Object getType();
}
