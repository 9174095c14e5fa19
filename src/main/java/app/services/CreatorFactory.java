/*
 * Creates a DeleteResultHandler for a debug-build flag given at call time.
 */
package app.services;

public interface CreatorFactory {
	DeleteResultHandler create(boolean debugBuild);
}
