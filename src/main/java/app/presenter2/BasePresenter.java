/*
 * Base class for tasks that act on one FileInfo2. The constructor runs injection through the app
 * component, then stores the file, the application context and an optional listener. start() runs
 * CommandInspector.checkLock on the file through FlowableIoMainTransformer and sends the outcome
 * to the subclass's onLoaded or onError. The CommandInspector is built from this task and the
 * subscription field, which is filled by injection or by PresenterBinder. Each notify method
 * forwards to the current listener and does nothing when the listener is null.
 */
package app.presenter2;

import android.content.Context;
import android.content.ContextWrapper;

import app.di2.AppComponent;
import app.model.FileInfo2;
import app.rx.transformers.FlowableIoMainTransformer;
import app.service2.ServiceRequester;
import app.task2.TaskListener;
import app.task2.ValueTask;
import com.belnonex.evmelix.bll.clipboard.command.inspector.CommandInspector;

public abstract class BasePresenter implements ValueTask {
    protected final Context appContext;
    protected final FileInfo2 fileInfo;
    ServiceRequester subscription;
    private TaskListener listener;

    public BasePresenter(FileInfo2 fileInfo, Context context, TaskListener listener) {
        // Injection happens before the final fields below are assigned, so any code it runs must
        // not read fileInfo or appContext, which are still null.
        AppComponent.from(context).injectBasePresenter(this);
        this.fileInfo = fileInfo;
        // Only the application context is kept, so an Activity passed in is not retained by the
        // presenter.
        this.appContext = new ContextWrapper(context).getApplicationContext();
        this.listener = listener;
    }

    protected void notifyMessage(String msg) {
        if (listener != null) {
            listener.onTaskMessage(this, msg);
        }
    }

    @Override
    public FileInfo2 getValue() {
        return fileInfo;
    }

    @Override
    public void addListener(TaskListener listener) {
        // This replaces the listener rather than adding one, so only the most recent listener is
        // notified. Passing null silences all notifications.
        this.listener = listener;
    }

    protected final void notifyFinished() {
        if (listener != null) {
            listener.onTaskStart(this);
        }
    }

    protected final void notifyError(String msg, Throwable throwable) {
        if (listener != null) {
            listener.onTaskFailed(this, msg, throwable);
        }
    }

    @Override
    public void start() {
        // Takes whatever subscription holds at the moment start() is called.
        new CommandInspector(this, subscription)
                .checkLock(fileInfo)
                .compose(new FlowableIoMainTransformer())
                .subscribe(this::onLoaded, this::onError);
    }

    protected abstract void onLoaded();

    public abstract void onError(Throwable throwable);
}
