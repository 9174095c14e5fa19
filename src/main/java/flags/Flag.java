/*
 * Declares one boolean query, isActive, for on/off switches.
 */
package flags;

public interface Flag
{
    boolean isActive();
}
