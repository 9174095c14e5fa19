/*
 * Resolves theme attributes to colors and combines colors. Every resolution goes through
 * resolveTypedValueColor. Lookups that return null or take a fallback tolerate an attribute the
 * theme lacks, while resolveNamedColor and resolveViewColor use the throwing MaterialAttributes
 * lookup. The blend and overlay helpers build on compositeColors and on scaling a color's alpha.
 */
package app.theme;

import com.google.android.material.resources.MaterialAttributes;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

public abstract class ThemeColors {
    /**
     * Scales the color's existing alpha by opacityPercent out of 255, not out of 100, and integer
     * division truncates. For example, alpha 255 with 128 gives 128, and alpha 200 with 100 gives
     * 20000/255, which is 78.
     */
    public static int applyAlpha(int color, int opacityPercent) {
        return ColorUtils.setAlphaComponent(color, (Color.alpha(color) * opacityPercent) / 255);
    }

    /**
     * The fallback is used only when the attribute does not resolve in the theme.
     */
    public static int getColorOrDefault(Context context, int attrResId, int fallbackColor) {
        Integer color = getThemeColor(context, attrResId);
        return color != null ? color : fallbackColor;
    }

    public static int resolveNamedColor(Context context, int styleableResId, String attrName) {
        return resolveTypedValueColor(context, MaterialAttributes.resolveTypedValueOrThrow(context, styleableResId, attrName));
    }

    public static int resolveViewColor(View view, int attrResId) {
        return resolveTypedValueColor(view.getContext(), MaterialAttributes.resolveTypedValueOrThrow(view, attrResId));
    }

    public static int getViewColorOrDefault(View view, int attrResId, int fallbackColor) {
        return getColorOrDefault(view.getContext(), attrResId, fallbackColor);
    }

    /**
     * Returns null when the attribute does not resolve, so callers choose their own default.
     */
    public static Integer getThemeColor(Context context, int attrResId) {
        TypedValue typedValue = MaterialAttributes.resolve(context, attrResId);
        return typedValue != null ? Integer.valueOf(resolveTypedValueColor(context, typedValue)) : null;
    }

    /**
     * A referenced color-state-list resource comes first; otherwise the raw data is wrapped as a
     * single color. A raw value of 0 (fully transparent black) is treated as unset and yields
     * null.
     */
    public static ColorStateList getColorStateList(Context context, int attrResId) {
        TypedValue typedValue = MaterialAttributes.resolve(context, attrResId);
        if (typedValue == null) {
            return null;
        }
        int colorResId = typedValue.resourceId;
        if (colorResId != 0) {
            return ContextCompat.getColorStateList(context, colorResId);
        }
        int colorValue = typedValue.data;
        return colorValue != 0 ? ColorStateList.valueOf(colorValue) : null;
    }

    /**
     * Zero counts as not light; otherwise luminance above one half means light. For example, white
     * at 1.0 is light, and mid grey 0x808080 at about 0.22 is not.
     */
    public static boolean isLightColor(int color) {
        return color != 0 && ColorUtils.calculateLuminance(color) > 0.5d;
    }

    /**
     * Draws the foreground over the background using the foreground's alpha, so an opaque
     * foreground comes back unchanged.
     */
    public static int overlayColor(int backgroundColor, int foregroundColor) {
        return ColorUtils.compositeColors(foregroundColor, backgroundColor);
    }

    /**
     * alphaRatio scales the foreground's own alpha before the overlay. An opaque foreground with
     * 0.5 gets alpha Math.round(127.5), which is 128, giving roughly an even mix.
     */
    public static int blendColors(int backgroundColor, int foregroundColor, float alphaRatio) {
        return overlayColor(backgroundColor, ColorUtils.setAlphaComponent(foregroundColor, Math.round(Color.alpha(foregroundColor) * alphaRatio)));
    }

    /**
     * Both attributes must resolve, because resolveViewColor throws when one does not.
     */
    public static int blendViewColors(View view, int backgroundAttr, int foregroundAttr, float alphaRatio) {
        return blendColors(resolveViewColor(view, backgroundAttr), resolveViewColor(view, foregroundAttr), alphaRatio);
    }

    // A color resource reference wins over the raw value
    private static int resolveTypedValueColor(Context context, TypedValue typedValue) {
        // resourceId is 0 when the attribute holds a literal color, and then data is the ARGB
        // value itself.
        int colorResId = typedValue.resourceId;
        return colorResId != 0 ? ContextCompat.getColor(context, colorResId) : typedValue.data;
    }
}
