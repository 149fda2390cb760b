/*
 * Fixed corner size in dp: sample ignores its size argument and converts the stored value to
 * pixels with the given density, while equality and hashing follow that one float.
 */
package unnamed;

public final class CornerSize implements FloatProvider {
  public final float size;
  
  public CornerSize(float size) {
    this.size = size;
  }
  
  public float sample(long size, Config density) {
    return density.toPx(this.size);
  }
  
  public boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof CornerSize))
      return false; 
    return FloatUtils.equal(this.size, ((CornerSize)other).size) ? true : false;
  }
  
  public int hashCode() {
    return Float.hashCode(this.size);
  }
  
  public String toString() {
    return "CornerSize(size = " + this.size + ".dp)";
  }
}
