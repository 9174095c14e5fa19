/*
 * An RxJava Scheduler whose workers all run tasks through one shared MainThreadExecutor.
 * getInstance creates the single instance lazily under the class lock, and the private constructor
 * keeps other code from making more.
 */
package com.belnonex.evmelix.utils;

import com.belnonex.evmelix.core.utils.MainThreadExecutor;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ExecutorScheduler;

import java.util.concurrent.Executor;

public final class MainThreadScheduler extends Scheduler {

    private static MainThreadScheduler instance;

    private MainThreadScheduler () {}

    public static synchronized MainThreadScheduler getInstance() {
        if (instance == null) {
            instance = new MainThreadScheduler();
        }
        return instance;
    }

    private final Executor mainThreadExecutor = new MainThreadExecutor();

    @Override public Worker createWorker() {
        return new ExecutorScheduler.ExecutorWorker(mainThreadExecutor, true);
    }
}
