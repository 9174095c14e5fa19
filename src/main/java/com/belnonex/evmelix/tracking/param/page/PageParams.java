/*
 * Holds page parameters as a key-to-string map with chainable adders. Equality and hash depend
 * only on the map contents, so two objects with the same entries are equal and hash alike.
 */
package com.belnonex.evmelix.tracking.param.page;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class PageParams {

    private final HashMap<ID, String> params = new HashMap<>();

    public enum ID {
        ORIENTATION,
        LANGUAGE,
        VIEW_TYPE,
        SORTING_TYPE,
        SORTING_ORDER,
        FAVORITE
    }

    public PageParams add(ID id, String value) {
        params.put(id, value);
        return this;
    }

    /**
     * Merges another object's entries into this one; on a shared key the incoming value wins.
     */
    public PageParams add(PageParams params) {
        Set<Map.Entry<ID, String>> actionParams = params.getParams().entrySet();
        for(Map.Entry<ID, String> param : actionParams) {
            this.params.put(param.getKey(), param.getValue());
        }
        return this;
    }

    /**
     * Returns the backing map itself, so changes made through it also change this object's
     * equality and hash.
     */
    public HashMap<ID, String> getParams() {
        return params;
    }

    public boolean hasParams() {
        return !params.isEmpty();
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (!(o instanceof PageParams)) {
            return false;
        }

        PageParams that = (PageParams) o;

        return Objects.equals(params, that.params);
    }

    @Override
    public int hashCode() {
        return Objects.hash(params);
    }
}
