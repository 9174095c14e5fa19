/*
 * Mutable holder of styling values for toolbar popup rows: background resource ids for single,
 * first, middle and last positions, padding values, a text color resource id and a divider
 * drawable.
 */
package app.toolbar.view;

import android.graphics.drawable.Drawable;

import com.belnonex.evmelix.R;

public class ToolbarResourceBundle {
    /**
     * These four background ids stay 0 until set. ToolbarItemAdapter picks one of them for each
     * row by its position, and 0 means no background.
     */
    private int firstBackground;
    private int singleBackground;
    private int middleBackground;
    private int lastBackground;
    /**
     * Paddings default to 0 until their setters are called.
     */
    private int paddingTop;
    private int paddingBottom;
    private int paddingStart;
    /**
     * A color resource id, not a color value; almost_white applies unless setTextColor replaces
     * it.
     */
    private int textColor = R.color.almost_white;
    /**
     * Null unless set; ToolbarPopupView uses it as the list divider, and null leaves the list
     * without one.
     */
    private Drawable icon;

    public int getLastBackground() {
        return lastBackground;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getMiddleBackground() {
        return middleBackground;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public int getPaddingStart() {
        return paddingStart;
    }

    public int getSingleBackground() {
        return singleBackground;
    }

    public int getFirstBackground() {
        return firstBackground;
    }

    public void setLastBackground(int lastBackground) {
        this.lastBackground = lastBackground;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setMiddleBackground(int middleBackground) {
        this.middleBackground = middleBackground;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public void setPaddingStart(int paddingStart) {
        this.paddingStart = paddingStart;
    }

    public void setSingleBackground(int singleBackground) {
        this.singleBackground = singleBackground;
    }

    public void setFirstBackground(int firstBackground) {
        this.firstBackground = firstBackground;
    }
}
