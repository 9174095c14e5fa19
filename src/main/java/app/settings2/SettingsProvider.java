package app.settings2;

import result.Result;

/**
 * Holds no state. Each call returns Result.defaultResult().
 */
public class SettingsProvider {

    public Result getDefault() {
        return Result.defaultResult();
    }
}
