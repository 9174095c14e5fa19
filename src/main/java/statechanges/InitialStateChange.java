package statechanges;

import app.result.Result;

import toolbartitle.ToolbarTitle;

/**
 * The state the main screen starts with, before its first screen reports its own.
 */
public class InitialStateChange extends TitleAndExtraStateChange {
    public InitialStateChange(ToolbarTitle title, Result extra) {
        super(title, extra);
    }
}
