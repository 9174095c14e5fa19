/*
 * Extends BaseView with calls to open and close a drawer.
 */
package views2;

public interface NavigationView2 extends BaseView {
  void openDrawer();

  void closeDrawer();
}
