package statechanges;

import app.mainscreen.MainActivityState;
import app.result.Result;

import app.model3.Item;

/**
 * A file list title together with the path of the folder shown, when there is one.
 */
public class TitleAndExtraStateChange implements StateChange {
    private final Item title;
    private final Result extra;

    public TitleAndExtraStateChange(Item title, Result extra) {
        this.title = title;
        this.extra = extra;
    }

    @Override
    public MainActivityState createState() {
        return TitleStateChange.create(title, extra.isPresent() ? String.valueOf(extra.get()) : null, true);
    }
}
