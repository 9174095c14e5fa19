/*
 * Immutable settings holding three flags that say which share-link options may be edited: the
 * writable parameter, validity in days and maximum downloads. Instances come from the Builder,
 * whose setters chain and whose unset flags stay false.
 */
package com.belnonex.evmelix.core.settings;

public class EditShareLinkSettings {
    public final boolean allowWritableParameter;
    public final boolean allowValidityInDays;
    public final boolean allowMaximumDownloads;

    /**
     * Package-private, so code outside this package has to go through Builder.
     */
    EditShareLinkSettings(boolean allowWritableParameter, boolean allowValidityInDays, boolean allowMaximumDownloads) {
        this.allowWritableParameter = allowWritableParameter;
        this.allowValidityInDays = allowValidityInDays;
        this.allowMaximumDownloads = allowMaximumDownloads;
    }

    public static class Builder {
        /**
         * These flags start false, so any option the builder never sets is disallowed.
         */
        boolean allowWritableParameter;
        boolean allowValidityInDays;
        boolean allowMaximumDownloads;

        public Builder allowWritableParameter(boolean allowWritableParameter) {
            this.allowWritableParameter = allowWritableParameter;
            return this;
        }

        public Builder allowValidityInDays(boolean allowValidityInDays) {
            this.allowValidityInDays = allowValidityInDays;
            return this;
        }

        public Builder allowMaximumDownloads(boolean allowMaximumDownloads) {
            this.allowMaximumDownloads = allowMaximumDownloads;
            return this;
        }

        /**
         * Each call makes a new instance from the current flags, so one builder can produce
         * several settings objects.
         */
        public EditShareLinkSettings build() {
            return new EditShareLinkSettings(allowWritableParameter, allowValidityInDays, allowMaximumDownloads);
        }
    }
}
