/*
 * Enum of request actions, each paired with a short string code that getValue returns.
 */
package app.calvadex;

public enum RenmeBexAction {
  SUBSCRIBE("sub");

  private final String value;

  RenmeBexAction(String value) {
    this.value = value;
  }

  public final String getValue() {
    return this.value;
  }
}
