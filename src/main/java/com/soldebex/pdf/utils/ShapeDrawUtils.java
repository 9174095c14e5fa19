/*
 * Static helpers that draw annotation shapes and editing decorations onto an Android Canvas:
 * rectangles, ellipses, closed and open polylines, cloud borders, lines with text, selection
 * handles and line endings. Line endings are built by creating a LineEndingCalculator, orienting
 * it with setDirection, passing it with four output points to LineCreate.calculateLineEndingStyle,
 * and then tracing the style into a shared Path with drawLineEnding. The compute* helpers read and
 * overwrite the calculator's endPointCopy as a moving cursor. Callers pass in reusable Path and
 * Paint objects, and these methods reset the path and change the paint's path effect, style or
 * color, leaving those changes on the paint. The page-based drawers shift the canvas by the page
 * offset inside save/restore when PDFViewCtrl reports that one is needed.
 */
package com.soldebex.pdf.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.RectF;

import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.model.LineEndingStyle;
import com.soldebex.pdf.tools.CloudCreate;
import com.soldebex.pdf.tools.LineCreate;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.widget.ResizeHandles;

import java.util.ArrayList;

/**
 * Holds only static members plus the nested LineEndingCalculator; it is never instantiated here.
 */
public abstract class ShapeDrawUtils {
    /**
     * start and end may be any two opposite corners, because min/max rebuild the bounds. Example:
     * start (10,40), end (50,0) and borderWidth 4 give left 10, right 50, top 0 and bottom 40. The
     * interior is then filled over (14,4,46,36), and the border is stroked on (12,2,48,38).
     */
    public static void drawRectangle(Canvas canvas, PointF start, PointF end, float borderWidth, int drawInterior, int drawBorder, Paint interiorPaint, Paint paint, PathEffect dashPathEffect) {
        float left = Math.min(start.x, end.x);
        float right = Math.max(start.x, end.x);
        float top = Math.min(start.y, end.y);
        float bottom = Math.max(start.y, end.y);

        // The stroke is centred on its rect, so insetting by half the width puts the stroke's
        // outer edge on the bounding box.
        float borderAdjust = borderWidth / 2;

        // draw the rectangle interior filled
        if (drawInterior != 0) {
            // The fill is inset by the full border width, so it stays inside the stroke's inner
            // edge.
            canvas.drawRect(left + borderWidth, top + borderWidth, right - borderWidth, bottom - borderWidth, interiorPaint);
        }
        // draw the rectangle line
        if (drawBorder != 0) {
            paint.setPathEffect(dashPathEffect);
            // The dash effect is set only when the border is drawn, and it stays on the paint
            // after this call.
            canvas.drawRect(left + borderAdjust, top + borderAdjust, right - borderAdjust, bottom - borderAdjust, paint);
        }
    }

    /**
     * The arrowP1 group is forwarded as the end-ending points and the arrowP2 group as the
     * start-ending points of drawLineWithEndings. linePoint1 and linePoint2 come back filled with
     * the calculator's adjusted line ends, and the text is laid along those points.
     */
    public static void drawLineWithText(Canvas canvas, PointF start, PointF end, PointF linePoint1, PointF linePoint2,
                                        PointF arrowP1A, PointF arrowP1B, PointF arrowP1C, PointF arrowP1D,
                                        PointF arrowP2A, PointF arrowP2B, PointF arrowP2C, PointF arrowP2D,
                                        LineEndingStyle startEnding, LineEndingStyle endEnding,
                                        String text, Path path, Paint paint, PathEffect pathEffect,
                                        float borderScale, double magicNum) {

        // Draw the line with the endings
        drawLineWithEndings(canvas, start, end, linePoint1, linePoint2, arrowP1A, arrowP1B, arrowP1C, arrowP1D, arrowP2A, arrowP2B, arrowP2C, arrowP2D, startEnding, endEnding, path, paint, pathEffect, borderScale, magicNum);

        // Create a path for where the text should follow (just the line)
        path.reset();
        // The path already holds the drawn line and endings, and it was reset so that the text
        // follows a single straight segment between the adjusted ends.
        path.moveTo(linePoint1.x, linePoint1.y);
        path.lineTo(linePoint2.x, linePoint2.y);

        // Draw text on path
        drawTextOnPath(canvas, text, path, paint, magicNum);
    }

    /**
     * With edit permission, adjustedWidth equals half the border, so the rect matches the given
     * bounds exactly. Without permission, the rect grows by 1.5 times the border width on every
     * side and is dashed. The corner radius is half the border width in both cases.
     */
    public static void drawRoundRectOutline(Paint paint, Context context, Canvas canvas, float left, float top, float right, float bottom, boolean hasPermissionsToEdit) {

        // setup the different intervals that will be passed to the dash path effect
        float start = 4.5f;
        float end = 2.5f;
        // The interval values are passed through DensityUtils.dpToPx with the context before they
        // build the on/off dash pattern.
        float[] dashPattern = {DensityUtils.dpToPx(context, start), DensityUtils.dpToPx(context, end)};
        PathEffect pathEffect = new DashPathEffect(dashPattern, 0);

        paint.setStyle(Paint.Style.STROKE);

        // Both the stroke width and the padding are derived from this one value, so changing it
        // scales the outline and its spacing together.
        float borderWidth = DensityUtils.dpToPx(context, 2.2f);
        float borderSpacing = 1.5f * borderWidth;
        float borderWidthOver2 = borderWidth / 2;

        // On the permitted branch no path effect is set, so the paint keeps whatever effect it
        // already carried.
        float adjustedWidth;
        if (hasPermissionsToEdit) {
            // solid outline without extra padding
            paint.setColor(context.getResources().getColor(R.color.tools_annot_edit_line_shadow));
            paint.setStrokeWidth(borderWidth);
            adjustedWidth = borderWidthOver2;
        } else {
            // dashed outline with some extra padding
            adjustedWidth = borderSpacing + borderWidthOver2;
            paint.setColor(context.getResources().getColor(R.color.tools_annot_edit_line_shadow_no_permission));
            paint.setPathEffect(pathEffect);
            paint.setStrokeWidth(borderWidth * 1.1f);
        }

        // draw the round rect outline
        RectF rectF = new RectF(left - adjustedWidth + borderWidthOver2,
                top - adjustedWidth + borderWidthOver2,
                right + adjustedWidth - borderWidthOver2,
                bottom + adjustedWidth - borderWidthOver2);
        // Example: with a border width of B, the no-permission rect is (left-1.5B, top-1.5B,
        // right+1.5B, bottom+1.5B) and its corners are rounded by B/2.
        canvas.drawRoundRect(rectF, borderWidthOver2, borderWidthOver2, paint);
    }

    /**
     * Stroke width, style and path effect are saved and restored around the text draw. Text align
     * and text size stay as set here on the shared paint.
     */
    private static void drawTextOnPath(Canvas canvas, String text, Path path, Paint paint, double magicNum) {
        // to draw the text onto the path, we use the fill and stroke style with no width and the path effect to null
        float originalStrokeWidth = paint.getStrokeWidth();
        // The dash effect is cleared for the text so that glyph outlines are not broken into
        // dashes, and it is put back after drawing.
        PathEffect originalPathEffect = paint.getPathEffect();
        Paint.Style originalStyle = paint.getStyle();
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text size scales with magicNum. For example, magicNum 2 gives size 24 and a vertical
        // offset of -8. A negative vOffset places the text above the path instead of across it.
        paint.setTextSize((float) (12 * magicNum));
        paint.setPathEffect(null);

        // draw the text
        int magic_num = -4;
        // The horizontal offset is 0, and with CENTER alignment the text is centred on the path's
        // midpoint.
        canvas.drawTextOnPath(text,
                path,
                0,
                (float) (magicNum * magic_num),
                paint);

        // This restore keeps the caller's line style for the next drawPath that uses the same
        // paint.
        paint.setStrokeWidth(originalStrokeWidth);
        paint.setStyle(originalStyle);
        paint.setPathEffect(originalPathEffect);
    }

