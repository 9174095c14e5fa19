/*
 * Last-in-first-out holder of tasks that hands the top task to a consumer, or calls the release
 * handler on an empty stack instead of throwing.
 */
package app.tasks;

import app.lifecycle2.Releasable;
import app.task2.Task;

import app.lifecycle2.ValueConsumer;

import java.util.Stack;

public class CommandStack {
    private final Stack<Task> stack;


    public CommandStack() {stack = new Stack<>();}

    /**
     * Leaves the task on the stack, so repeated retries or undos reach the same task.
     */
    public void peekAndApply(final ValueConsumer<Task> consumer, final Releasable handler) {
        if (!stack.empty()) {
            consumer.accept(stack.peek());
        }
        else { handler.release(); }
    }

    public void popAndApply(final ValueConsumer<Task> consumer, final Releasable handler) {
        if (!stack.empty()) {
            consumer.accept(stack.pop());
        }
        else { handler.release(); }
    }

    public void push(final Task command) { stack.push(command); }
}
