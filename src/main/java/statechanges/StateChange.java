package statechanges;

import app.mainscreen.MainActivityState;

/**
 * A change a screen asks of the main toolbar, turned into the state the main screen applies.
 */
public interface StateChange {
    MainActivityState createState();
}
