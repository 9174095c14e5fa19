/*
 * Each method returns its argument unchanged, so the concrete check or filter is handed out under
 * its broader interface type.
 */
package app.di4;

import app.filter4.Predicate;
import app.filter7.NotStartsWithFilter;
import app.taltafen.ReadableTeamfolderCheck;
import availability.NetworkAvailability;

public class BindingModule {
  Predicate bindHandler(NotStartsWithFilter source) {
    return source;
  }

  NetworkAvailability bindSource(ReadableTeamfolderCheck source) {
    return source;
  }
}
