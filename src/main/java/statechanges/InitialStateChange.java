package statechanges;

import app.result.Result;

import app.model3.Item;

/**
 * The state the main screen starts with, before its first screen reports its own.
 */
public class InitialStateChange extends TitleAndExtraStateChange {
    public InitialStateChange(Item title, Result extra) {
        super(title, extra);
    }
}
