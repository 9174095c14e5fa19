/*
 * Button whose background drawable and text colour come from an injected
 * StylizedButtonResourceBundle, applied once in the constructor except in layout previews.
 */
package com.belnonex.evmelix.views.stylized;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import app.di2.AppComponent;

import com.belnonex.evmelix.common_ui.stylized.CustomFontButton;

import com.belnonex.evmelix.core.views.stylized.resource_bundle.StylizedButtonResourceBundle;

import javax.inject.Inject;

public class StylizedButton extends CustomFontButton {

    /**
     * Package-visible so that StylizedButtonHelper can assign it directly.
     */
    @Inject
    StylizedButtonResourceBundle resourceBundle;

    public StylizedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle();
    }

    private void applyStyle() {
        if (isInEditMode()) {
            return;
        }

        // Injection must run before the style field is read below; it sets resourceBundle, which
        // StylizedButtonHelper.setStyle can also set.
        AppComponent.from(this.getContext()).injectStylizedButton(this);

        Resources resources = getContext().getResources();

        // The bundle holds resource ids: one for a background drawable and one for a colour
        // resource that is resolved to a colour value.
        setBackgroundResource(resourceBundle.getBackgroundRes());
        setTextColor(resources.getColor(resourceBundle.getFontColor()));
    }
}
