/*
 * Keyed store of FormatRemoteConfig values: read one by id, set many from a map.
 */
package app.config.source;

import java.util.Map;

import app.model.FormatRemoteConfig;

public interface ConfigStore {
    FormatRemoteConfig get(String id);
    void setValues(Map<String, FormatRemoteConfig> configs);
}
