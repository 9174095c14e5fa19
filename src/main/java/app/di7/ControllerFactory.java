/*
 * Creates a ZipFileName around the given SegmentedPath delegate.
 */
package app.di7;

public interface ControllerFactory {
    ZipFileName create(SegmentedPath delegate);
}
