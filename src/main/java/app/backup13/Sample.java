/*
 * Holds one scored entry: an index and a label with a score, weight and total, all fixed when it
 * is built.
 */
package app.backup13;

public class Sample {
    public final int index;
    public final String label;
    public final int score;
    public final int total;
    public final int weight;

    /**
     * The weight argument comes before total here, unlike the order in which the fields are
     * declared.
     */
    public Sample(int index, String label, int score, int weight, int total) {
        this.index = index;
        this.label = label;
        this.score = score;
        this.weight = weight;
        this.total = total;
    }
}
