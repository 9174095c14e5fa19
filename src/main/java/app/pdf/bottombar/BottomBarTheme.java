/*
 * Holds five resolved bottom-bar colors; fromContext reads them from the current theme's style
 * attribute, falling back to a default style and then to fixed color resources.
 */
package app.pdf.bottombar;

import android.content.Context;
import android.content.res.TypedArray;

import com.soldebex.pdf.tools.R;

public class BottomBarTheme {

    public final int backgroundColor;
    public final int iconColor;
    public final int selectedBackgroundColor;
    public final int disabledIconColor;
    public final int selectedIconColor;

    public BottomBarTheme(int backgroundColor, int iconColor, int selectedBackgroundColor, int disabledIconColor, int selectedIconColor) {
        this.backgroundColor = backgroundColor;
        this.iconColor = iconColor;
        this.selectedBackgroundColor = selectedBackgroundColor;
        this.disabledIconColor = disabledIconColor;
        this.selectedIconColor = selectedIconColor;
    }

    public static BottomBarTheme fromContext(Context context) {
        // Values come from the style referenced by pt_bottom_bar_style in the theme, or from
        // PTBottomBarTheme when the theme sets none; the null AttributeSet means no XML layout
        // attributes take part.
        TypedArray a = context.obtainStyledAttributes(null,
                R.styleable.BottomBarTheme,
                R.attr.pt_bottom_bar_style,
                R.style.PTBottomBarTheme);
        // Each color falls back to its color resource only when the attribute is absent from the
        // resolved style.
        int backgroundColor = a.getColor(R.styleable.BottomBarTheme_colorBackground,
                context.getResources().getColor(R.color.bottombar_background));
        int iconColor = a.getColor(R.styleable.BottomBarTheme_iconColor,
                context.getResources().getColor(R.color.bottombar_icon));
        int selectedBgColor = a.getColor(R.styleable.BottomBarTheme_selectedBackgroundColor,
                context.getResources().getColor(R.color.bottombar_selected_background));
        int disabledIconColor = a.getColor(R.styleable.BottomBarTheme_disabledIconColor,
                context.getResources().getColor(R.color.bottombar_disabled_icon));
        int selectedIconColor = a.getColor(R.styleable.BottomBarTheme_selectedIconColor,
                context.getResources().getColor(R.color.bottombar_selected_icon));
        // Recycled only after the last read, since a TypedArray must not be used once recycled.
        a.recycle();
        return new BottomBarTheme(backgroundColor, iconColor, selectedBgColor, disabledIconColor, selectedIconColor);
    }
}
