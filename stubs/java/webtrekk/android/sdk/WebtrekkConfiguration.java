/*
 * Stand-in for the Webtrekk (Mapp Intelligence) Android tracking SDK, an outside tracking service
 * that no package registry here serves. It keeps the names the app calls and sends nothing: events
 * are accepted and dropped, and opting out is only remembered.
 */
package webtrekk.android.sdk;

import java.util.List;

/** Track ids and server the SDK would report to. */
public class WebtrekkConfiguration {
    private final List<String> trackIds;
    private final String trackDomain;
    private final boolean batchSupport;
    private final boolean migration;

    private WebtrekkConfiguration(Builder builder) {
        this.trackIds = builder.trackIds;
        this.trackDomain = builder.trackDomain;
        this.batchSupport = builder.batchSupport;
        this.migration = builder.migration;
    }

    public List<String> getTrackIds() {
        return trackIds;
    }

    public String getTrackDomain() {
        return trackDomain;
    }

    public boolean getBatchSupport() {
        return batchSupport;
    }

    public boolean getShouldMigrate() {
        return migration;
    }

    public static class Builder {
        private final List<String> trackIds;
        private final String trackDomain;
        private boolean batchSupport;
        private boolean migration;

        public Builder(List<String> trackIds, String trackDomain) {
            this.trackIds = trackIds;
            this.trackDomain = trackDomain;
        }

        public Builder setBatchSupport(boolean batchSupport) {
            this.batchSupport = batchSupport;
            return this;
        }

        public Builder enableMigration() {
            this.migration = true;
            return this;
        }

        public WebtrekkConfiguration build() {
            return new WebtrekkConfiguration(this);
        }
    }
}
