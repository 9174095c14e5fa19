/*
 * Accepts a list of constraints that limit which data a consumer handles.
 */
package com.belnonex.evmelix.cache;

import java.util.List;

public interface DataTypeFilter<Constraint> {
    void setConstraints(List<Constraint> filters);
}
