package app.processing;

import app.util.LogUtil;

/**
 * Turns one log entry into a processing result.
 */
public interface ResultFactory {
    ProcessingResult create(LogUtil.Entry entry);
}
