/*
 * Maps the ScanPolygonView styleable to short names. polygonView is the attribute array to pass
 * when obtaining styled attributes, and each int is an index into the resulting TypedArray.
 */
package res;

import com.belnonex.evmelix.R;

/**
 * Attributes of the scanner's polygon overlay (io.gallero.sdk.ui.PolygonView).
 */
public final class Styleable {
    /**
     * An array rather than an int: it lists the attribute ids that the other constants index into.
     */
    public static final int[] polygonView = R.styleable.ScanPolygonView;
    public static final int fillColor = R.styleable.ScanPolygonView_scanPolygonFillColor;
    public static final int strokeColor = R.styleable.ScanPolygonView_scanPolygonStrokeColor;
    public static final int fillColorOK = R.styleable.ScanPolygonView_scanPolygonFillColorOK;
    public static final int strokeColorOK = R.styleable.ScanPolygonView_scanPolygonStrokeColorOK;
    /**
     * cornerRadius and strokeWidth share names with Dimen's constants, but here they are attribute
     * indexes, not dimension ids.
     */
    public static final int cornerRadius = R.styleable.ScanPolygonView_scanPolygonCornerRadius;
    public static final int strokeWidth = R.styleable.ScanPolygonView_scanPolygonStrokeWidth;
    public static final int autoSnappingProgressStrokeWidth = R.styleable.ScanPolygonView_scanPolygonAutoSnappingProgressStrokeWidth;
    public static final int autoSnappingProgressStrokeColor = R.styleable.ScanPolygonView_scanPolygonAutoSnappingProgressStrokeColor;
    public static final int drawShadows = R.styleable.ScanPolygonView_scanPolygonDrawShadows;

    private Styleable() {
    }
}
