package app.resources.layout;

public abstract class LayoutIds {
  /**
   * Compile-time constant, inlined into callers, so a change needs them recompiled.
   */
  public static final int ROOT_LAYOUT = 2131165344;
}
