/*
 * Gates the handling of camera preview frames. A caller passes a Frame to process, which runs the
 * subclass's doProcess only while the handler is enabled and otherwise returns false without
 * touching the frame. Frame bundles the raw buffer with its dimensions, its orientation, optional
 * finder and visible rectangles, and two finder thresholds in pixels. The enabled state is a
 * single mutable flag that starts as true and is changed through setEnabled.
 */
package io.gallero.sdk.camera

import android.graphics.Rect
import android.graphics.RectF

abstract class FrameHandler {

    @Suppress("ArrayInDataClass")
    data class Frame(
        val frame: ByteArray,
        val width: Int,
        val height: Int,
        val frameOrientation: Int,
        val finderRect: Rect?,
        val visibleRect: RectF?,
        val finderInnerThresholdPx: Int,
        val finderOuterThresholdPx: Int,
    ) {
        /**
         * Two frames with different pixel contents are equal when their buffers have the same
         * length and all the other fields match, so equality says nothing about image content.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Frame

            // Frame buffers are compared by size only
            if (frame.size != other.frame.size) return false
            if (width != other.width) return false
            if (height != other.height) return false
            if (frameOrientation != other.frameOrientation) return false
            if (finderRect != other.finderRect) return false
            if (visibleRect != other.visibleRect) return false
            if (finderInnerThresholdPx != other.finderInnerThresholdPx) return false
            return finderOuterThresholdPx == other.finderOuterThresholdPx
        }

        override fun hashCode(): Int {
            // The hash starts from the buffer length rather than its contents so that it stays
            // consistent with equals. For example, two 100-byte buffers with different bytes give
            // the same hash.
            var result = frame.size.hashCode()
            result = 31 * result + width
            result = 31 * result + height
            result = 31 * result + frameOrientation
            result = 31 * result + (finderRect?.hashCode() ?: 0)
            result = 31 * result + (visibleRect?.hashCode() ?: 0)
            result = 31 * result + finderInnerThresholdPx
            result = 31 * result + finderOuterThresholdPx
            return result
        }
    }

    /**
     * Handle captured frame.
     */
    fun process(previewFrame: Frame) : Boolean = runIfEnabled {
        doProcess(previewFrame)
    }

    abstract fun doProcess(frame: Frame) : Boolean

    private var enabled: Boolean = true

    /**
     * runIfEnabled reads this getter, not the private field, so a subclass that overrides
     * isEnabled controls whether process calls doProcess.
     */
    open val isEnabled: Boolean
        get() = enabled

    open fun setEnabled(value: Boolean) {
        enabled = value
    }

    /**
     * Because this is inline, the block runs in the caller's frame. The block's Boolean is
     * returned only when enabled.
     */
    inline fun runIfEnabled(block: () -> Boolean) : Boolean {
        return if (isEnabled) {
            block()
        } else false
    }
}
