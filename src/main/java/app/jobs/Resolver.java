package app.jobs;

import kotlin.coroutines.Continuation;

/** Suspending lookup; the result is delivered through the continuation. */
public interface Resolver {
    /**
     * Returns a value or a suspension marker; callers must not assume the result is final.
     */
    Object resolve(Continuation<? super JobProgressBundle> continuation);
}
