/*
 * Groups up to five optional Sample results under one index and label, along with metadata, and
 * derives integer averages of score and weight. The average counts only the results that are
 * present. countPresent supplies the divisor, and scoreOf and weightOf turn an absent result into
 * 0 so it adds nothing to the sum.
 */
package app.backup13;

import app.result.Result;

import app.backup7.BackupAction2;

public class ScoreAggregate {
    public final int index;
    public final String label;
    public final Result<Sample> first;
    public final Result<Sample> second;
    public final Result<Sample> third;
    public final Result<Sample> fourth;
    public final Result<Sample> fifth;
    public final BackupAction2 metadata;

    public ScoreAggregate(
            int index,
            String label,
            Result<Sample> first, Result<Sample> second, Result<Sample> third,
            Result<Sample> fourth, Result<Sample> fifth, BackupAction2 metadata) {
        this.index = index;
        this.label = label;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.metadata = metadata;
    }

    /**
     * Each present slot adds one whatever the order of the checks, so the result ranges from 0 to
     * 5.
     */
    private int countPresent() {
        int count = first.isPresent() ? 1 : 0;
        if (fourth.isPresent()) count++;
        if (fifth.isPresent()) count++;
        if (third.isPresent()) count++;
        if (second.isPresent()) count++;
        return count;
    }

    private int weightOf(Result<Sample> r) {
        return r.isPresent() ? r.get().weight : 0;
    }

    private int scoreOf(Result<Sample> r) {
        return r.isPresent() ? r.get().score : 0;
    }

    /**
     * Integer division truncates: with scores 7 and 8 present and the rest absent, (7 + 8) / 2
     * gives 7. With nothing present it returns 0 rather than dividing by zero.
     */
    public int getAverageScore() {
        int n = countPresent();
        return n != 0 ? (scoreOf(first) + scoreOf(second) + scoreOf(third) + scoreOf(fourth)
                + scoreOf(fifth)) / n : 0;
    }

    /**
     * Uses the same rule as the score average: with weights 3, 4 and 4 present, 11 / 3 gives 3.
     */
    public int getAverageWeight() {
        int n = countPresent();
        return n != 0 ? (weightOf(first) + weightOf(second) + weightOf(third) + weightOf(fourth)
                + weightOf(fifth)) / n : 0;
    }
}
