/*
 * Reports whether a limited resource is available and gives a count for it.
 */
package app.limits2;

public interface ResourceLimits {
	boolean isAvailable();
	int getCount();
}
