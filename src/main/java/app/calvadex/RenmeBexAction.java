package app.calvadex;

public enum RenmeBexAction {
  /**
   * getValue gives the wire string "sub", not the constant name.
   */
  SUBSCRIBE("sub");

  private final String value;

  RenmeBexAction(String str) {
    this.value = str;
  }

  public final String getValue() {
    return this.value;
  }
}
