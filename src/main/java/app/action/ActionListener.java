/*
 * Contract for an action that runs on execute and receives a TimeRange through setCallback.
 */
package app.action;

import search.filter.TimeRange;

public interface ActionListener {
    void execute();

    void setCallback(TimeRange callback);
}
