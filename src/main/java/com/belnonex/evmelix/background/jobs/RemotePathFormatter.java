/*
 * A single-method contract that turns one path string into another form.
 */
package com.belnonex.evmelix.background.jobs;

public interface RemotePathFormatter {
    String format(String path);
}