    /**
     * Creates a dash effect with long dashes and gaps.
     */
    public static DashPathEffect createLongDashEffect(Context context) {
        // The intervals are 5 on and 7 off before passing through DensityUtils.dpToPx. A fresh
        // effect is created on each call.
        float[] intervals = new float[2];
        intervals[0] = DensityUtils.dpToPx(context, 5);
        intervals[1] = DensityUtils.dpToPx(context, 7);
        return new DashPathEffect(intervals, 0);
    }

    /**
     * Creates a dash effect with short dashes and gaps.
     */
    public static DashPathEffect createShortDashEffect(Context context) {
        // The intervals are 3 on and 1.5 off before passing through DensityUtils.dpToPx.
        float[] intervals = new float[2];
        intervals[0] = DensityUtils.dpToPx(context, 3);
        intervals[1] = DensityUtils.dpToPx(context, 1.5f);
        return new DashPathEffect(intervals, 0);
    }

    /**
     * The values match the raw values in drawRoundRectOutline, but they are returned unconverted.
     * A new array is returned on each call, so callers may change it freely.
     */
    public static double[] getDashArray() {
        return new double[]{4.5, 2.5};
    }

    /**
     * Applies the standard rotation with angle as a perpendicular offset. With angle 0, the result
     * is centerX + radius·cos(rotation).
     */
    private static float rotateX(float centerX, float centerY, float radius, float angle, int rotation) {
        double toRadians = Math.toRadians(rotation);
        return (float) (centerX + angle * Math.sin(toRadians) + radius * Math.cos(toRadians));
    }

    /**
     * With angle 0, the result is centerY − radius·sin(rotation). Because screen y grows downward,
     * positive rotations turn counterclockwise on screen. Example: rotation 90 with radius 10
     * gives a y 10 above the centre.
     */
    private static float rotateY(float centerX, float centerY, float radius, float angle, int rotation) {
        double toRadians = Math.toRadians(rotation);
        return (float) (centerY + angle * Math.cos(toRadians) - radius * Math.sin(toRadians));
    }

    /**
     * Computes two points on either side of the line end, one arrow size away along the normal.
     */
    public static void computeEndpoints(PointF p1, PointF p2, LineEndingCalculator lineEndingCalculator) {
        // Example: with arrowSize 3, p1 = endBase − 3·normal and p2 = endBase + 3·normal, so the
        // two points are symmetric about endBase.
        Vector2D arrowDirX = Vector2D.scale(lineEndingCalculator.normal, lineEndingCalculator.arrowSize);
        p1.set(Vector2D.subtract(lineEndingCalculator.endBase, arrowDirX).toPointF());
        p2.set(Vector2D.add(lineEndingCalculator.endBase, arrowDirX).toPointF());
    }

    /**
     * Computes points stepping back and forth along the line direction from the line end.
     */
    public static void computeArcPoints(PointF p1, PointF p2, PointF p3, LineEndingCalculator lineEndingCalculator) {
        // endPointCopy is reused as a cursor, and after this method it is left at the final point.
        // Later helpers that read it depend on this.
        lineEndingCalculator.endPointCopy = Vector2D.subtract(lineEndingCalculator.endBase,
                Vector2D.scale(lineEndingCalculator.unitDirection, lineEndingCalculator.arrowSize));
        // Example: endBase (10,0), unitDirection (1,0) and arrowSize 3 give p1 (7,0), p2 (13,0)
        // and p3 (7,0). The step forward is 2·arrowSize and the step back is the same, so p3
        // always lands on p1.
        p1.set(lineEndingCalculator.endPointCopy.toPointF());
        Vector2D p2Vec = Vector2D.scale(lineEndingCalculator.unitDirection, lineEndingCalculator.arrowSize);
        p2Vec = Vector2D.scale(p2Vec, 2.0);
        lineEndingCalculator.endPointCopy = Vector2D.add(lineEndingCalculator.endPointCopy, p2Vec);
        p2.set(lineEndingCalculator.endPointCopy.toPointF());
        Vector2D p3Vec = Vector2D.scale(lineEndingCalculator.unitDirection, lineEndingCalculator.arrowSize);
        p3Vec = Vector2D.scale(p3Vec, 2.0);
        lineEndingCalculator.endPointCopy = Vector2D.subtract(lineEndingCalculator.endPointCopy, p3Vec);
        p3.set(lineEndingCalculator.endPointCopy.toPointF());
    }

    /**
     * Computes the two side points of an arrow head around the current point, and the current point itself.
     */
    public static void computeBezierPoints(PointF p1, PointF p2, PointF p3, LineEndingCalculator lineEndingCalculator) {
        // This reads endPointCopy without setting it first, so it uses whatever setDirection or an
        // earlier helper left there. With factor k = 1.5·arrowSize, p1 = E + k(normal − √3·u), p2
        // = E and p3 = E − k(normal + √3·u). For example, arrowSize 2 gives k 3, so the √3 term is
        // about 5.20 along u.
        Vector2D h1 = Vector2D.scale(lineEndingCalculator.unitDirection, lineEndingCalculator.sqrtThree);
        Vector2D h1Vec = Vector2D.subtract(lineEndingCalculator.normal, h1);
        h1Vec = Vector2D.scale(h1Vec, lineEndingCalculator.arrowSize * 1.5);
        h1Vec = Vector2D.add(lineEndingCalculator.endPointCopy, h1Vec);
        p1.set(h1Vec.toPointF());
        p2.set(lineEndingCalculator.endPointCopy.toPointF());
        Vector2D h2 = Vector2D.scale(lineEndingCalculator.unitDirection, lineEndingCalculator.sqrtThree);
        Vector2D h2Vec = Vector2D.add(lineEndingCalculator.normal, h2);
        h2Vec = Vector2D.scale(h2Vec, lineEndingCalculator.arrowSize * 1.5);
        h2Vec = Vector2D.subtract(lineEndingCalculator.endPointCopy, h2Vec);
        p3.set(h2Vec.toPointF());
    }

    /**
     * Computes four corners of a diamond around the current point.
     */
    public static void computeRotatedCorners(PointF p1, PointF p2, PointF p3, PointF p4, LineEndingCalculator lineEndingCalculator) {
        // p1Vec is the same object as endPointCopy, not a copy, so this setX moves endPointCopy
        // itself left by arrowSize.
        Vector2D p1Vec = lineEndingCalculator.endPointCopy;
        p1Vec.setX(p1Vec.getX() - lineEndingCalculator.arrowSize);

        // Calculate the four corner points
        Vector2D nlCorner = new Vector2D(1, 0);
        Vector2D nbCorner = new Vector2D(0, 1);

        // Example: endPointCopy (10,10) with arrowSize 3 gives p1 (7,10), then p2 (10,13), p3
        // (13,10) and p4 (10,7). These are the four tips of an axis-aligned diamond around
        // (10,10), whatever the line direction.
        p1.set(lineEndingCalculator.endPointCopy.toPointF());

        // Each later corner is reached by a fixed screen-axis step of ±arrowSize in x and y from
        // the previous corner. Each step overwrites endPointCopy.
        Vector2D tempCorner = Vector2D.add(nlCorner, nbCorner);
        tempCorner = Vector2D.scale(tempCorner, lineEndingCalculator.arrowSize);
        lineEndingCalculator.endPointCopy = Vector2D.add(lineEndingCalculator.endPointCopy, tempCorner);
        p2.set(lineEndingCalculator.endPointCopy.toPointF());

        tempCorner = Vector2D.subtract(nlCorner, nbCorner);
        tempCorner = Vector2D.scale(tempCorner, lineEndingCalculator.arrowSize);
        lineEndingCalculator.endPointCopy = Vector2D.add(lineEndingCalculator.endPointCopy, tempCorner);
        p3.set(lineEndingCalculator.endPointCopy.toPointF());

        // Adding the two axes gives (1,1). Subtracting (arrowSize, arrowSize) goes from the third
        // corner back below the starting centre.
        tempCorner = Vector2D.add(nbCorner, nlCorner);
        tempCorner = Vector2D.scale(tempCorner, lineEndingCalculator.arrowSize);
        lineEndingCalculator.endPointCopy = Vector2D.subtract(lineEndingCalculator.endPointCopy, tempCorner);
        p4.set(lineEndingCalculator.endPointCopy.toPointF());
    }

