package app.common;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared background thread, off the main thread: work posted through {@link #execute} runs
 * there in order, and {@link #scheduler()} hands the same thread out as an Rx Scheduler.
 * {@link #io()} is the Rx io scheduler.
 */
public final class BackgroundExecutor implements Executor {

    private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "BackgroundExecutor");
        thread.setDaemon(true);
        return thread;
    });

    private final Scheduler scheduler = Schedulers.from(executor);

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
        executor.execute(command);
    }
}
