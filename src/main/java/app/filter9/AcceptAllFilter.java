/*
 * Accepts every CastTarget, and null passes as well; accept casts its argument, so any other type
 * throws a ClassCastException.
 */
package app.filter9;

import filter.Filter;

import app.cast.CastTarget;

import java.io.Serializable;

public class AcceptAllFilter implements Filter, Serializable {
    @Override
    public boolean accept(Object o) {
        return this.accepts((CastTarget) o);
    }

    public boolean accepts(CastTarget target) {
        return true;
    }
}
