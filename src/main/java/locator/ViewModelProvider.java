/*
 * Single-method contract that returns a ComponentAccessor from getViewModel.
 */
package locator;

public interface ViewModelProvider {
  ComponentAccessor getViewModel();
}
