/*
 * Holds a popup header's title and subtitle as an immutable value; equals and hashCode both use
 * exactly these two strings, so bundles that compare equal also hash alike.
 */
package com.belnonex.evmelix.core.views.contextbar.strategy.popup_header;

import java.util.Objects;

/**
 * Title and subtitle shown above the popup menu of a context bar.
 */
public class PopupHeaderBundle {
    private final String title;
    private final String subtitle;

    public PopupHeaderBundle(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PopupHeaderBundle)) {
            return false;
        }
        PopupHeaderBundle that = (PopupHeaderBundle) o;
        // Objects.equals lets either field be null, so two bundles with null titles still count as
        // equal.
        return Objects.equals(title, that.title) && Objects.equals(subtitle, that.subtitle);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, subtitle);
    }
}
