/*
 * Hands out ids from one shared static counter; the first call returns 12.
 */
package app.notify.manager;

public abstract class IdGenerator
{
	private static int idCounter = 11;

	public static int nextId()
	{
		return ++IdGenerator.idCounter;
	}
}
