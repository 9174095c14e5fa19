/*
 * Static setters that assign an ActionListener and an ActivityViewModelFactory straight into a
 * TimeRangeDialog's tracker and viewModelFactory fields.
 */
package app.timerange;

import app.action.ActionListener;

import app.di3.ActivityViewModelFactory;

public abstract class ControllerWiring {
    public static void setPrimaryTarget(TimeRangeDialog controller, ActionListener dispatcher) {
        controller.tracker = dispatcher;
    }

    public static void setSecondaryTarget(TimeRangeDialog controller, ActivityViewModelFactory state) {
        controller.viewModelFactory = state;
    }
}
