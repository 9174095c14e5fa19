/*
 * Callbacks for observing a Task: status, attach, start, finish, messages and errors.
 */
package app.task2;

public interface ActionListener {
    void onStatus(String status, boolean error);

    void onAttach(Task task);

    void onStart();

    void onFinish();

    void onMessage(String message);

    void onError(String error);
}
