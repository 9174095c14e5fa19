/*
 * Creates a UniqueFileName around the given SegmentedPath.
 */
package app.di7;

public interface PresenterFactory {
    UniqueFileName create(SegmentedPath segmentedPath);
}
