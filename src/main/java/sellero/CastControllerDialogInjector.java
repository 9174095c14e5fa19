/*
 * Static setters for a CastControllerDialog's package-visible cast player and screen query fields.
 */
package sellero;

import app.display2.ScreenQuery;
import cast.player.CastPlayer;

public abstract class CastControllerDialogInjector {
 public static void setCastPlayer(CastControllerDialog instance, CastPlayer castPlayer) {
  instance.castPlayer = castPlayer;
 }

 public static void setScreenQuery(CastControllerDialog instance, ScreenQuery screenQuery) {
  instance.screenQuery = screenQuery;
 }
}
