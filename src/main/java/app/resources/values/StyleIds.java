package app.resources.values;

public abstract class StyleIds {
  /**
   * Compile-time constant, inlined into callers, so a change needs them recompiled.
   */
  public static final int ROOT_STYLE = 2131953097;
}
