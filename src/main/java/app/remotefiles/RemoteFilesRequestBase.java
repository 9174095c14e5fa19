/*
 * An empty abstract base class with no members or behavior.
 */
package app.remotefiles;

public abstract class RemoteFilesRequestBase {
}
