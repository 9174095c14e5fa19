package app.units;

public enum DecimalUnit {
  B(0),
  kB(3),
  MB(6),
  GB(9),
  TB(12);

  private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

  private final long multiplier;

  DecimalUnit(int exponent) {
    // The power is computed in double, e.g. kB gives 1000 and GB gives 1000000000.
    this.multiplier = (long) Math.pow(10.0, exponent);
  }

  public final long getMultiplier() {
    return multiplier;
  }
}
