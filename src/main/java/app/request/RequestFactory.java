/*
 * Builds a SettingsScreenContract from a name, a list of FileInfo2 items, a Result for the visible
 * item and an output target.
 */
package app.request;

import java.util.List;

import app.callbacks2.StoppableOutput;
import app.model.FileInfo2;
import app.result.Result;
import app.settings.contract.SettingsScreenContract;

public interface RequestFactory {
    SettingsScreenContract createRequest(String name, List<FileInfo2> items, Result<FileInfo2> visible, StoppableOutput.OutputTarget target);
}
