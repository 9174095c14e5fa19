/*
 * Collects action parameters as a map from a fixed set of keys to string values. The adders return
 * this so calls can be chained.
 */
package com.belnonex.evmelix.tracking.param.action;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ActionParams {

    public enum ID {
        OPEN_FILE,
        UPLOAD_FILE_TYPE,
        UPLOAD_FILES_AMOUNT,
        SHARE_MAX_DOWNLOADS_COUNT,
        SHARE_VALIDITY_DAYS
    }

    private final HashMap<ID, String> params = new HashMap<>();

    public ActionParams add(ID id, String value) {
        params.put(id, value);
        return this;
    }

    /**
     * Copies every entry of the other object into this one; a key already present here is
     * overwritten by the incoming value.
     */
    public ActionParams add(ActionParams params) {
        Set<Map.Entry<ID, String>> actionParams = params.getParams().entrySet();
        for(Map.Entry<ID, String> param : actionParams) {
            this.params.put(param.getKey(), param.getValue());
        }
        return this;
    }

    public HashMap<ID, String> getParams() {
        return params;
    }

    public boolean hasParams() {
        return !params.isEmpty();
    }
}
