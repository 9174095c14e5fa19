/*
 * Hands out Typeface objects keyed by asset path. createValueForKey builds each one from the app's
 * assets, and lookup and storage are left to WeakReferenceStorage through get. The ICustomFonts
 * methods use the same keys as the bold and regular getters, so both routes ask the storage for
 * the same entry.
 */
package com.belnonex.evmelix.utils;

import android.content.Context;
import android.graphics.Typeface;

import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;
import com.belnonex.evmelix.core.utils.WeakReferenceStorage;

public class CustomFonts extends WeakReferenceStorage<String, Typeface> implements ICustomFonts {

    /**
     * Its asset manager is read each time a typeface has to be created.
     */
    private final Context context;

    private static final String ROBOTO_BOLD_FONT_PATH = "fonts/Roboto-Bold.ttf";

    private static final String ROBOTO_REGULAR_FONT_PATH = "fonts/Roboto-Regular.ttf";

    private static final String ROBOTO_LIGHT_FONT_PATH = "fonts/Roboto-Light.ttf";

    private static final String ROBOTO_MEDIUM_FONT_PATH = "fonts/Roboto-Medium.ttf";

    private static final String GUGA_HANDWRITING = "fonts/Guga-Handwriting.ttf";

    private static final String TELE_GROTESK_NOR = "fonts/TeleGroteskNor.ttf";

    private static final String TELE_GROTESK_HEADLINE_REGULAR = "fonts/TeleGroteskHeadline-Regular.ttf";

    public CustomFonts(Context context) {
        this.context = context;
    }

    public Typeface getBoldTypeface() {
        return get(ROBOTO_BOLD_FONT_PATH);
    }

    public Typeface getRegularTypeface() {
        return get(ROBOTO_REGULAR_FONT_PATH);
    }

    public Typeface getLightTypeface() {
        return get(ROBOTO_LIGHT_FONT_PATH);
    }

    public Typeface getMediumTypeface() {
        return get(ROBOTO_MEDIUM_FONT_PATH);
    }

    public Typeface getHandwriting() {
        return get(GUGA_HANDWRITING);
    }

    @Override
    protected Typeface createValueForKey(String key) {
        // The key is a path relative to the assets folder, for example fonts/Roboto-Bold.ttf; a
        // missing asset makes createFromAsset throw.
        return Typeface.createFromAsset(context.getAssets(), key);
    }

    @Override
    public Typeface getMainBoldFont() {
        return get(ROBOTO_BOLD_FONT_PATH);
    }

    @Override
    public Typeface getMainRegularFont() {
        return get(ROBOTO_REGULAR_FONT_PATH);
    }
}
