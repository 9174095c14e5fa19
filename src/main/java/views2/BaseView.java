/*
 * Root view contract; every views2 interface here extends it to inherit refresh.
 */
package views2;

public interface BaseView {
  void refresh();
}
