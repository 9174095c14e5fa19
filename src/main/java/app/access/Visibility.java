package app.access;

/**
 * Two visibility modes, listed in the order values() returns them.
 */
public enum Visibility {
  PRIVATE,
  DEFAULT;

  private static final Zr.a_2 $ENTRIES = Zr.b_2.a(values());
}
