/*
 * Declares an empty abstract class with no members to inherit or call.
 */
package app.di6;

public abstract class ModuleHolder
{
}
