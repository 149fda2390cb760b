/*
 * Builds a shared TransitionMap of edge-to-edge transitions once, at class load. Start to start
 * maps to an identity mapper; start to end and end to start each map to a slide mapper.
 */
package unnamed;

public abstract class SwipeTransitions {
   public static final TransitionMap transitions;

   static {
      Edge start = Edges.start;
      int startCode = start.code;
      IdentityMapper identity = new IdentityMapper(start, start, 1);
      int fromStartCode = start.code;
      Edge end = Edges.end;
      // Keys are (target code << 6) | source code
      int startToEndKey = end.code << 6 | fromStartCode;
      SlideMapper startToEnd = new SlideMapper(start, end, 0);
      // For example, with start code 1 and end code 2, the start-to-end key is 2 << 6 | 1 = 129
      // and the end-to-start key is 1 << 6 | 2 = 66; codes below 64 keep keys from overlapping.
      int endToStartKey = fromStartCode << 6 | end.code;
      SlideMapper endToStart = new SlideMapper(end, start, 0);
      TransitionMap defaults = Presets.DEFAULT;
      TransitionMap map = new TransitionMap();
      map.put(startCode | startCode << 6, identity);
      map.put(startToEndKey, startToEnd);
      map.put(endToStartKey, endToStart);
      transitions = map;
   }
}
