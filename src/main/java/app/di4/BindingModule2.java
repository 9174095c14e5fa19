/*
 * Maps two concrete types to interfaces by returning each argument unchanged: NavigationItemLoader
 * becomes NavigationItemSource, and MainMenuNavigator becomes PairResultListener.
 */
package app.di4;

import navigation.NavigationItemSource;
import navigationitems.NavigationItemLoader;
import app.pairing.MainMenuNavigator;
import app.pairing.PairResultListener;

public class BindingModule2 {

  NavigationItemSource bindLoader(NavigationItemLoader itemLoader) {
    return itemLoader;
  }
  PairResultListener bindRepository(MainMenuNavigator navigator) {
    return navigator;
  }
}
