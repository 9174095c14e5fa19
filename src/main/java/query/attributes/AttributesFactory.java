package query.attributes;

/**
 * Each get() returns a new, empty Attributes, so nothing is shared between callers.
 */
public final class AttributesFactory implements Uk.b_2 {
  @Override
  public Attributes get() {
    return new Attributes();
  }
}
