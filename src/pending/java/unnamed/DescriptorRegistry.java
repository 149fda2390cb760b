/*
 * Keeps a fixed table of static Resolver and DualFunctionAdapter instances. Each is built from an
 * Accessor or ImageFilterHolder and a Transformer, with a ConfigMapper in one case, and each piece
 * is told apart only by the byte code passed to it. Every Resolver here also takes 16 as its third
 * argument. All of them are built once during class initialization, with field initializers and
 * static blocks running top to bottom in textual order. invokeOrFalse is a small helper that
 * applies a mapper to a receiver and turns a missing result into Boolean.FALSE.
 */
package unnamed;

public abstract class DescriptorRegistry {
   // Built but not stored
   static {
      new Resolver(new Accessor((byte)7), new Transformer((byte)1), (byte)16);
   }

   /**
    * Resolvers take a byte-coded source, a byte-coded transformer and the code 16, so a new entry
    * needs a code pair not already taken by another field.
    */
   public static final Resolver schemaB = new Resolver(new Accessor((byte)14), new Transformer((byte)13), (byte)16);
   public static final Resolver schemaC = new Resolver(new Accessor((byte)26), new Transformer((byte)25), (byte)16);
   /**
    * ImageFilterHolder takes the place of Accessor here and in schemaE, schemaH, schemaI and
    * schemaJ, using codes 3 to 7.
    */
   public static final Resolver schemaD = new Resolver(new ImageFilterHolder((byte)3), new Transformer((byte)27), (byte)16);
   public static final Resolver schemaE = new Resolver(new ImageFilterHolder((byte)5), new Transformer((byte)28), (byte)16);
   public static final Resolver schemaF = new Resolver(new Accessor((byte)12), new Transformer((byte)10), (byte)16);
   public static final Resolver schemaG = new Resolver(new Accessor((byte)23), new Transformer((byte)21), (byte)16);
   public static final Resolver schemaH = new Resolver(new ImageFilterHolder((byte)4), new Transformer((byte)29), (byte)16);
   /**
    * The one entry that pairs its source with a ConfigMapper rather than a Transformer.
    */
   public static final Resolver schemaI = new Resolver(new ImageFilterHolder((byte)6), new ConfigMapper((byte)0), (byte)16);
   public static final Resolver schemaJ = new Resolver(new ImageFilterHolder((byte)7), new Transformer((byte)0), (byte)16);
   public static final Resolver schemaK = new Resolver(new Accessor((byte)8), new Transformer((byte)2), (byte)16);
   public static final Resolver schemaL = new Resolver(new Accessor((byte)9), new Transformer((byte)3), (byte)16);
   public static final Resolver schemaM = new Resolver(new Accessor((byte)10), new Transformer((byte)4), (byte)16);
   public static final Resolver schemaN = new Resolver(new Accessor((byte)11), new Transformer((byte)5), (byte)16);
   public static final Resolver schemaO = new Resolver(new Accessor((byte)13), new Transformer((byte)6), (byte)16);

   // Built but not stored
   static {
      new Resolver(new Accessor((byte)15), new Transformer((byte)7), (byte)16);
   }

   public static final Resolver schemaQ = new Resolver(new Accessor((byte)16), new Transformer((byte)8), (byte)16);
   /**
    * These blank finals are assigned in the last static block, and Java requires each to be
    * assigned exactly once there before initialization ends.
    */
   public static final DualFunctionAdapter schemaR;
   public static final DualFunctionAdapter schemaS;
   public static final DualFunctionAdapter schemaT;
   public static final DualFunctionAdapter schemaU;
   public static final Resolver schemaV;
   public static final Resolver schemaW;
   public static final DualFunctionAdapter schemaX;
   public static final DualFunctionAdapter schemaY;
   public static final DualFunctionAdapter schemaZ;
   public static final Resolver schemaA2;
   public static final Resolver schemaB2;
   public static final Resolver schemaC2;
   public static final DualFunctionAdapter schemaD2;
   public static final DualFunctionAdapter schemaE2;
   public static final DualFunctionAdapter schemaF2;

   /**
    * Returns Boolean.FALSE without calling predicate when receiver is null, and also when
    * predicate returns null. Any other result is returned as it is and need not be a Boolean. The
    * call passes argumentsAndContinuation first and receiver second.
    */
   public static final Object invokeOrFalse(Object receiver, ValueMapper predicate, Pair3 argumentsAndContinuation) {
      if (receiver != null) {
         Object result = predicate.mapValueWith(argumentsAndContinuation, receiver);
         if (result != null) {
            return result;
         }
      }

      return Boolean.FALSE;
   }

   static {
      // The only adapter built from shared singletons rather than new byte-coded objects.
      schemaR = new DualFunctionAdapter(Extractor.instance, Identity.instance);
      schemaS = new DualFunctionAdapter(new Accessor((byte)17), new Transformer((byte)9));
      schemaT = new DualFunctionAdapter(new Accessor((byte)18), new Transformer((byte)11));
      schemaU = new DualFunctionAdapter(new Accessor((byte)19), new Transformer((byte)12));
      schemaV = new Resolver(new Accessor((byte)20), new Transformer((byte)14), (byte)16);
      schemaW = new Resolver(new Accessor((byte)21), new Transformer((byte)15), (byte)16);
      schemaX = new DualFunctionAdapter(new Accessor((byte)22), new Transformer((byte)16));
      schemaY = new DualFunctionAdapter(new Accessor((byte)24), new Transformer((byte)17));
      schemaZ = new DualFunctionAdapter(new Accessor((byte)25), new Transformer((byte)18));
      schemaA2 = new Resolver(new Accessor((byte)27), new Transformer((byte)19), (byte)16);
      schemaB2 = new Resolver(new Accessor((byte)28), new Transformer((byte)20), (byte)16);
      schemaC2 = new Resolver(new Accessor((byte)29), new Transformer((byte)22), (byte)16);
      // ImageFilterHolder codes 0 to 2 go to these three adapters, while 3 to 7 are used by the
      // Resolvers above.
      schemaD2 = new DualFunctionAdapter(new ImageFilterHolder((byte)0), new Transformer((byte)23));
      schemaE2 = new DualFunctionAdapter(new ImageFilterHolder((byte)1), new Transformer((byte)24));
      schemaF2 = new DualFunctionAdapter(new ImageFilterHolder((byte)2), new Transformer((byte)26));
   }
}
