package app.common;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.Executor;

/**
 * The main thread's queue: work posted through {@link #execute} runs there in order, after the
 * caller's turn (its callers update views: the transfer service's listeners, the folder views'
 * encryption state), and {@link #scheduler()} hands the same queue out as an Rx Scheduler.
 * {@link #io()} is the Rx io scheduler.
 */
public final class BackgroundExecutor implements Executor {

    private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Scheduler scheduler = Schedulers.from(this);

    private BackgroundExecutor() {
    }

    public static BackgroundExecutor getInstance() {
        return INSTANCE;
    }

    public static Scheduler scheduler() {
        return INSTANCE.scheduler;
    }

    public static Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