    /**
     * Computes the two side points of an arrow head around the current point, and the current point itself.
     */
    public static void computeCloudHandles(PointF p1, PointF p2, PointF p3, LineEndingCalculator lineEndingCalculator) {
        // The body is the same as computeBezierPoints and depends on endPointCopy in the same way.
        Vector2D h1 = Vector2D.scale(lineEndingCalculator.unitDirection, lineEndingCalculator.sqrtThree);
        Vector2D h1Vec = Vector2D.subtract(lineEndingCalculator.normal, h1);
        h1Vec = Vector2D.scale(h1Vec, lineEndingCalculator.arrowSize * 1.5);
        h1Vec = Vector2D.add(lineEndingCalculator.endPointCopy, h1Vec);
        p1.set(h1Vec.toPointF());
        p2.set(lineEndingCalculator.endPointCopy.toPointF());
        Vector2D h2 = Vector2D.scale(lineEndingCalculator.unitDirection, lineEndingCalculator.sqrtThree);
        Vector2D h2Vec = Vector2D.add(lineEndingCalculator.normal, h2);
        h2Vec = Vector2D.scale(h2Vec, lineEndingCalculator.arrowSize * 1.5);
        h2Vec = Vector2D.subtract(lineEndingCalculator.endPointCopy, h2Vec);
        p3.set(h2Vec.toPointF());
    }

    /**
     * Computes the tip and the two side points of an arrow head beyond the line end.
     */
    public static void computeArrowPoints(PointF p1, PointF p2, PointF p3, LineEndingCalculator lineEndingCalculator) {
        // The tip is placed scaledWidth beyond endBase along the line direction, which matches how
        // far adjustEndpoints can pull the end back.
        double arrowLength = lineEndingCalculator.arrowSize * 1.5;
        lineEndingCalculator.endPointCopy = Vector2D.add(lineEndingCalculator.endBase,
                Vector2D.scale(lineEndingCalculator.unitDirection, lineEndingCalculator.scaledWidth));
        // Example: scaledWidth 2 and arrowSize 6, so k = 9. p1 = E + 2u, p2 = p1 + 9·normal +
        // 15.59u, and p3 = p2 − 18·normal = p1 − 9·normal + 15.59u.
        p1.set(lineEndingCalculator.endPointCopy.toPointF());

        Vector2D widthVec = Vector2D.scale(lineEndingCalculator.unitDirection, lineEndingCalculator.sqrtThree);
        // The side points are built relative to the tip by moving endPointCopy, so their order
        // matters. p3 is derived from p2, not from the tip.
        Vector2D heightVec = Vector2D.scale(Vector2D.add(lineEndingCalculator.normal, widthVec), arrowLength);
        lineEndingCalculator.endPointCopy = Vector2D.add(lineEndingCalculator.endPointCopy, heightVec);
        p2.set(lineEndingCalculator.endPointCopy.toPointF());

        // Subtracting twice the normal reflects p2 across the line to get p3.
        heightVec = Vector2D.scale(Vector2D.scale(lineEndingCalculator.normal, arrowLength), 2.0);
        lineEndingCalculator.endPointCopy = Vector2D.subtract(lineEndingCalculator.endPointCopy, heightVec);
        p3.set(lineEndingCalculator.endPointCopy.toPointF());
    }

    /**
     * Computes the tip beyond the line end and the two side points of an arrow head around it.
     */
    public static void computeDiamondPoints(PointF p1, PointF p2, PointF p3, LineEndingCalculator lineEndingCalculator) {
        // This yields the same three points as computeArrowPoints, but the tip is p2 and the side
        // points are p1 and p3. endPointCopy is left on the tip.
        double arrowLength = lineEndingCalculator.arrowSize * 1.5;
        lineEndingCalculator.endPointCopy = Vector2D.add(lineEndingCalculator.endBase,
                Vector2D.scale(lineEndingCalculator.unitDirection, lineEndingCalculator.scaledWidth));

        // With k = 1.5·arrowSize, p1 = T + k(normal + √3·u).
        Vector2D widthVec = Vector2D.scale(lineEndingCalculator.unitDirection, lineEndingCalculator.sqrtThree);
        Vector2D heightVec = Vector2D.scale(Vector2D.add(lineEndingCalculator.normal, widthVec), arrowLength);
        p1.set(Vector2D.add(lineEndingCalculator.endPointCopy, heightVec).toPointF());
        p2.set(lineEndingCalculator.endPointCopy.toPointF());

        // p3 = T − k(normal − √3·u) = T + k(√3·u − normal), which is the mirror of p1 across the
        // line.
        widthVec = Vector2D.scale(lineEndingCalculator.unitDirection, lineEndingCalculator.sqrtThree);
        heightVec = Vector2D.scale(Vector2D.subtract(lineEndingCalculator.normal, widthVec), arrowLength);
        p3.set(Vector2D.subtract(lineEndingCalculator.endPointCopy, heightVec).toPointF());
    }

    /**
     * Computes the two end points of a slanted stroke across the line end.
     */
    public static void computeOffsetPoints(PointF p1, PointF p2, LineEndingCalculator lineEndingCalculator) {
        // The stroke direction is d = √3·normal − u. p1 = E + k·d and p2 = E − k·d, with k =
        // 1.5·arrowSize, so the two ends are symmetric about endBase.
        double offsetLength = lineEndingCalculator.arrowSize * 1.5;
        Vector2D diffVec = Vector2D.scale(lineEndingCalculator.normal, lineEndingCalculator.sqrtThree);
        diffVec = Vector2D.subtract(diffVec, lineEndingCalculator.unitDirection);

        // Example: arrowSize 2 gives k = 3, so p1 = E + 3d and p2 is reached by stepping back 6d
        // from p1.
        lineEndingCalculator.endPointCopy = Vector2D.add(lineEndingCalculator.endBase, Vector2D.scale(diffVec, offsetLength));
        p1.set(lineEndingCalculator.endPointCopy.toPointF());

        // endPointCopy ends on p2 after this subtraction.
        Vector2D tempVec1 = Vector2D.scale(Vector2D.scale(diffVec, offsetLength), 2.0);
        lineEndingCalculator.endPointCopy = Vector2D.subtract(lineEndingCalculator.endPointCopy, tempVec1);
        p2.set(lineEndingCalculator.endPointCopy.toPointF());
    }

    /**
     * Computes the opposite corners of a square centered on the line end.
     */
    public static void computeCornerPoints(PointF p1, PointF p2, LineEndingCalculator lineEndingCalculator) {
        // The fixed (1,1) step ignores the line direction, so the square stays axis-aligned.
        // drawLineEnding's SQUARE case builds a RectF from p1a and p1b, which fits this pair of
        // opposite corners.
        Vector2D n = new Vector2D(1, 1);

        lineEndingCalculator.endPointCopy = Vector2D.subtract(lineEndingCalculator.endBase, Vector2D.scale(n, lineEndingCalculator.arrowSize));
        p1.set(lineEndingCalculator.endPointCopy.toPointF());
        // Example: endBase (10,10) with arrowSize 3 gives p1 (7,7) and p2 (13,13), a square of
        // side 6 centred on the end.
        p2.set((float) (lineEndingCalculator.endPointCopy.getX() + lineEndingCalculator.arrowSize * 2.0),
                (float) (lineEndingCalculator.endPointCopy.getY() + lineEndingCalculator.arrowSize * 2.0));
    }

