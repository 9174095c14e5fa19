/*
 * Receives one pane's slide progress, annotated from 0 to 1, and its opened and closed events,
 * with a panel annotated non-null.
 */
package com.belnonex.evmelix.core.activity.main.interfaces;

import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

public interface SlidingPanelContainerListener {

    void onSlide(@NonNull View panel, @FloatRange(from = 0, to = 1) float slideOffset);

    void onOpened(@NonNull View panel);

    void onClosed(@NonNull View panel);
}
