/*
 * Contract for opening a session on a ComponentActivity, handing an UploadTarget to onComplete and
 * running sessionCallback with no arguments, plus showing a dialog for a target with a failure
 * text.
 */
package app.remote.operation;

import app.upload7.UploadTarget;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface FileActionHandler {
    void openSession(
            ComponentActivity sessionContext,
            Function1<? super UploadTarget, Unit> onComplete,
            Function0<Unit> sessionCallback);

    void showDialog(final UploadTarget target, final String failure);
}