    /**
     * The closed polygon from CloudCreate.getClosedPoly is walked side by side. Each side is split
     * into a whole number of equal steps, and an arc is traced between successive step points
     * using CloudCreate.arcTo, which returns the new pen position. Between sides, the first step
     * of the new side arcs from the last point of the previous side, which rounds the corner. A
     * last arc joins the end back to the first arc point. Fewer than 3 polygon points draws
     * nothing.
     */
    public static void drawCloud(PDFViewCtrl pdfViewCtrl, int pageNumber, Canvas canvas, ArrayList<PointF> points, Path path, Paint paint, int drawBorder, Paint paint1, int drawInterior, double magicNum) {
        // Get the closed polygon of the points
        ArrayList<PointF> p = CloudCreate.getClosedPoly(points);
        // The side loop runs to numPoints − 1 and reads p.get(nextPtIx + 1), so every entry except
        // the last starts a side.
        int numPoints = p.size();
        if (numPoints < 3) {
            return;
        }

        // values below 0.1 fall back to a multiplier of 2
        double unit_multiplier = magicNum < 0.1 ? 2 : magicNum;

        // The arc size scales with both magicNum and the view zoom. Example: magicNum 2 at zoom 1
        // gives UNIT 2 and RADIUS 13. magicNum 0.05 gives the same result as 2.
        final double UNIT = unit_multiplier * pdfViewCtrl.getZoom();

        // S flips the sign of the cross-product tests, so the bulge direction is chosen the same
        // way for clockwise and counterclockwise polygons.
        boolean cw = CloudCreate.IsPolyWrapClockwise(p);
        final double S = cw ? -1 : 1;   // Arc clockwise direction.

        final double RADIUS = UNIT * 6.5;

        PointF pt0 = p.get(0);
        // The leg arriving at the first point is taken from the entry two before the end. This
        // lets the first side's turn be measured like any other corner.
        PointF prev_leg = CloudCreate.subtract(pt0, p.get(numPoints - 2));
        path.reset();

        // startOutward is decided on the first real side and reused by the closing arc, so both
        // ends of the seam bulge the same way.
        boolean startOutward = true;

        boolean first = true;
        float prevX = 0, prevY = 0;
        // prevLeg starts at RADIUS but is replaced by the first side's LUB before it is read for a
        // corner. firstLeg keeps that first value for the closing arc.
        double prevLeg = RADIUS;
        double firstLeg = prevLeg;
        double degAngle = 0;
        // degAngle carries the previous side's direction into the next side's first (corner) arc.
        // It is updated only after the inner loop.
        for (int nextPtIx = 0; nextPtIx < numPoints - 1; ++nextPtIx) /* polygon sides */ {
            PointF qt0 = p.get(nextPtIx);
            PointF next_leg = CloudCreate.subtract(p.get(nextPtIx + 1), qt0);
            double legLength = next_leg.length();
            // Near-duplicate points would give a zero divisor on the next line. Skipped sides also
            // leave prev_leg and prevLeg untouched, so the next corner is measured against the
            // last real side.
            if (legLength <= 0.0001220703125) {
                // Skip sides of (almost) zero length
                continue;
            }
            PointF unitDir = CloudCreate.divide(next_leg, legLength);
            PointF PpArcDelta = unitDir;

            // Round to an integer number of arcs along this side
            int numDownsitting;
            // Example: with RADIUS 13, a side of 100 gives floor(7.69) = 7 arcs. A side of 5 gives
            // floor(0.38) = 0, which is raised to 1, so every side gets at least one arc.
            numDownsitting = (int) Math.max(Math.floor(legLength / RADIUS), 1.0);

            // Continuing the example: LUB = 100/7 ≈ 14.29 and ARC_RADIUS ≈ 7.14, so the arcs
            // exactly tile the side.
            double LUB = legLength / numDownsitting; // arc length fitted to the side
            double angleDeg = Math.atan2(PpArcDelta.y, PpArcDelta.x);
            double ARC_RADIUS = LUB * 0.5;
            // PXX starts half a step before the side's start. After one advance of LUB it lands at
            // the midpoint of the first step.
            PointF PXX = CloudCreate.subtract(qt0, CloudCreate.multiply(unitDir, ARC_RADIUS));
            int ix0 = 0;

            // The sign of this value tells which way the outline turns at this vertex. Combined
            // with S, it picks the arc flag for the corner arc.
            double crossProduct = CloudCreate.cross(prev_leg, next_leg);  // z element of a 3d cross product of the incoming and outgoing segments
            // The first real side only positions the pen. It has no incoming arc, so the loop
            // below starts at ix 1.
            if (first) {
                startOutward = crossProduct * S < 0;
                // This moves the pen to qt0 + LUB/2 along the side. That point becomes the cloud's
                // start and end.
                PXX = CloudCreate.add(PXX, CloudCreate.multiply(unitDir, LUB)); // Move to the first arc point
                path.moveTo(PXX.x, PXX.y);
                prevX = PXX.x;
                prevY = PXX.y;
                first = false;
                firstLeg = LUB;
                // pt0 is replaced so the closing arc returns to the first arc point rather than to
                // the polygon vertex.
                pt0 = PXX; // the cloud is closed at its first arc point
                ix0 = 1;
            }

            // The corner arc's radius is a quarter of the previous step plus the current step.
            // Example: steps 14.29 and 10 give a radius of about 6.07.
            double CENTER_BIAS = (prevLeg + LUB) * 0.25;

            // ix 0 is the corner arc from the last point of the previous side. Every later ix is a
            // plain arc along this side.
            for (int ix = ix0; ix < numDownsitting; ix++) {
                // From the second step on, arcs use this side's own angle and half-step radius. On
                // the first real side, ix 1 is the first step, so it also sets these values.
                if (ix == 1) {
                    degAngle = CloudCreate.toDegreesMod360(angleDeg);
                    CENTER_BIAS = ARC_RADIUS;
                }

                // The step vector is the unit direction times LUB, so numDownsitting steps from
                // the half-step start end half a step past the side's end vertex.
                PXX = CloudCreate.add(PXX, CloudCreate.multiply(PpArcDelta, LUB)); // One unit advance.

                double xRadius = CENTER_BIAS;
                double yRadius = CENTER_BIAS;

                // The large-arc style flag is true only for the corner arc when the turn has the
                // sign selected by S. The returned point becomes the next arc's start.
                PointF drawHead = CloudCreate.arcTo(path, prevX, prevY, xRadius, yRadius, degAngle, ((ix == 0) && ((crossProduct * S) < 0)), cw, PXX.x, PXX.y);
                prevX = drawHead.x;
                prevY = drawHead.y;
            }
            // The direction is stored after the inner loop so the next side's corner arc is
            // oriented by this side.
            degAngle = CloudCreate.toDegreesMod360(angleDeg);
            prev_leg = next_leg;
            prevLeg = LUB;
        }
        // first is still true only when every side was skipped.
        if (first) {
            // Cloud has no dimension.  Degenerate to a move.
            path.moveTo(pt0.x, pt0.y);
            prevX = pt0.x;
            prevY = pt0.y;
        }

        // The closing arc uses the same quarter-sum rule as the corner arcs, between the last and
        // the first step lengths.
        double zipIndent = (firstLeg + prevLeg) * 0.25;
        CloudCreate.arcTo(path, prevX, prevY, zipIndent, zipIndent, degAngle, startOutward, cw, pt0.x, pt0.y); // Close the cloud

        // The border is always drawn solid here, whatever effect the shared paint carried before.
        paint.setPathEffect(null);

        // save/restore in a finally block makes sure the page translation never remains on the
        // canvas, even if drawing throws.
        if (pdfViewCtrl.needsPageOffset()) {
            canvas.save();
            try {
                canvas.translate(0, -pdfViewCtrl.getPageOffset(pageNumber));
                drawPath(canvas, path, paint, drawBorder, paint1, drawInterior, null);
            } finally {
                canvas.restore();
            }
        } else {
            drawPath(canvas, path, paint, drawBorder, paint1, drawInterior, null);
        }
    }

