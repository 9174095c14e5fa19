/*
 * Builds an immutable retry policy through the nested builder. build() hands the builder to the
 * private constructor, which takes both counts unchanged and copies each error list into an
 * unmodifiable list. A list handed to the builder can still be edited until build() runs, but
 * edits made afterwards never reach a policy already built. Counts that are never set stay 0, and
 * lists that are never set stay empty.
 */
package com.belnonex.evmelix.api.connection.retry;

import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Which failed responses an API client sends again, how often, and after how many seconds. Errors
 * retried without delay are sent again at once; errors retried with delay wait between tries.
 */
public class RetryPolicyConfiguration {

    /**
     * Taken unchanged from the builder, with no range check, so a builder that never sets it gives
     * 0.
     */
    private final int retryCount;
    private final int delayInSeconds;
    private final List<ErrorCode> errorsWhichNeedRetryWithoutDelay;
    private final List<ErrorCode> errorsWhichNeedRetryWithDelay;

    private RetryPolicyConfiguration(RetryPolicyBuilder builder) {
        this.retryCount = builder.retryCount;
        this.delayInSeconds = builder.delayInSeconds;
        // new ArrayList copies the builder's list before it is wrapped, so a caller who keeps the
        // list it passed in and edits it later cannot change this policy.
        this.errorsWhichNeedRetryWithoutDelay = Collections.unmodifiableList(new ArrayList<>(builder.errorsWhichNeedRetryWithoutDelay));
        this.errorsWhichNeedRetryWithDelay = Collections.unmodifiableList(new ArrayList<>(builder.errorsWhichNeedRetryWithDelay));
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getDelayInSeconds() {
        return delayInSeconds;
    }

    /**
     * Returns the unmodifiable copy, so add or remove on it throws UnsupportedOperationException
     * rather than changing the policy.
     */
    public List<ErrorCode> getErrorsWhichNeedRetryWithoutDelay() {
        return errorsWhichNeedRetryWithoutDelay;
    }

    public List<ErrorCode> getErrorsWhichNeedRetryWithDelay() {
        return errorsWhichNeedRetryWithDelay;
    }

    public static class RetryPolicyBuilder {
        private int retryCount;
        private int delayInSeconds;
        /**
         * Starts as an empty list rather than null, so build() without the matching setter still
         * gives the constructor a list it can copy.
         */
        private List<ErrorCode> errorsWhichNeedRetryWithoutDelay = Collections.emptyList();
        private List<ErrorCode> errorsWhichNeedRetryWithDelay = Collections.emptyList();

        public RetryPolicyBuilder retryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public RetryPolicyBuilder delayInSeconds(int delayInSeconds) {
            this.delayInSeconds = delayInSeconds;
            return this;
        }

        public RetryPolicyBuilder errorsWhichNeedRetryWithoutDelay(List<ErrorCode> errors) {
            // A null argument becomes an empty list, because copying null with new ArrayList in
            // the constructor would throw NullPointerException.
            this.errorsWhichNeedRetryWithoutDelay = errors == null ? Collections.<ErrorCode>emptyList() : errors;
            return this;
        }

        public RetryPolicyBuilder errorsWhichNeedRetryWithDelay(List<ErrorCode> errors) {
            this.errorsWhichNeedRetryWithDelay = errors == null ? Collections.<ErrorCode>emptyList() : errors;
            return this;
        }

        /**
         * Each call makes a separate policy from the builder's current state, so one builder can
         * produce several policies, each differing only in what was set between the calls.
         */
        public RetryPolicyConfiguration build() {
            return new RetryPolicyConfiguration(this);
        }
    }
}
