package app.background2;

import Zr.a_2;
import Zr.b_2;

/**
 * Whether a scan is started by the user or runs automatically.
 */
public enum ScanMode
{
  MANUAL,
  AUTOMATIC;
  
  private static final a_2 modeLookup = b_2.a(values());
}
