package app.remote.api;

import app.result.Result;

/** Interface representing a writer. */
public interface LogSink<T> {
    /** Record an entry. */
    void write(T entry);
    /** Returns the written log. */
    Result getLogFile();
}
