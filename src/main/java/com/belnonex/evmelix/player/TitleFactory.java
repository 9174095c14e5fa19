/*
 * Supplies a non-null title and subtitle, so callers need no null checks.
 */
package com.belnonex.evmelix.player;

import androidx.annotation.NonNull;

public interface TitleFactory {
    @NonNull
    String getTitle();
    @NonNull
    String getSubtitle();
}