    /**
     * The body is the same as drawCloudOutline: both forward their arguments unchanged to
     * drawCloud.
     */
    public static void drawCloudStyled(PDFViewCtrl pdfViewCtrl, int pageNumber, Canvas canvas, ArrayList<PointF> points, Path path, Paint paint, int drawBorder, Paint paint1, int drawInterior, double magicNum) {
        drawCloud(pdfViewCtrl, pageNumber, canvas, points, path, paint, drawBorder, paint1, drawInterior, magicNum);
    }

    public static void drawCloudOutline(PDFViewCtrl pdfViewCtrl, int pageNumber, Canvas canvas, ArrayList<PointF> points, Path path, Paint paint, int drawBorder, Paint paint1, int drawInterior, double magicNum) {
        drawCloud(pdfViewCtrl, pageNumber, canvas, points, path, paint, drawBorder, paint1, drawInterior, magicNum);
    }

    /**
     * The four corners are listed in the order start → (start.x,end.y) → end → (end.x,start.y), so
     * the winding depends on how start and end are placed. drawCloud checks the winding through
     * IsPolyWrapClockwise. interiorPaint is passed as the fill paint.
     */
    public static void drawCloudRectangle(PDFViewCtrl pdfViewCtrl, int pageNumber, Canvas canvas, Path path, PointF start, PointF end, int drawInterior, int drawBorder, Paint interiorPaint, Paint paint, double magicNum) {
        ArrayList<PointF> points = new ArrayList<>();
        points.add(new PointF(start.x, start.y));
        points.add(new PointF(start.x, end.y));
        points.add(new PointF(end.x, end.y));
        points.add(new PointF(end.x, start.y));
        // No matrix is passed along this path, so the points must already be in canvas
        // coordinates.
        ShapeDrawUtils.drawCloudOutline(pdfViewCtrl, pageNumber, canvas, points, path, paint, drawBorder, interiorPaint, drawInterior, magicNum);
    }

    /**
     * Each handle is drawn twice: first filled with the control-point color, then stroked with the
     * border color, so the outline sits on top. Nothing is drawn when drawLine is false, but the
     * paint's color and style are still changed.
     */
    public static void drawControlPoints(Resources resources, Canvas canvas, Paint paint, PointF start, PointF end, PointF linePointStart, PointF linePointEnd, float radius, boolean drawLine, boolean drawBorder) {
        final float left = Math.min(start.x, end.x);
        final float right = Math.max(start.x, end.x);
        final float top = Math.min(start.y, end.y);
        final float bottom = Math.max(start.y, end.y);
        // The midpoint handles take x from linePointStart and y from linePointEnd, not from the
        // box's centre.
        final float centerX = linePointStart.x;
        final float centerY = linePointEnd.y;

        paint.setColor(resources.getColor(R.color.tools_selection_control_point));
        paint.setStyle(Paint.Style.FILL);
        // The four corner handles are drawn first.
        if (drawLine) {
            canvas.drawCircle(left, bottom, radius, paint);
            canvas.drawCircle(right, bottom, radius, paint);
            canvas.drawCircle(right, top, radius, paint);
            canvas.drawCircle(left, top, radius, paint);
        }
        // The edge-midpoint handles are added only when drawLine is set and drawBorder is not.
        if (!drawBorder && drawLine) {
            canvas.drawCircle(centerX, bottom, radius, paint);
            canvas.drawCircle(right, centerY, radius, paint);
            canvas.drawCircle(centerX, top, radius, paint);
            canvas.drawCircle(left, centerY, radius, paint);
        }
        // The stroke pass repeats the same positions so every filled circle gets a border ring.
        paint.setColor(resources.getColor(R.color.tools_selection_control_point_border));
        paint.setStyle(Paint.Style.STROKE);
        if (drawLine) {
            canvas.drawCircle(left, bottom, radius, paint);
            canvas.drawCircle(right, bottom, radius, paint);
            canvas.drawCircle(right, top, radius, paint);
            canvas.drawCircle(left, top, radius, paint);
        }
        if (!drawBorder && drawLine) {
            canvas.drawCircle(centerX, bottom, radius, paint);
            canvas.drawCircle(right, centerY, radius, paint);
            canvas.drawCircle(centerX, top, radius, paint);
            canvas.drawCircle(left, centerY, radius, paint);
        }
    }

    /**
     * The path is not reset here, so segments build up across calls. Each drawPath redraws every
     * segment added since the caller's last reset.
     */
    private static void drawLine(Canvas canvas, Path path, float centerX, float centerY, float xPos, float yPos, Paint paint) {
        path.moveTo(centerX, centerY);
        path.lineTo(xPos, yPos);
        canvas.drawPath(path, paint);
    }

    /**
     * The eastward line is drawn for every angle, and a second line marks the rotation. Only 90,
     * 180, −90 and the four listed diagonals add one. Because drawLine does not reset the path,
     * the second drawPath repaints the east segment too.
     */
    public static void drawRotationHandle(int rotationAngle, float radius, Canvas canvas, RectF boundingBox, Path path, Paint paint) {
        // grab the center of the rect and the handle line length
        final float centerX = boundingBox.centerX();
        final float centerY = boundingBox.centerY();
        // The line length is three quarters of the box's larger side. Example: a 40×20 box gives
        // 30.
        final float lineLength = Math.max(boundingBox.width(), boundingBox.height()) / 4 * 3;

        // draw the circle at the center of the rectangle
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, radius, paint);

