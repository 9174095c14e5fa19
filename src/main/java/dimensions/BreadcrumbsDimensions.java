package dimensions;

/**
 * The start and end padding, in pixels, of the breadcrumbs bar.
 */
public interface BreadcrumbsDimensions {
    int getStartPadding();

    int getEndPadding();
}
