package app.cache6;

/**
 * A part of a cache chain that can be reset, dropping what it holds; BaseCache resets its
 * children through it.
 */
public interface CoreComponent {
    void reset();
}
