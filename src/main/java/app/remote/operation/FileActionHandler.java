package app.remote.operation;

import app.upload7.UploadTarget;

import e.j_2;

import gs.l_2;

/**
 * Carries out a file operation in a session and shows the result dialog for an upload target.
 */
public interface FileActionHandler {
    void openSession(
            j_2 sessionContext,
            l_2 onComplete,
            gs.a_2 sessionCallback);

    void showDialog(final UploadTarget target, final String failure);
}
