package app.backup6;

/**
 * Connection choices; constant names double as the strings accepted by setNetworkType.
 */
public enum NetworkType {
   WIFI,WIFI_AND_CELLULAR;
   private static final Zr.a_2 ENTRIES = Zr.b_2.a(values());
}
