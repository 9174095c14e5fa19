/*
 * Marker interface for playback states, with three nested final variants: Idle carries no data,
 * Loaded holds a BackupAction2 session with its Segments, and Progress reports position, duration,
 * an optional timeline and an outcome. The interface declares no methods, so callers tell the
 * states apart by type.
 */
package app.playback2;

import com.annimon.stream.Optional;

import app.backup7.BackupAction2;

public interface PlaybackState {
    final class Idle implements PlaybackState {
    }

    final class Loaded implements PlaybackState {
        public final BackupAction2 session;
        public final Segment video;
        public final Segment audio;
        public final Segment subtitle;
        public final Segment thumbnail;
        public final Segment metadata;

        public Loaded(BackupAction2 session, Segment video, Segment audio, Segment subtitle, Segment thumbnail, Segment metadata) {
            this.session = session;
            this.video = video;
            this.audio = audio;
            this.subtitle = subtitle;
            this.thumbnail = thumbnail;
            this.metadata = metadata;
        }
    }

    final class Progress implements PlaybackState {
        /**
         * position and duration are plain longs and are not range-checked here.
         */
        public final long position;
        public final long duration;
        /**
         * timeline is a raw Optional, so its element type is not checked here.
         */
        public final Optional timeline;
        public final Outcome outcome;

        public Progress(long position, long duration, Optional timeline, Outcome outcome) {
            this.position = position;
            this.duration = duration;
            this.timeline = timeline;
            this.outcome = outcome;
        }

        public enum Outcome {SUCCESS, FAIL}
    }
}
