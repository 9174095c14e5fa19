/*
 * Immutable set of three boolean switches, filled in through the nested Builder, whose fields
 * start false, so any flag never set stays off. The constructor is package-private, so code
 * outside app.account can create instances only through Builder.build(). Each build call makes a
 * new FeatureFlags from the builder's values at that moment, and setters may be chained in any
 * order.
 */
package app.account;

public class FeatureFlags {

    public final boolean debugEnabled;
    public final boolean loggingEnabled;
    public final boolean strictMode;

    FeatureFlags(boolean debugEnabled, boolean loggingEnabled, boolean strictMode) {
        this.debugEnabled = debugEnabled;
        this.loggingEnabled = loggingEnabled;
        this.strictMode = strictMode;
    }

    public static class Builder {
        boolean debugEnabled;
        boolean loggingEnabled;
        boolean strictMode;

        public Builder setStrictMode(boolean strictMode) {
            this.strictMode = strictMode;
            return this;
        }

        public Builder setLoggingEnabled(boolean loggingEnabled) {
            this.loggingEnabled = loggingEnabled;
            return this;
        }

        public Builder setDebugEnabled(boolean debugEnabled) {
            this.debugEnabled = debugEnabled;
            return this;
        }

        public FeatureFlags build() {
            return new FeatureFlags(debugEnabled, loggingEnabled, strictMode);
        }

    }

}
