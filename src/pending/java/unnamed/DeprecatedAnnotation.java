/*
 * Assembles an annotation value from three strings: a message, a replacement expression and a
 * level name. An inner annotation holding the expression and an empty imports list is built first.
 * The outer annotation then stores the message, the inner annotation wrapped as a constant, and
 * the level as an enum entry. Both annotations are bound to the same module.
 */
package unnamed;

import kotlin.jvm.internal.ClassReference;

public abstract class DeprecatedAnnotation {
   /**
    * Argument names used as map keys: the first three belong to the outer annotation, the last two
    * to the inner one.
    */
   public static final ClassReference messageKey = ClassReference.identifier("message");
   public static final ClassReference replaceWithKey = ClassReference.identifier("replaceWith");
   public static final ClassReference levelKey = ClassReference.identifier("level");
   public static final ClassReference expressionKey = ClassReference.identifier("expression");
   public static final ClassReference importsKey = ClassReference.identifier("imports");

   /**
    * Builds a Deprecated annotation whose replaceWith holds the expression and an empty imports
    * list.
    */
   public static final LazyTypeHolder createDeprecatedAnnotation(ModuleDescriptor module, String message, String expression, String level) {
      // Calling getClass throws a NullPointerException at once if module is null, before any
      // object is built.
      module.getClass();
      Delegate replaceWithName = StandardNames.replaceWith;
      // The inner annotation must exist before the outer map, which holds it as a constant value.
      LazyTypeHolder replaceWith = new LazyTypeHolder(
              module,
              replaceWithName,
              MathUtils.mapOf(
                      new ObjectPair(expressionKey, new StringValue(expression)),
                      new ObjectPair(
                              importsKey,
                              new ResultTypeFilter(
                                      EmptyList.INSTANCE,
                                      new ModuleResolver(module, (byte) 0)
                              )
                      )
              )
      );
      // The level string becomes the entry name, paired with the enum class taken from
      // deprecationLevel's parent and short name.
      Delegate deprecatedName = StandardNames.deprecated;
      return new LazyTypeHolder(
              module,
              deprecatedName,
              MathUtils.mapOf(
                      new ObjectPair(
                              messageKey,
                              new StringValue(message)
                      ),
                      new ObjectPair(
                              replaceWithKey,
                              new Constant((Object) replaceWith)
                      ),
                      new ObjectPair(
                              levelKey,
                              new EnumEntryValue(
                                      new ClassName2(
                                              StandardNames.deprecationLevel.parent(),
                                              StandardNames.deprecationLevel.name.shortName()),
                                      ClassReference.identifier(level)
                              )
                      )
              )
      );
   }
}
