/*
 * Supplies a new, empty Attributes object on every get() call.
 */
package query.attributes;

public final class AttributesFactory implements provider.CategorySearchProvider<Attributes> {
  @Override
  public Attributes get() {
    return new Attributes();
  }
}
