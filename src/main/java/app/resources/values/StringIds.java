package app.resources.values;

public abstract class StringIds {
  /**
   * Compile-time constant, inlined into callers, so a change needs them recompiled.
   */
  public static final int ROOT_STRING = 2130969035;
}
