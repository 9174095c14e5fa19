package app.request;

import java.util.List;

import app.callbacks2.StoppableOutput;
import app.result.Result;
import app.settings.contract.SettingsScreenContract;

/**
 * Builds a settings screen contract from a name, items, a visibility result and an output target.
 */
public interface RequestFactory {
    SettingsScreenContract createRequest(String name, List items, Result visible, StoppableOutput.OutputTarget target);
}
