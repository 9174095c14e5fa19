/*
 * Declares conversions of strings, boxed numbers, booleans and lists into strings, primitives and
 * lists.
 */
package app.convert;

import java.util.List;

public interface Converter {
  String normalizeString(String value);

  String trimString(String value);

  long convertLong(Long value);

  int convertInteger(Integer value);

  boolean convertBoolean(Boolean value);

  double convertDouble(Double value);

  <T> List<T> convertList(List<T> value);
}
