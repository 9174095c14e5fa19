/*
 * Single-method check reporting whether some resource can be used right now.
 */
package com.syvera.utils;

public interface Availability {

    boolean available();
}