        // draw the handle lines for the given rotation
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        // Fixed screen directions are used here. At 90 the second line runs upward from the
        // centre, since y decreases upward.
        drawLine(canvas, path, centerX, centerY, centerX + lineLength, centerY, paint); // default points to east
        if (rotationAngle == 90) {
            drawLine(canvas, path, centerX, centerY - lineLength, centerX, centerY, paint); // north
        } else if (rotationAngle == 180) {
            drawLine(canvas, path, centerX - lineLength, centerY, centerX, centerY, paint); // west
        } else if (rotationAngle == -90) {
            drawLine(canvas, path, centerX, centerY, centerX, centerY + lineLength, paint); // south
        }
        // Example: at 45 with lineLength 30, rotateX/rotateY give (cx + 21.2, cy − 21.2), a line
        // up and to the right.
        if (rotationAngle == 45 || rotationAngle == 135 || rotationAngle == 225 || rotationAngle == -45) {
            drawLine(canvas, path, centerX, centerY,
                    rotateX(centerX, centerY, lineLength, 0, rotationAngle),
                    rotateY(centerX, centerY, lineLength, 0, rotationAngle), paint);
        }
    }

    /**
     * This resets the path first, so only this one segment is drawn, unlike the accumulating calls
     * inside drawRotationHandle.
     */
    public static void drawSingleLine(Canvas canvas, Path path, float centerX, float centerY, float xPos, float yPos, Paint paint) {
        path.reset();
        drawLine(canvas, path, centerX, centerY, xPos, yPos, paint);
    }

    /**
     * HORIZONTAL and VERTICAL draw a centre line extended by magicNum past the box. The two
     * ASPECT_RATIO types draw one diagonal, each end extended by magicNum along the diagonal.
     * Other cursor types draw nothing after the path reset.
     */
    public static void drawMeasureArrows(ResizeHandles.CursorType handle, float magicNum, Canvas canvas, RectF boundingBox, Path path, Paint paint) {
        final float centerX = boundingBox.centerX();
        final float centerY = boundingBox.centerY();
        final float left = boundingBox.left;
        final float top = boundingBox.top;
        final float right = boundingBox.right;
        final float bottom = boundingBox.bottom;
        double x1 = left;
        double y1 = bottom;
        double x2 = right;
        double y2 = top;
        // The diagonal length is the divisor that turns the box's width and height into a unit
        // direction. A zero-size box would divide by this value.
        double diagonalDist = GeometryUtils.diagonalLength(x1, y1, x2, y2);
        // Example: box (0,0)-(30,40) with magicNum 5 and a diagonal length of 50 gives (x1,y1) =
        // (−3,44) and (x2,y2) = (33,−4). Each corner is pushed 5 outward.
        x1 += (left - right) / diagonalDist * magicNum;
        y1 += (bottom - top) / diagonalDist * magicNum;
        x2 += (right - left) / diagonalDist * magicNum;
        y2 += (top - bottom) / diagonalDist * magicNum;
        path.reset();
        // ASPECT_RATIO_L uses the bottom-left to top-right diagonal. ASPECT_RATIO_R swaps the y
        // values to get the other diagonal.
        if (handle == ResizeHandles.CursorType.HORIZONTAL) {
            // vertical line through the center, extended past top and bottom
            drawLine(canvas, path, centerX, top - magicNum, centerX, bottom + magicNum, paint);
        } else if (handle == ResizeHandles.CursorType.VERTICAL) {
            // horizontal line through the center, extended past left and right
            drawLine(canvas, path, left - magicNum, centerY, right + magicNum, centerY, paint);
        } else if (handle == ResizeHandles.CursorType.ASPECT_RATIO_L) {
            drawLine(canvas, path, (float) x1, (float) y1, (float) x2, (float) y2, paint);
        } else if (handle == ResizeHandles.CursorType.ASPECT_RATIO_R) {
            drawLine(canvas, path, (float) x1, (float) y2, (float) x2, (float) y1, paint);
        }
    }

    /**
     * Overlays draw in list order, so later entries paint over earlier ones. They all share the
     * same matrix and centre.
     */
    public static void drawOverlays(PDFViewCtrl pdfViewCtrl, Canvas canvas, ArrayList<Overlays.Overlay> overlays, Matrix matrix, PointF center) {
        for (Overlays.Overlay o : overlays) {
            o.drawOverlay(canvas, pdfViewCtrl, matrix, center);
        }
    }

    /**
     * One calculator adjusts the two ends and provides the ending geometry. The line and both
     * endings go into one path and are drawn in a single drawPath with one paint and path effect.
     * linePointStart and linePointEnd are outputs holding the adjusted ends.
     */
    public static void drawLineWithEndings(Canvas canvas, PointF start, PointF end, PointF linePointStart, PointF linePointEnd,
                                           PointF endEndingP1a, PointF endEndingP1b, PointF endEndingP2a, PointF endEndingP2b,
                                           PointF startEndingP1a, PointF startEndingP1b, PointF startEndingP2a, PointF startEndingP2b,
                                           LineEndingStyle startEnding, LineEndingStyle endEnding, Path path, Paint paint, PathEffect pathEffect, float borderScale,
                                           double magicNum) {

        // Reset path to draw again
        path.reset();

        // Create a line ending calculator to help with the calculations
        LineEndingCalculator lineEndingCalculator = new LineEndingCalculator(start, end, borderScale, magicNum, startEnding, endEnding);

        // Draw the simple line from start to finish
        linePointStart.set(lineEndingCalculator.startPoint.toPointF());
        // The calculator may already have pulled these ends inward for endings that need room, so
        // they can differ from start and end.
        linePointEnd.set(lineEndingCalculator.endPoint.toPointF());
        path.moveTo(linePointStart.x, linePointStart.y);
        path.lineTo(linePointEnd.x, linePointEnd.y);

        // Draw the line ending for the end point
        if (endEnding != LineEndingStyle.NONE) {
            // Orienting from start to end makes endBase the line's end point, which the compute
            // helpers build around.
            lineEndingCalculator.setDirection(lineEndingCalculator.startPoint, lineEndingCalculator.endPoint);
            LineCreate.calculateLineEndingStyle(endEnding, endEndingP1a, endEndingP1b, endEndingP2a, endEndingP2b, lineEndingCalculator);
            drawLineEnding(endEnding, path, endEndingP1a, endEndingP1b, endEndingP2a, endEndingP2b, lineEndingCalculator);
        }

        // Draw the line ending for the start point
        if (startEnding != LineEndingStyle.NONE) {
            // Reversing the arguments makes endBase the start point and flips the unit direction,
            // so the same helpers build the start ending pointing outward.
            lineEndingCalculator.setDirection(lineEndingCalculator.endPoint, lineEndingCalculator.startPoint);
            LineCreate.calculateLineEndingStyle(startEnding, startEndingP1a, startEndingP1b, startEndingP2a, startEndingP2b, lineEndingCalculator);
            drawLineEnding(startEnding, path, startEndingP1a, startEndingP1b, startEndingP2a, startEndingP2b, lineEndingCalculator);
        }

        // Set the path effect and then draw on the canvas
        paint.setPathEffect(pathEffect);
        // The path effect applies to the endings too, so a dashed line also has dashed arrowheads.
        canvas.drawPath(path, paint);
    }

    /**
     * The geometry is appended to the caller's path without resetting it. A null style or
     * calculator adds nothing.
     */
    static void drawLineEnding(LineEndingStyle ending, Path path, PointF p1a, PointF p1b, PointF p2a, PointF p2b, LineEndingCalculator lineEndingCalculator) {
        if (ending == null || lineEndingCalculator == null) {
            return;
        }

        // Each case reads only the output points it needs. CIRCLE reads none of them and uses the
        // calculator directly.
        switch (ending) {
            case CIRCLE:
                // The circle has radius arrowSize and is centred on endBase, the oriented end.
                float radius = (float) lineEndingCalculator.arrowSize;
                float centerX = (float) lineEndingCalculator.endBase.getX();
                float centerY = (float) lineEndingCalculator.endBase.getY();

                // Draw two half arcs to make a circle around the end point
                RectF rectF = new RectF(-radius, -radius, radius, radius);
                rectF.offset(centerX, centerY);
                // forceMoveTo true starts each half as a new contour, so no connecting segment
                // runs from the line's end to the arc start.
                path.arcTo(rectF, 0, 180, true);
                rectF = new RectF(-radius, -radius, radius, radius);
                rectF.offset(centerX, centerY);
                // The second half sweeps the other way from 0°, which completes the circle.
                path.arcTo(rectF, 0, -180, true);
                break;
            case SQUARE:
                // p1a and p1b are used as opposite corners of the square.
                RectF r = new RectF(p1a.x, p1a.y, p1b.x, p1b.y);
                path.addRect(r, Path.Direction.CW);
                break;
            case DIAMOND:
                // The diamond is closed by returning to p1a, so four points give four sides.
                path.moveTo(p1a.x, p1a.y);
                path.lineTo(p1b.x, p1b.y);
                path.lineTo(p2a.x, p2a.y);
                path.lineTo(p2b.x, p2b.y);
                path.lineTo(p1a.x, p1a.y);
                break;
            // Both styles draw only the single stroke between p1a and p1b.
            case BUTT:
            case SLASH:
                path.moveTo(p1a.x, p1a.y);
                path.lineTo(p1b.x, p1b.y);
                break;
            // An open arrow is two strokes through p1b, left unclosed.
            case OPEN_ARROW:
            case R_OPEN_ARROW:
                path.moveTo(p1a.x, p1a.y);
                path.lineTo(p1b.x, p1b.y);
                path.lineTo(p2a.x, p2a.y);
                break;
            // The closed variants return to p1a so that a fill paint would cover the head.
            case CLOSED_ARROW:
            case R_CLOSED_ARROW:
                path.moveTo(p1a.x, p1a.y);
                path.lineTo(p1b.x, p1b.y);
                path.lineTo(p2a.x, p2a.y);
                path.lineTo(p1a.x, p1a.y); // final line to fill ending
                break;
            // Any other style adds nothing, including NONE.
            default:
                break;
        }
    }

    /**
     * r is an output: it is overwritten with the stroke-centred oval bounds, which lets the caller
     * reuse one RectF.
     */
    public static void drawEllipse(Canvas canvas, PointF start, PointF end, float borderWidth, RectF r, int drawInterior, int drawBorder, Paint interiorPaint, Paint paint, PathEffect dashPathEffect) {
        float left, right, top, bottom, borderWidthOver2;
        left = Math.min(start.x, end.x);
        right = Math.max(start.x, end.x);
        top = Math.min(start.y, end.y);
        bottom = Math.max(start.y, end.y);

        borderWidthOver2 = borderWidth / 2;
        // Insetting by half the border keeps the stroke's outer edge on the box made by start and
        // end.
        r.set(left + borderWidthOver2, top + borderWidthOver2, right - borderWidthOver2, bottom - borderWidthOver2);

        // The interior uses the same oval as the stroke. A 360° sweep with useCenter false traces
        // the whole ellipse.
        if (drawInterior != 0) {
            canvas.drawArc(r, 0, 360, false, interiorPaint);
        }
        if (drawBorder != 0) {
            paint.setPathEffect(dashPathEffect);
            canvas.drawArc(r, 0, 360, false, paint);
        }
    }

    /**
     * The points are joined in order and closed back to the first point. The result is filled
     * and/or stroked by drawPath, optionally through matrix.
     */
    public static void drawPolyline(PDFViewCtrl pdfViewCtrl, int pageNumber, Canvas canvas, ArrayList<PointF> points, Path path, Paint paint, int drawBorder, Paint paint1, int drawInterior, Matrix matrix, PathEffect dashPathEffect) {
        path.reset();
        PointF firstPoint = null;
        // The first point starts the contour and each later point adds a segment.
        for (PointF p : points) {
            if (firstPoint != null) {
                path.lineTo(p.x, p.y);
            } else {
                path.moveTo(p.x, p.y);
                firstPoint = p;
            }
        }

        // An empty list draws nothing. The path has already been reset, so it is left empty.
        if (firstPoint == null) {
            return;
        }
        // The explicit return to the first point closes the outline. A single point therefore
        // gives a zero-length segment.
        path.lineTo(firstPoint.x, firstPoint.y);

        paint.setPathEffect(dashPathEffect);

        // The same save/translate/restore pattern as drawCloud keeps the page offset from leaking
        // to later draws.
        if (pdfViewCtrl.needsPageOffset()) {
            canvas.save();
            try {
                canvas.translate(0, -pdfViewCtrl.getPageOffset(pageNumber));
                drawPath(canvas, path, paint, drawBorder, paint1, drawInterior, matrix);
            } finally {
                canvas.restore();
            }
        } else {
            drawPath(canvas, path, paint, drawBorder, paint1, drawInterior, matrix);
        }
    }

    /**
     * This forwards to drawPolyline with a null matrix, so the path is drawn as given.
     */
    public static void drawPolylineNoMatrix(PDFViewCtrl pdfViewCtrl, int pageNumber, Canvas canvas, ArrayList<PointF> points, Path path, Paint paint, int drawBorder, Paint paint1, int drawInterior, PathEffect dashPathEffect) {
        drawPolyline(pdfViewCtrl, pageNumber, canvas, points, path, paint, drawBorder, paint1, drawInterior, null, dashPathEffect);
    }

    /**
     * Fill is drawn before stroke, so the border always sits over the interior.
     */
    private static void drawPath(Canvas canvas, Path path, Paint paint, int drawBorder, Paint paint1, int drawInterior, Matrix matrix) {
        // The matrix is applied to a new Path, so the caller's path stays in its original
        // coordinates.
        if (matrix != null) {
            Path m = new Path();
            m.addPath(path, matrix);
            path = m;
        }

        if (drawInterior != 0) {
            canvas.drawPath(path, paint1);
        }
        if (drawBorder != 0) {
            canvas.drawPath(path, paint);
        }
    }

    /**
     * The endings are computed from the last two and the first two points, without shortening the
     * ends. They are appended to the path together with the open polyline and stroked once. Fewer
     * than 2 points draws nothing and leaves the path and the output points untouched.
     */
    public static void drawPolylineWithEndings(PDFViewCtrl pdfViewCtrl, int pageNumber, Canvas canvas, ArrayList<PointF> points, PointF firstPoint, PointF secondPoint, PointF secondToLastPoint, PointF lastPoint, PointF endEndingP1a, PointF endEndingP1b, PointF endEndingP2a, PointF endEndingP2b, PointF startEndingP1a, PointF startEndingP1b, PointF startEndingP2a, PointF startEndingP2b, LineEndingStyle startEnding, LineEndingStyle endEnding, Path path, Paint paint, int drawBorder, PathEffect dashPathEffect, float borderScale, double magicNum) {

        // At least two points are needed to read both secondPoint and secondToLastPoint.
        if (points.size() < 2) {
            return;
        }

        // Reset path to draw again
        path.reset();

        // Setup some points that will be used later when drawing the line
        firstPoint.set(points.get(0));
        // With exactly 2 points, secondPoint equals lastPoint and secondToLastPoint equals
        // firstPoint, so both endings use the same segment.
        secondPoint.set(points.get(1));
        secondToLastPoint.set(points.get(points.size() - 2));
        lastPoint.set(points.get(points.size() - 1));

        // Draw the line ending for the end point
        if (endEnding != LineEndingStyle.NONE) {
            // Passing ignore true skips adjustEndpoints, so the polyline's end vertex stays where
            // the user put it.
            LineEndingCalculator lineEndingCalculator = new LineEndingCalculator(secondToLastPoint, lastPoint, borderScale, magicNum, LineEndingStyle.NONE, endEnding, true);
            lineEndingCalculator.setDirection(lineEndingCalculator.startPoint, lineEndingCalculator.endPoint);
            LineCreate.calculateLineEndingStyle(endEnding, endEndingP1a, endEndingP1b, endEndingP2a, endEndingP2b, lineEndingCalculator);
            drawLineEnding(endEnding, path, endEndingP1a, endEndingP1b, endEndingP2a, endEndingP2b, lineEndingCalculator);
        }

        // Draw the line ending for the start point
        if (startEnding != LineEndingStyle.NONE) {
            // Here the calculator's start is the polyline's first point. The reversed setDirection
            // makes that point the endBase.
            LineEndingCalculator lineEndingCalculator = new LineEndingCalculator(firstPoint, secondPoint, borderScale, magicNum, startEnding, LineEndingStyle.NONE, true);
            lineEndingCalculator.setDirection(lineEndingCalculator.endPoint, lineEndingCalculator.startPoint);
            LineCreate.calculateLineEndingStyle(startEnding, startEndingP1a, startEndingP1b, startEndingP2a, startEndingP2b, lineEndingCalculator);
            drawLineEnding(startEnding, path, startEndingP1a, startEndingP1b, startEndingP2a, startEndingP2b, lineEndingCalculator);
        }

        // The polyline is added after the endings. Its moveTo starts a new contour, so no stroke
        // links the last ending to the first vertex.
        for (int i = 0; i < points.size(); ++i) {
            PointF p = points.get(i);
            if (i == 0) {
                path.moveTo(firstPoint.x, firstPoint.y);
            } else if (i == (points.size() - 1)) {
                path.lineTo(lastPoint.x, lastPoint.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }

        // Set the path effect and then draw on the canvas
        paint.setPathEffect(dashPathEffect);

        // Unlike drawPolyline, this path is only stroked and is left open, so nothing closes it
        // back to the first point.
        if (drawBorder != 0) {
            if (pdfViewCtrl.needsPageOffset()) {
                canvas.save();
                try {
                    canvas.translate(0, -pdfViewCtrl.getPageOffset(pageNumber));
                    canvas.drawPath(path, paint);
                } finally {
                    canvas.restore();
                }
            } else {
                canvas.drawPath(path, paint);
            }
        }
    }

    /**
     * The line is captured as two Vector2D ends. For ending styles that need room, they can be
     * pulled toward each other by scaledWidth. The class also derives arrowSize, the unit
     * direction and the normal. setDirection rebuilds the direction fields for whichever end is
     * being decorated, and the compute* helpers use endPointCopy as a scratch cursor.
     */
    public static class LineEndingCalculator {

        /**
         * The fields are final, but adjustEndpoints changes their coordinates in place through the
         * Vector2D self-update methods.
         */
        final Vector2D startPoint;
        final Vector2D endPoint;
        /**
         * The root constants are precomputed once per instance and used as fixed offsets in the
         * arrow shapes.
         */
        final double sqrtTwo;
        final double sqrtThree;
        /**
         * scaledWidth is the border width times the zoom passed in. It sets both the end pull-back
         * and the arrow size.
         */
        final double scaledWidth;
        /**
         * These are replaced by setDirection, so their meaning depends on which end was last
         * oriented.
         */
        Vector2D normal;
        Vector2D startBase;
        Vector2D endBase;
        Vector2D endPointCopy;
        Vector2D unitDirection;
        double arrowSize;

        /**
         * Adjusts the start and end points to make room for the line endings.
         */
        public LineEndingCalculator(PointF beginP, PointF endP, float borderWidth, double zoom, LineEndingStyle lineStartEnding, LineEndingStyle lineEndEnding) {
            // ignore false means the endpoints are adjusted for the given ending styles.
            this(beginP, endP, borderWidth, zoom, lineStartEnding, lineEndEnding, false);
        }

        /**
         * Shifts the start and end points for ending styles such as circle, square etc.
         */
        private void adjustEndpoints(LineEndingStyle lineStartEnding, LineEndingStyle lineEndEnding) {
            // The deltas are computed from the unadjusted endpoints, so the quadrant test uses the
            // original direction.
            double deltaX = endPoint.getX() - startPoint.getX();
            double deltaY = endPoint.getY() - startPoint.getY();
            // A zero-length line has no direction to shift along, so it is left as is.
            if (deltaX == 0 && deltaY == 0) {
                return;
            }
            // create a vector from startPoint to endPoint.
            Vector2D lineVector = new Vector2D(deltaX, deltaY);
            // Lines shorter than twice scaledWidth are not adjusted. Example: scaledWidth 3
            // exempts any line shorter than 6.
            double lineLength = lineVector.length();
            Vector2D unitVector = lineVector.normalized();
            // The unit vector was computed before this check but is used only on the else branch
            // below.
            if (lineLength < 2 * scaledWidth) {
                return;
            }
            Vector2D adjustment;

            // Only SQUARE, CIRCLE, DIAMOND, OPEN_ARROW and CLOSED_ARROW count. The R_ arrows, BUTT
            // and SLASH leave the points unmoved.
            boolean adjustStart = hasEndingStyle(lineStartEnding);
            boolean adjustEnd = hasEndingStyle(lineEndEnding);
            // If neither end has a qualifying style, both points stay exactly as given.
            if (!adjustStart && !adjustEnd) {
                return;
            }

            // Lines whose deltaX and deltaY share a sign take the first branch; every other
            // direction is shifted along its unit vector in the second branch.
            if ((deltaX > 0 && deltaY > 0) || (deltaX < 0 && deltaY < 0)) {
                // q3 or q1 line.
                adjustment = new Vector2D(deltaX, deltaY);
                // Example: deltaX 30 and deltaY 40 normalise to (0.6,0.8). With scaledWidth 3 the
                // adjustment is (1.8,2.4).
                adjustment = adjustment.normalized();
                adjustment = Vector2D.scale(adjustment, scaledWidth);
                // Within this branch the signs of deltaX and deltaY match, so testing deltaX alone
                // separates the two quadrants.
                if (deltaX > 0) {
                    // q1
                    if (adjustStart) {
                        startPoint.addToSelf(adjustment);
                    }
                    if (adjustEnd) {
                        endPoint.addToSelfAsEnd(adjustment);
                    }
                } else {
                    // q3
                    if (adjustStart) {
                        startPoint.subtractFromSelf(adjustment);
                    }
                    if (adjustEnd) {
                        endPoint.subtractFromSelfAsEnd(adjustment);
                    }
                }
            } else {
                // q2, q4 or the line is horizontal or vertical line
                adjustment = Vector2D.scale(unitVector, scaledWidth);
                // Example: deltaX −30 and deltaY 40 fall here, with adjustment
                // (−0.6,0.8)·scaledWidth.
                if (adjustStart) {
                    startPoint.shiftAlongNormal(adjustment);
                }
                if (adjustEnd) {
                    endPoint.shiftAlongNormalAsEnd(adjustment);
                }
            }
        }

        /**
         * Used only to decide whether an end is shifted. The drawing of each style is handled
         * elsewhere.
         */
        private boolean hasEndingStyle(LineEndingStyle startLineStartEnding) {
            return startLineStartEnding == LineEndingStyle.SQUARE
                    || startLineStartEnding == LineEndingStyle.CIRCLE
                    || startLineStartEnding == LineEndingStyle.DIAMOND
                    || startLineStartEnding == LineEndingStyle.OPEN_ARROW
                    || startLineStartEnding == LineEndingStyle.CLOSED_ARROW;
        }

        /**
         * Copies are taken so that later helpers can change endBase and endPointCopy without
         * touching startPoint or endPoint.
         */
        public void setDirection(Vector2D beginP, Vector2D endP) {
            startBase = new Vector2D(beginP.getX(), beginP.getY());

            endBase = new Vector2D(endP.getX(), endP.getY());
            Vector2D difference = Vector2D.subtract(endBase, startBase);
            // Dividing by at least 1/72 avoids a zero divisor. A zero-length direction becomes the
            // zero vector, and one shorter than 1/72 comes out shorter than unit length.
            unitDirection = Vector2D.scale(difference, 1 / Math.max(difference.length(), 1.0 / 72));
            normal = unitDirection.normal();
            // This resets the cursor to endBase. computeBezierPoints, computeCloudHandles and
            // computeRotatedCorners read it without setting it first.
            endPointCopy = new Vector2D(endBase.getX(), endBase.getY());
        }

        /**
         * Steps run in this order: scale the width, copy the points, optionally adjust them, and
         * only then derive the direction, so the direction reflects any adjustment.
         */
        public LineEndingCalculator(PointF beginP, PointF endP, float borderWidth, double zoom, LineEndingStyle lineStartEnding, LineEndingStyle lineEndEnding, boolean ignore) {
            // Example: borderWidth 1.5 at zoom 2 gives scaledWidth 3.
            scaledWidth = borderWidth * zoom;
            sqrtTwo = Math.sqrt(2);
            sqrtThree = Math.sqrt(3);

            // New Vector2D values are made from the PointF inputs, so adjusting them never writes
            // back to the caller's points.
            startPoint = new Vector2D(beginP.x, beginP.y);

            endPoint = new Vector2D(endP.x, endP.y);

            // ignore true, as used for polylines, keeps the given endpoints unchanged.
            if (!ignore) {
                adjustEndpoints(lineStartEnding, lineEndEnding);
            }

            // This uses the same 1/72 floor on the divisor as setDirection.
            Vector2D difference = Vector2D.subtract(endPoint, startPoint);
            unitDirection = Vector2D.scale(difference, 1 / Math.max(difference.length(), 1.0 / 72));

            // Example: scaledWidth 3 gives arrowSize 9. Any scaledWidth below 1, such as 0.5,
            // gives 3 instead of 1.5, which keeps thin lines' endings visible.
            arrowSize = scaledWidth * 3;
            if (scaledWidth < 1.0) {
                arrowSize = 3;
            }

            // Once constructed, the calculator is oriented from start to end. Callers still call
            // setDirection before computing an ending.
            normal = unitDirection.normal();
            // The cursor and bases are separate copies of the adjusted ends, so later cursor moves
            // never touch startPoint or endPoint.
            endPointCopy = new Vector2D(endPoint.getX(), endPoint.getY());
            startBase = new Vector2D(startPoint.getX(), startPoint.getY());
            endBase = new Vector2D(endPoint.getX(), endPoint.getY());
        }

    }

}
