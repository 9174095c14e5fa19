/*
 * Adds an abstract execute step to the pausable, cancelable loader status.
 */
package com.belnonex.evmelix.core.background;

public abstract class AbstractPausingUploader extends AbstractPausingLoader {

    public abstract void execute();

}
