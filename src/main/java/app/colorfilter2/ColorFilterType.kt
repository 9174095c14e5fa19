/*
 * Models brightness, sharpness and contrast settings for six preset filter kinds as immutable,
 * serializable values. Each subclass pins one FilterType and declares default numbers that match
 * its constructor defaults. modify and reset both go through withValues, which each subclass
 * implements with its data-class copy, so every edit returns a new instance of the same subclass
 * and leaves the original unchanged. isChanged compares one chosen setting against that subclass's
 * defaults.
 */
package app.colorfilter2

import app.imaging.FilterType
import java.io.Serializable

/**
 * Subclasses pass their own property values up here and also override them, while type is a
 * constant per subclass, so a copy keeps its FilterType.
 */
sealed class ColorFilterType(
    open val brightness: Int,
    open val sharpness: Int,
    open val contrast: Int,
    val type: FilterType
) : Serializable {

    protected abstract val defaultBrightness: Int
    protected abstract val defaultSharpness: Int
    protected abstract val defaultContrast: Int

    /**
     * Only the first flag that is set is checked, in the order brightness, sharpness, contrast.
     * For example, Color(contrast = 70).isChanged(isBrightnessChanged = true, isContrastChanged =
     * true) is false, because brightness equals the default of 60 and contrast is never looked at.
     * With no flags the result is false.
     */
    fun isChanged(
        isBrightnessChanged: Boolean = false,
        isSharpnessChanged: Boolean = false,
        isContrastChanged: Boolean = false
    ): Boolean {
        if (isBrightnessChanged) return this.brightness != defaultBrightness

        if (isSharpnessChanged) return this.sharpness != defaultSharpness

        if (isContrastChanged) return this.contrast != defaultContrast

        return false
    }

    /**
     * Each subclass answers with copy, so the result keeps the caller's subclass and FilterType.
     */
    protected abstract fun withValues(brightness: Int, sharpness: Int, contrast: Int): ColorFilterType

    /**
     * Omitted arguments default to the current values, so Grayscale().modify(contrast = 80) gives
     * Grayscale(20, 40, 80).
     */
    fun modify(
        brightness: Int = this.brightness,
        sharpness: Int = this.sharpness,
        contrast: Int = this.contrast
    ) = withValues(brightness, sharpness, contrast)

    /**
     * Unlike isChanged, every flag is honoured on its own: Color(70, 50, 90).reset(resetContrast =
     * true) gives Color(70, 50, 40).
     */
    fun reset(
        resetBrightness: Boolean = false,
        resetSharpness: Boolean = false,
        resetContrast: Boolean = false
    ) = withValues(
        if (resetBrightness) defaultBrightness else this.brightness,
        if (resetSharpness) defaultSharpness else this.sharpness,
        if (resetContrast) defaultContrast else this.contrast
    )

    /**
     * The data-class subclasses meet this with their generated hashCode, which is built from the
     * three settings.
     */
    abstract override fun hashCode(): Int

    /**
     * With the uniform default of 60, ColorFilter maps each setting to a strength of 0.2.
     */
    data class MagicColor(
        override val brightness: Int = 60,
        override val sharpness: Int = 60,
        override val contrast: Int = 60
    ) : ColorFilterType(brightness, sharpness, contrast, FilterType.COLOR_ENHANCED) {

        companion object {

        }

        override val defaultBrightness = 60
        override val defaultSharpness = 60
        override val defaultContrast = 60

        override fun withValues(brightness: Int, sharpness: Int, contrast: Int): ColorFilterType {
            return copy(
                brightness = brightness,
                sharpness = sharpness,
                contrast = contrast
            )
        }
    }

    data class Color(
        override val brightness: Int = 60,
        override val sharpness: Int = 50,
        override val contrast: Int = 40
    ) : ColorFilterType(brightness, sharpness, contrast, FilterType.DEEP_BINARIZATION) {

        companion object {

        }

        override val defaultBrightness = 60
        override val defaultSharpness = 50
        override val defaultContrast = 40

        override fun withValues(brightness: Int, sharpness: Int, contrast: Int): ColorFilterType {
            return copy(
                brightness = brightness,
                sharpness = sharpness,
                contrast = contrast
            )
        }
    }

    /**
     * A default brightness of 20 maps to a strength of -0.6 in ColorFilter.
     */
    data class Grayscale(
        override val brightness: Int = 20,
        override val sharpness: Int = 40,
        override val contrast: Int = 60
    ) : ColorFilterType(brightness, sharpness, contrast, FilterType.GRAYSCALE) {

        companion object {

        }

        override val defaultBrightness = 20
        override val defaultSharpness = 40
        override val defaultContrast = 60

        override fun withValues(brightness: Int, sharpness: Int, contrast: Int): ColorFilterType {
            return copy(
                brightness = brightness,
                sharpness = sharpness,
                contrast = contrast
            )
        }
    }

    data class BlackWhite(
        override val brightness: Int = 60,
        override val sharpness: Int = 40,
        override val contrast: Int = 20
    ) : ColorFilterType(brightness, sharpness, contrast, FilterType.BLACK_AND_WHITE) {

        companion object {

        }

        override val defaultBrightness = 60
        override val defaultSharpness = 40
        override val defaultContrast = 20

        override fun withValues(brightness: Int, sharpness: Int, contrast: Int): ColorFilterType {
            return copy(
                brightness = brightness,
                sharpness = sharpness,
                contrast = contrast
            )
        }
    }

    /**
     * All three defaults of 50 map to a strength of 0.0.
     */
    data class None(
        override val brightness: Int = 50,
        override val sharpness: Int = 50,
        override val contrast: Int = 50
    ) : ColorFilterType(brightness, sharpness, contrast, FilterType.NONE) {

        companion object {

        }

        override val defaultBrightness = 50
        override val defaultSharpness = 50
        override val defaultContrast = 50

        override fun withValues(brightness: Int, sharpness: Int, contrast: Int): ColorFilterType {
            return copy(
                brightness = brightness,
                sharpness = sharpness,
                contrast = contrast
            )
        }
    }

    data class MagicText(
        override val brightness: Int = 40,
        override val sharpness: Int = 50,
        override val contrast: Int = 60
    ) : ColorFilterType(brightness, sharpness, contrast, FilterType.COLOR_DOCUMENT) {

        companion object {

        }

        override val defaultBrightness = 40
        override val defaultSharpness = 50
        override val defaultContrast = 60

        override fun withValues(brightness: Int, sharpness: Int, contrast: Int): ColorFilterType {
            return copy(
                brightness = brightness,
                sharpness = sharpness,
                contrast = contrast
            )
        }
    }
}
