/*
 * Plays two roles: the BRADFORD constant wraps a fixed nine-value float array and reports its name
 * from toString, while parsePathData turns an SVG-style path string into a list of path nodes. The
 * parser scans for a command letter, reads the numbers after it into the values array of the
 * passed VectorBuilder, growing that array as needed, then emits one node per complete group of
 * numbers for that command.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class VectorBuilder {
  public static final VectorBuilder BRADFORD = new VectorBuilder(new float[]{0.8951F, -0.7502F, 0.0389F, 0.2664F, 1.7135F, -0.0685F, -0.1614F,
      0.0367F, 1.0296F});

  /**
   * Scratch buffer for parsePathData; after growth it refers to the larger array, so the parser
   * object keeps the grown buffer for later calls.
   */
  public float[] values;
  
  public final byte kind;
  
  public VectorBuilder(float[] func) {
    this.kind = (byte)0;
    this.values = func;
  }
  
  /**
   * Precondition: parser.values must be non-null with length at least 1, since the first number is
   * written to index 0 before any growth check.
   */
  public static final ArrayList parsePathData(VectorBuilder parser, String pathStr) {
    ArrayList result = new ArrayList<>();
    int end = pathStr.length();
    int start;
    // trim leading and trailing whitespace and control characters
    for (start = 0; start < end && Intrinsics.compare(pathStr.charAt(start), 32) <= 0; start++) {}
    for (; end > start && Intrinsics.compare(pathStr.charAt(end - 1), 32) <= 0; end--) {}
    int count = 0;
    while (start < end) {
      int index;
      char cmd;
      // scan for the next command letter; 'e' belongs to number exponents
      while (true) {
        index = start + 1;
        cmd = pathStr.charAt(start);
        // OR-ing with 0x20 lowercases ASCII letters, and the product is at most zero only for
        // codes from 97 to 122. Example: 'M' gives 109, and (109 - 122) * (109 - 97) = -156, so it
        // is a command.
        int flag = cmd | 0x20;
        if ((flag - 122) * (flag - 97) <= 0 && flag != 101)
          break; 
        // If the input ends without another command letter, cmd becomes the zero char and the
        // outer loop just moves start to the end.
        if (index >= end) {
          cmd = Character.MIN_VALUE;
          break;
        } 
        start = index;
      } 
      if (cmd != Character.MIN_VALUE) {
        int flag = cmd | 0x20;
        // Close commands take no numbers, so number reading is skipped.
        if (flag != 122) {
          for (; index < end && Intrinsics.compare(pathStr.charAt(index), 32) <= 0; index++) {}
          boolean isArc = (flag == 97);
          // count restarts for each command, so values holds only this command's numbers.
          count = 0;
          float nextFloat;
          do {
            long packed;
            // the two arc flags may be single digits written without separators
            if (isArc && 3 <= count && count < 5) {
              // Example: in "A5 5 0 1020 30" the flags are read as 1 and 0 from "10", then 20 and
              // 30 follow, giving seven values.
              packed = ApkFiles.parseNumber(pathStr, index, Math.min(index + 1, end));
            } else {
              packed = ApkFiles.parseNumber(pathStr, index, end);
            } 
            // high 32 bits hold the next position, low 32 bits the parsed float
            index = (int)(packed >>> 32L);
            nextFloat = Float.intBitsToFloat((int)(packed & 0xFFFFFFFFL));
            // A NaN result means no number was read; it is not stored and ends the number loop.
            if (!Float.isNaN(nextFloat)) {
              float[] buffer = parser.values;
              int parsedCount = count + 1;
              buffer[count] = nextFloat;
              // The array is doubled as soon as it is full, so the next write always has room.
              // Example: the ninth value into a nine-slot array gives a new array of 18.
              if (parsedCount >= buffer.length) {
                System.arraycopy(buffer, 0, parser.values = new float[parsedCount * 2], 0, buffer.length);
              } 
              count = parsedCount;
            } 
            for (; index < end && (Intrinsics.compare(pathStr.charAt(index), 32) <= 0 || pathStr.charAt(index) == ','); index++) {}
          } while (index < end && !Float.isNaN(nextFloat));
        } 
        // Read after parsing because growth may have replaced parser.values.
        float[] values = parser.values;
        switch (cmd) {
          case 'z':
          case 'Z':
            result.add(PathNode.CLOSE);
            break;
          case 'm':
            // Pairs after the first moveto become line nodes, following the SVG rule for repeated
            // coordinates.
            if (count - 2 >= 0) {
              result.add(new RelativeMoveTo(values[0], values[1]));
              for (int b = 2; b <= count - 2; b += 2)
                result.add(new RelativeLineTo(values[b], values[b + 1])); 
            } 
            break;
          case 'M':
            if (count - 2 >= 0) {
              result.add(new MoveToNode(values[0], values[1]));
              for (int b = 2; b <= count - 2; b += 2)
                result.add(new LineToNode(values[b], values[b + 1])); 
            } 
            break;
          case 'l':
            // Each loop uses only complete groups; leftover numbers are ignored. Example: five
            // numbers after 'l' give two line nodes and the fifth is dropped.
            for (int b = 0; b <= count - 2; b += 2)
              result.add(new RelativeLineTo(values[b], values[b + 1])); 
            break;
          case 'L':
            for (int b = 0; b <= count - 2; b += 2)
              result.add(new LineToNode(values[b], values[b + 1])); 
            break;
          case 'h':
            for (int b = 0; b <= count - 1; b++)
              result.add(new RelativeHorizontalTo(values[b])); 
            break;
          case 'H':
            for (int b = 0; b <= count - 1; b++)
              result.add(new HorizontalTo(values[b])); 
            break;
          case 'v':
            for (int b = 0; b <= count - 1; b++)
              result.add(new HorizontalLineNode(values[b])); 
            break;
          case 'V':
            for (int b = 0; b <= count - 1; b++)
              result.add(new VerticalTo(values[b])); 
            break;
          case 'c':
            for (int b = 0; b <= count - 6; b += 6)
              result.add(new CurveToNode(values[b], values[b + 1], values[b + 2], values[b + 3], values[b + 4], values[b + 5])); 
            break;
          case 'C':
            for (int b = 0; b <= count - 6; b += 6)
              result.add(new ArcToNode(values[b], values[b + 1], values[b + 2], values[b + 3], values[b + 4], values[b + 5])); 
            break;
          case 's':
            for (int b = 0; b <= count - 4; b += 4)
              result.add(new RelativeReflectiveCurveTo(values[b], values[b + 1], values[b + 2], values[b + 3])); 
            break;
          case 'S':
            for (int b = 0; b <= count - 4; b += 4)
              result.add(new ReflectiveCurveTo(values[b], values[b + 1], values[b + 2], values[b + 3])); 
            break;
          case 'q':
            for (int b = 0; b <= count - 4; b += 4)
              result.add(new RelativeQuadTo(values[b], values[b + 1], values[b + 2], values[b + 3])); 
            break;
          case 'Q':
            for (int b = 0; b <= count - 4; b += 4)
              result.add(new QuadToSegment(values[b], values[b + 1], values[b + 2], values[b + 3])); 
            break;
          case 't':
            for (int b = 0; b <= count - 2; b += 2)
              result.add(new RelativeReflectiveQuadTo(values[b], values[b + 1])); 
            break;
          case 'T':
            for (int b = 0; b <= count - 2; b += 2)
              result.add(new ReflectiveQuadTo(values[b], values[b + 1])); 
            break;
          case 'a':
            // Arc flag values count as true for any nonzero number.
            for (int b = 0; b <= count - 7; b += 7)
              result.add(new RelativeArcTo(values[b], values[b + 1], values[b + 2], Float.compare(values[b + 3], 0.0F) != 0,
                    Float.compare(values[b + 4], 0.0F) != 0, values[b + 5], values[b + 6])); 
            break;
          case 'A':
            for (int b = 0; b <= count - 7; b += 7)
              result.add(new ArcTo(values[b], values[b + 1], values[b + 2], Float.compare(values[b + 3], 0.0F) != 0,
                    Float.compare(values[b + 4], 0.0F) != 0, values[b + 5], values[b + 6])); 
            break;
          default:
            // Any other letter accepted by the scan, such as 'b', throws here.
            throw new IllegalArgumentException("Unknown command for: " + cmd);
        } 
        // Scanning resumes where number parsing stopped.
        start = index;
      } else {
        start = index;
      } 
    } 
    return result;
  }
  
  /**
   * Kind 0, set only by the array constructor, returns the name; other kinds fall back to
   * Object.toString.
   */
  public String toString() {
    switch (this.kind) {
      default:
        return super.toString();
      case 0:
        break;
    } 
    return "Bradford";
  }

  /**
   * values stays null here, so it must be assigned before this builder is passed to parsePathData.
   */
  public VectorBuilder() {
    this.kind = (byte)1;
  }
}
