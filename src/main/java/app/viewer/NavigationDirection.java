package app.viewer;

public enum NavigationDirection {
  START,
  NEXT,
  PREVIOUS;

  /**
   * Gives lowercase names, e.g. NEXT becomes "next"; the default branch is never reached for these
   * three constants.
   */
  @Override
  public String toString() {
    String str;
    switch (this) {
      case START:
        str = "start";
        break;
      case NEXT:
        str = "next";
        break;
      case PREVIOUS:
        str = "previous";
        break;
      default:
        str = "";
        break;
    }
    return str;
  }
}
