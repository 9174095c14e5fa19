/*
 * A Material chip that draws two extras over the standard chip: a vertical divider at the leading
 * edge of the close icon, and a trailing drawable just after the text. It keeps its own reference
 * to the ChipDrawable, captured in setChipDrawable. From the chip's paddings it recomputes the
 * text and close-icon rectangles that place these extras. Room for the trailing icon comes from
 * widening the text end padding by iconOffset, and touches in that gap are shifted back onto the
 * text. Every horizontal calculation is mirrored for right-to-left layout.
 */
package com.belnonex.evmelix.search.filter.ui.container.item

import com.belnonex.evmelix.R
import account.auth.StyleableIds
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable

internal class CustomChip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.animator.custom_chip_style
) : Chip(context, attrs, defStyleAttr) {

    /**
     * Assigned only in setChipDrawable; while it is null, getBounds returns null and draw and
     * onTouchEvent skip the extras.
     */
    private var chipDrawable: ChipDrawable? = null
    /**
     * Scratch rectangle shared by the bounds helpers; each call overwrites it, so it is only valid
     * until the next computation.
     */
    private val tempBounds = RectF()
    private val strokePaint = Paint()
    private val iconOverlapRatio = 1.6F
    private val iconSizePx: Float =
        resources.getDimensionPixelSize(R.dimen.custom_chip_icon_size).toFloat()
    /**
     * Horizontal space reserved for the trailing icon; with a 16px icon it is 16 × 1.6 = 25.6px.
     */
    private val iconOffset = iconSizePx * iconOverlapRatio
    private var trailingDrawable: Drawable? = null

    init {
        val strokeColorResId = R.color.custom_chip_stroke_color

        context.theme.obtainStyledAttributes(
            attrs,
            StyleableIds.customChip,
            defStyleAttr,
            0
        )
            .apply {
                try {
                    trailingDrawable = getDrawable(0)
                } finally {
                    recycle()
                }
            }
        // When a chip drawable is already present, the divider paint takes its stroke width and
        // the stroke color resource. The text end padding grows by iconOffset, and the trailing
        // drawable is tinted to the default text color.
        chipDrawable?.run {
            strokePaint.apply {
                strokeWidth = this@run.strokeWidth
                color = ContextCompat.getColor(context, strokeColorResId)
            }
        }
        trailingDrawable?.also {
            chipDrawable?.apply {
                setTextEndPadding(textEndPadding + iconOffset)
                it.setTint(textColors.defaultColor)
            }
        }
    }

    /**
     * Zero when neither the chip icon nor the checked icon shows; otherwise start padding plus
     * icon width plus end padding.
     */
    private fun computeIconSpace(): Float {
        return if (!(isChipIconShown() || isCheckedIconShown()))
            0F
        else
            iconStartPadding + currentChipIconWidth + iconEndPadding
    }

    /**
     * In LTR the icon's right edge sits totalSpacing inside bounds.right. With right 200, spacing
     * 12 and size 18 this gives 170..188. The icon is centered vertically.
     */
    private fun computeCloseIconBounds(bounds: Rect, outBounds: RectF) {
        outBounds.setEmpty()
        if (isCloseIconVisible) {
            val totalSpacing =
                chipEndPadding + closeIconEndPadding + closeIconStartPadding
            if (layoutDirectionLTR) {
                outBounds.right = bounds.right.toFloat() - totalSpacing
                outBounds.left = outBounds.right - closeIconSize
            } else {
                outBounds.left = bounds.left.toFloat() + totalSpacing
                outBounds.right = outBounds.left + closeIconSize
            }
            outBounds.top = bounds.exactCenterY() - closeIconSize / 2.0f
            outBounds.bottom = outBounds.top + closeIconSize
        }
    }

    /**
     * Returns zero when there is no drawable, the close icon is hidden or it has no icon.
     */
    private fun customCloseIconSpace(): Float {
        val drawable = chipDrawable ?: return 0F
        return if (drawable.isCloseIconVisible && drawable.closeIcon != null) {
            customCloseIconSize() + closeIconStartPadding + closeIconEndPadding
        } else {
            0F
        }
    }

    private fun customCloseIconSize(): Float {
        return closeIconSize
    }

    /**
     * The text rectangle lies between the start and end spacings, which swap sides in RTL. With
     * bounds 0..200, start 12 and end 40 it spans 12..160. Its height is iconSizePx centered on
     * the chip, so it also gives the trailing icon's vertical position.
     */
    private fun computeTextBounds(bounds: Rect, outBounds: RectF) {
        outBounds.setEmpty()
        if (text != null) {
            val startSpacing = chipStartPadding + computeIconSpace() + textStartPadding
            val endSpacing = chipEndPadding + customCloseIconSpace() + textEndPadding
            if (layoutDirectionLTR) {
                outBounds.left = bounds.left.toFloat() + startSpacing
                outBounds.right = bounds.right.toFloat() - endSpacing
            } else {
                outBounds.left = bounds.left.toFloat() + endSpacing
                outBounds.right = bounds.right.toFloat() - startSpacing
            }

            val centerY = bounds.exactCenterY()
            outBounds.top = centerY - iconSizePx / 2f
            outBounds.bottom = outBounds.top + iconSizePx
        }
    }

    /**
     * Moves the origin to the close icon's leading edge (left in LTR, right in RTL), draws a
     * full-height line at x = 0, then moves back so later drawing is not offset.
     */
    private fun drawCloseIconDivider(canvas: Canvas, bounds: Rect) {
        if (isCloseIconVisible) {
            computeCloseIconBounds(bounds, tempBounds)
            val translateX = if (layoutDirectionLTR) tempBounds.left else tempBounds.right
            val translateY = 0F
            val translateXBack = -translateX
            val translateYBack = 0F
            canvas.translate(translateX, translateY)
            val startX = 0F
            val startY = bounds.top.toFloat()
            val verticalOffset = 0F
            val endY = bounds.bottom.toFloat()
            canvas.drawLine(startX, startY, verticalOffset, endY, strokePaint)
            canvas.translate(translateXBack, translateYBack)
        }
    }

    /**
     * In LTR the icon starts at the text's right edge plus half an icon. In RTL it starts
     * iconOffset before the text's left edge. With text right 160 and a 16px icon, LTR draws it at
     * 168..184. The translations are undone in reverse order.
     */
    private fun drawTrailingDrawable(canvas: Canvas, bounds: Rect) {
        val trailingDrawable = this.trailingDrawable ?: return
        computeTextBounds(bounds, tempBounds)
        val translateX =
            (if (layoutDirectionLTR) tempBounds.right else tempBounds.left - iconOffset)
        val translateY = tempBounds.top
        val translateXBack = -translateX
        val translateYBack = -translateY
        canvas.translate(translateX, translateY)
        val rightOffset = if (layoutDirectionLTR) iconSizePx / 2 else 0F
        val leftOffset = 0F
        canvas.translate(rightOffset, leftOffset)
        trailingDrawable.setBounds(0, 0, iconSizePx.toInt(), iconSizePx.toInt())
        trailingDrawable.draw(canvas)
        canvas.translate(-rightOffset, -leftOffset)
        canvas.translate(translateXBack, translateYBack)
    }

    private fun isCheckedIconShown(): Boolean {
        return isCheckedIconVisible && checkedIcon != null && isChecked
    }

    private fun isChipIconShown(): Boolean {
        return isChipIconVisible && chipIcon != null
    }

    /**
     * Null when there is no drawable, its bounds are empty or it is fully transparent, which makes
     * draw and onTouchEvent skip the extras.
     */
    private fun getBounds(): Rect? {
        return chipDrawable?.run {
            bounds.takeUnless { it.isEmpty || alpha == 0 }
        }
    }

    /**
     * A positive chipIconSize wins; otherwise the intrinsic width of the checked or normal icon is
     * used; with no icon it falls back to chipIconSize.
     */
    private val currentChipIconWidth: Float
        get() {
            val chipIcon = if (isChecked) checkedIcon else chipIcon
            return when {
                chipIconSize > 0F -> chipIconSize
                chipIcon != null -> chipIcon.intrinsicWidth.toFloat()
                else -> chipIconSize
            }
        }

    private val layoutDirectionLTR: Boolean get() = this.layoutDirection == LAYOUT_DIRECTION_LTR

    /**
     * The extras are drawn after super so they appear on top of the standard chip.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val bounds = getBounds() ?: return
        drawCloseIconDivider(canvas, bounds)
        drawTrailingDrawable(canvas, bounds)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches on the trailing drawable next to the text are shifted back onto the text
        getBounds()?.also {
            computeTextBounds(it, tempBounds)
            when {
                layoutDirectionLTR -> {
                    // For example, with text right 160 and offset 25.6, x = 170 becomes 144.4;
                    // both ends of the range are exclusive.
                    if (event.x > tempBounds.right && event.x < tempBounds.right + iconOffset)
                        event.offsetLocation(-iconOffset, 0F)
                }
                else -> {
                    if (event.x < tempBounds.left && event.x > tempBounds.left - iconOffset)
                        event.offsetLocation(iconOffset, 0F)
                }
            }
        }
        return super.onTouchEvent(event)
    }

    override fun setChipDrawable(drawable: ChipDrawable) {
        // Adds the chip end padding to the space before the close icon, then keeps the drawable
        // for the custom layout math.
        drawable.setCloseIconStartPadding(drawable.closeIconStartPadding + drawable.chipEndPadding)
        chipDrawable = drawable
        super.setChipDrawable(drawable)
    }
}
