package app.resources.layout;

public abstract class DrawableIds {
  /**
   * Compile-time constant, inlined into callers, so a change needs them recompiled.
   */
  public static final int ROOT_DRAWABLE = 2131231913;
}
