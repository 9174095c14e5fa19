/*
 * releaseAll pops and releases each pending item, newest first, until the stack is empty.
 */
package app.lifecycle2;

import java.util.Stack;

public class ReleaseStack {

    private final Stack<Releasable> pending = new Stack<>();

    public void releaseAll() {
        while (!this.pending.isEmpty()) {
            this.pending.pop().release();
        }
    }
}
