package app.rx3;

/**
 * Turns an upstream {@link Single2} into a {@link SingleSource}.
 */
public interface Lifter {

    /**
     * @param upstream the upstream source
     * @return the resulting source
     */
    SingleSource apply(Single2 upstream);
}
