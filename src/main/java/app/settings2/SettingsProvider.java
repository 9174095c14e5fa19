package app.settings2;

import app.result.Result;

/**
 * Holds no state. Each call returns Result.empty().
 */
public class SettingsProvider {

    public Result getDefault() {
        return Result.empty();
    }
}
