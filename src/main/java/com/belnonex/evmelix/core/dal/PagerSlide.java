/*
 * Holds the image, title and description resource ids for one pager slide, with separate images
 * for portrait and landscape. The caller passes the current orientation to get the matching image
 * id.
 */
package com.belnonex.evmelix.core.dal;

import android.content.res.Configuration;

public class PagerSlide {

    private final int portraitImageResourceId;
    private final int landscapeImageResourceId;
    private final int titleResourceId;
    private final int descriptionResourceId;

    public PagerSlide(int portraitImageResourceId, int landscapeImageResourceId, int titleResourceId, int descriptionResourceId) {
        this.portraitImageResourceId = portraitImageResourceId;
        this.landscapeImageResourceId = landscapeImageResourceId;
        this.titleResourceId = titleResourceId;
        this.descriptionResourceId = descriptionResourceId;
    }

    /**
     * Only ORIENTATION_PORTRAIT selects the portrait image; landscape and every other value,
     * including undefined, get the landscape image.
     */
    public int getSlideResourceId(int orientation) {

        return orientation == Configuration.ORIENTATION_PORTRAIT ? portraitImageResourceId : landscapeImageResourceId;
    }

    public int getTitleResourceId() {
        return titleResourceId;
    }

    public int getDescriptionResourceId() {
        return descriptionResourceId;
    }

}
