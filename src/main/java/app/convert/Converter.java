package app.convert;

import java.util.List;

/**
 * Turns possibly null boxed or reference values into values of the listed types.
 */
public interface Converter {
  String convertString(String value);

  String convertStringOrNull(String value);

  long convertLong(Long value);

  int convertInteger(Integer value);

  boolean convertBoolean(Boolean value);

  double convertDouble(Double value);

  List convertList(List value);
}
