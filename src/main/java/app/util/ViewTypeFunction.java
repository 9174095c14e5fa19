package app.util;

/**
 * Maps an adapter position to its item view type (an Integer); Integer.MIN_VALUE stands for an
 * item that has no layout.
 */
public interface ViewTypeFunction {
    Object apply(int position);
}
