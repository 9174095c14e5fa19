/*
 * Direction of a viewer page change; toString gives the lowercase names "start", "next" and
 * "previous".
 */
package app.viewer;

public enum NavigationDirection {
  START,
  NEXT,
  PREVIOUS;

  @Override
  public String toString() {
    String name;
    switch (this) {
      case START:
        name = "start";
        break;
      case NEXT:
        name = "next";
        break;
      case PREVIOUS:
        name = "previous";
        break;
      // Reached by no constant, since all three have their own case.
      default:
        name = "";
        break;
    }
    return name;
  }
}
