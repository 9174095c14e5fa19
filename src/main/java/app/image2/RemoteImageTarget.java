/*
 * ImageTarget subtype that declares no members of its own.
 */
package app.image2;

public interface RemoteImageTarget extends ImageTarget {
}
