/*
 * Time mapper that returns its input unchanged; for example, 1500 maps to 1500.
 */
package unnamed;

public final class IdentityMapper extends TimeMapper {
  public IdentityMapper(MappingSource member, MappingSource function, int flags) {
    super(member, function, flags);
  }

  @Override
  public final long mapTime(long time) {
    return time;
  }

}
