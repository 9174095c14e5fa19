/*
 * Binary size units, each holding its byte multiplier as a power of two.
 */
package app.units;

public enum BinaryUnit {
  iB(0),
  KiB(10),
  MiB(20),
  GiB(30),
  TiB(40);

  private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

  private final long multiplier;

  BinaryUnit(int shift) {
    // For example, KiB with shift 10 gives 1024 and MiB gives 1048576.
    this.multiplier = 1L << shift;
  }

  public final long getMultiplier() {
    return multiplier;
  }

  public final long toBytes(int value) {
    // Here 3 MiB gives 3145728, because the int is widened to long before multiplying.
    return value * multiplier;
  }
}
