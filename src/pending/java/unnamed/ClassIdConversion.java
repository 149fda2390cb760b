/*
 * Enum of three conversion modes, each carrying a byte code from 0 to 2 that getCode widens to
 * int.
 */
package unnamed;

public enum ClassIdConversion implements Ordinal {
  NONE(0),
  INTERNAL_TO_CLASS_ID(1),
  DESC_TO_CLASS_ID(2);

  public final byte code;

  ClassIdConversion(int code) {
    this.code = (byte) code;
  }

  @Override
  public final int getCode() {
    return code;
  }
}
