/*
 * States a JobWrapper records for its job; new wrappers start at IN_QUEUE.
 */
package com.belnonex.evmelix.core.upload;

public enum JobLoadingStatus {IN_QUEUE, IN_PROGRESS, LOADED, FAILED, CANCELED, PAUSED}
