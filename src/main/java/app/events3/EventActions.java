/*
 * Three no-argument commands, start, stop and cancel, for implementations to carry out.
 */
package app.events3;

public interface EventActions
{
	void start();

	void stop();

	void cancel();
}
