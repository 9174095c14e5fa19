/*
 * Re-exports the overlay's dimension resource ids; they are ids to resolve through Resources, not
 * pixel sizes.
 */
package res;

import com.belnonex.evmelix.R;

/**
 * Dimensions of the scanner's polygon overlay (io.gallero.sdk.ui.PolygonView).
 */
public final class Dimen {
    public static final int cornerRadius = R.dimen.scan_polygon_corner_radius;
    public static final int strokeWidth = R.dimen.scan_polygon_stroke_width;
    public static final int autoSnappingProgressStrokeWidth = R.dimen.scan_polygon_auto_snapping_progress_stroke_width;

    private Dimen() {
    }
}
