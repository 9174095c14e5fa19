/*
 * Releasable whose release() does nothing, shared through the single INSTANCE; the private
 * constructor prevents any other instances.
 */
package app.functional.impl;

import app.lifecycle2.Releasable;

public class EmptyListener implements Releasable {

    public static final EmptyListener INSTANCE = new EmptyListener();

    private EmptyListener() {}

    @Override
    public void release(){
    }
}
