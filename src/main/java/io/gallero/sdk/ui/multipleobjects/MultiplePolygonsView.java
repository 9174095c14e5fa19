/*
 * Draws the outlines, and optional fills, of polygons delivered through
 * multipleObjectDetectorHandler. A result is accepted only if polygonUpdating flips from false to
 * true. updatePolygon is then posted to the view's thread, and the flag is cleared once the lines
 * are replaced or, when polygons disappear, once the stroke fade ends or is cancelled.
 * PolygonHelper, given the view bounds in onSizeChanged, turns each polygon into line points that
 * dispatchDraw renders with the normal or OK paints.
 */
package io.gallero.sdk.ui.multipleobjects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;

import io.gallero.multipleobjectsscanner.model.Polygon;
import io.gallero.sdk.SdkLicenseError;
import io.gallero.sdk.camera.FrameHandlerResult;
import io.gallero.sdk.core.contourdetector.DetectionResult;
import io.gallero.sdk.multipleobjects.MultipleObjectsFrameHandler;
import io.gallero.sdk.multipleobjects.R;
import io.gallero.sdk.ui.BasePolygonView;
import io.gallero.sdk.util.view.PolygonHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class MultiplePolygonsView extends View implements BasePolygonView {
    private static final int ANIMATION_DURATION = 250;
    /**
     * Wraps Paint's alpha getter and setter so ObjectAnimator can drive strokePaint's alpha
     * directly.
     */
    private static final Property<Paint, Integer> ALPHA_PROPERTY = Property.of(Paint.class, Integer.TYPE, "alpha");
    private ObjectAnimator animator;
    private boolean fillEnabled = false;
    private Paint fillPaint;
    private boolean fillEnabledOK = false;
    private Paint fillPaintOK;
    private Paint strokePaint;
    private Paint strokePaintOK;
    private Path path;
    private PolygonHelper polygonHelper;
    /**
     * Holds one 16-float array per polygon, read as four-float line segments by drawLines and as
     * eight consecutive points by rebuildPath.
     */
    private List<float[]> polygonLines = new ArrayList<>();
    /**
     * Gates incoming frames: it stays true while an update is posted or a fade runs, and new
     * results are dropped during that time.
     */
    public AtomicBoolean polygonUpdating = new AtomicBoolean(false);


    public MultipleObjectsFrameHandler.ResultHandler multipleObjectDetectorHandler = new MultipleObjectsFrameHandler.ResultHandler() {
        @Override
        public boolean handle(FrameHandlerResult<? extends MultipleObjectsFrameHandler.DetectedData, ? extends SdkLicenseError> frameHandlerResult) {
            if (frameHandlerResult instanceof FrameHandlerResult.Success) {
                final MultipleObjectsFrameHandler.DetectedData data = ((FrameHandlerResult.Success<MultipleObjectsFrameHandler.DetectedData, SdkLicenseError>) frameHandlerResult).getValue();

                // With nothing detected and nothing drawn there is nothing to change, so such
                // frames never touch the flag.
                if (data.getDetectedPolygons().isEmpty() && polygonLines.isEmpty()) {
                    return false;
                }

                if (!polygonUpdating.compareAndSet(false, true)) {
                    return false;
                }

                // The polygon list is read when the runnable runs on the view's thread, not when
                // the frame arrives. The handler returns false on every path.
                post(new Runnable() {
                    @Override
                    public void run() {
                        polygonUpdating.set(true);
                        updatePolygon(data.getDetectedPolygons());
                    }
                });
            }
            return false;
        }
    };
    /**
     * Chooses the paint set in dispatchDraw: OK selects the OK paints and fill flag, and any other
     * value selects the normal ones.
     */
    private DetectionResult detectionResult = DetectionResult.ERROR_NOTHING_DETECTED;


    public MultiplePolygonsView(Context context) {
        super(context);
        init(context, null);
    }

    public MultiplePolygonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * A fill color of 0 disables filling. The OK colors default to the normal ones read just
     * before, so setting only polygonFillColor styles both states. The TypedArray is recycled even
     * if a read throws.
     */
    private void applyStyle(Context context, AttributeSet attrs) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.PolygonView);
        try {
            int fillColor = styledAttributes.getColor(R.styleable.PolygonView_polygonFillColor, 0);
            this.fillEnabled = fillColor != 0;
            this.fillPaint.setColor(fillColor);
            int strokeColor = styledAttributes.getColor(R.styleable.PolygonView_polygonStrokeColor, Color.WHITE);
            this.strokePaint.setColor(strokeColor);
            int fillColorOK = styledAttributes.getColor(R.styleable.PolygonView_polygonFillColorOK, fillColor);
            this.fillEnabledOK = fillColorOK != 0;
            this.fillPaintOK.setColor(fillColorOK);
            int strokeColorOK = styledAttributes.getColor(R.styleable.PolygonView_polygonStrokeColorOK, strokeColor);
            this.strokePaintOK.setColor(strokeColorOK);
            float strokeWidth = styledAttributes.getDimension(R.styleable.PolygonView_polygonStrokeWidth, getResources().getDimension(R.dimen.polygon_stroke_width));
            this.strokePaint.setStrokeWidth(strokeWidth);
            this.strokePaintOK.setStrokeWidth(strokeWidth);
        } finally {
            styledAttributes.recycle();
        }
    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Paint fill = detectionResult == DetectionResult.OK ? fillPaintOK : fillPaint;
        Paint stroke = detectionResult == DetectionResult.OK ? strokePaintOK : strokePaint;
        boolean fillEnabled = detectionResult == DetectionResult.OK ? fillEnabledOK : this.fillEnabled;

        // The lines are cleared only after the stroke alpha has faded out, so the fade is drawn.
        if (!polygonLines.isEmpty()) {
            if (fillEnabled) {
                // The fill is drawn first so the stroked lines stay on top of it.
                canvas.drawPath(path, fill);
            }
            for (float[] lineParams : polygonLines) {
                canvas.drawLines(lineParams, stroke);
            }
        }
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Only later conversions use the new bounds; lines already in polygonLines keep their old
        // coordinates until the next update.
        this.polygonHelper.setLayout(0, 0, width, height);
    }

    public void setFillColor(int color) {
        this.fillEnabled = color != 0;
        this.fillPaint.setColor(color);
        invalidate();
    }

    public void setFillColorOK(int color) {
        this.fillEnabledOK = color != 0;
        this.fillPaintOK.setColor(color);
        invalidate();
    }

    public void setStrokeColor(int color) {
        this.strokePaint.setColor(color);
        invalidate();
    }

    public void setStrokeColorOK(int color) {
        this.strokePaintOK.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(float width) {
        this.strokePaint.setStrokeWidth(width);
        this.strokePaintOK.setStrokeWidth(width);
        invalidate();
    }

    public void updatePolygon(java.util.List<io.gallero.multipleobjectsscanner.model.Polygon> polygons) {
        // When the polygons are gone but lines are still shown, they fade out instead of clearing
        // at once. Cancelling a running fade fires its cancel listener, which clears
        // polygonUpdating before the new fade starts.
        if (polygons.isEmpty() && !polygonLines.isEmpty()) {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
            // polygonUpdating stays true here until the fade ends or is cancelled; the lines are
            // cleared when the fade ends.
            startAlphaAnimation();
            invalidate();
            return;
        } else {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
            // Restores full stroke alpha, which a fade that was cut short may have left low,
            // before the new lines are drawn.
            strokePaint.setAlpha(255);
            polygonLines.clear();
            for (Polygon polygon : polygons) {
                float[] lineParameters = new float[16];
                polygonHelper.polygonToLinePoints(polygon.getPolygonF(), lineParameters);
                polygonLines.add(lineParameters);

                if (fillEnabled || fillEnabledOK) {
                    // The path is rebuilt after each addition, so after the loop it covers every
                    // polygon; this is skipped when neither fill is on.
                    rebuildPath();
                }
            }
        }

        // Reached only on the replace branch. The fade branch has already returned and leaves the
        // flag to the animator listener.
        polygonUpdating.set(false);
        invalidate();
    }

    private void init(Context context, AttributeSet attrs) {
        // Defaults: both strokes are white, square-capped and anti-aliased at the
        // polygon_stroke_width dimension. Both fills are green but stay disabled by the false fill
        // flags until a style attribute or setter supplies a non-zero color.
        strokePaint = new Paint();
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(getResources().getDimension(R.dimen.polygon_stroke_width));
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeCap(Paint.Cap.SQUARE);
        fillPaint = new Paint();
        fillPaint.setColor(Color.GREEN);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaintOK = new Paint();
        strokePaintOK.setColor(Color.WHITE);
        strokePaintOK.setStyle(Paint.Style.STROKE);
        strokePaintOK.setStrokeWidth(getResources().getDimension(R.dimen.polygon_stroke_width));
        strokePaintOK.setAntiAlias(true);
        strokePaintOK.setStrokeCap(Paint.Cap.SQUARE);
        fillPaintOK = new Paint();
        fillPaintOK.setColor(Color.GREEN);
        fillPaintOK.setStyle(Paint.Style.FILL);

        polygonHelper = new PolygonHelper();
        path = new Path();
        if (attrs != null) {
            applyStyle(context, attrs);
        }
    }

    private void rebuildPath() {
        path.rewind();
        for (float[] linePoints : polygonLines) {
            // Each array starts its own contour: moveTo the first point, then seven lineTo calls
            // for 16 floats. Filling treats the open contour as closed.
            path.moveTo(linePoints[0], linePoints[1]);
            for (int i = 2; i < linePoints.length; i += 2) {
                path.lineTo(linePoints[i], linePoints[i + 1]);
            }
        }
    }

    private void startAlphaAnimation() {
        // With a single target value, the animator starts from strokePaint's current alpha, so a
        // fade restarted after a cancel continues from where it stopped. Only strokePaint fades,
        // not the OK or fill paints.
        animator = ObjectAnimator.ofInt(strokePaint, ALPHA_PROPERTY, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Changing a Paint's alpha does not redraw the view, so each animation frame
                // invalidates it.
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Per-animation flag, needed because a cancel is followed by an end call on the same
            // listener.
            private boolean cancelled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
                polygonUpdating.set(false);
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled fade leaves the lines in place for the update that cancelled it to
                // replace.
                if (!cancelled) {
                    polygonLines.clear();
                    invalidate();
                }
                polygonUpdating.set(false);
                super.onAnimationEnd(animation);
            }
        });
        animator.setDuration(ANIMATION_DURATION);
        animator.start();
    }
}
