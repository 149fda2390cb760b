/*
 * Resolves deserialization data through the owner's context, with mode choosing the job. Mode 0
 * turns a class-id index into a classifier, and mode 1 turns an index into a Type2 or null. Any
 * other mode expands a ProtoType using the type table.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.Set;

public final class LookupFunction implements Function1 {
   public final byte mode;
   public final TypeResolverHost owner;

   public LookupFunction(TypeResolverHost owner, byte mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      byte mode = this.mode;
      Type2 typeAlias = null;
      TypeResolverHost owner = this.owner;
      switch (mode) {
         case 0: {
            // The input must be a Number; its int value indexes the name resolver.
            int index = ((Number) value).intValue();
            DeserializationEnv env = owner.context;
            ClassName2 classId = UiHelpers.getClassId(env.nameResolver, index);
            boolean isLocal = classId.isLocal;
            ComponentSet components = env.components;
            ClassifierRef result;
            // Local class ids go through the cached class lookup; all others are resolved against
            // the module.
            if (isLocal) {
               CachedLookup lookup = components.classLookup;
               Set defaults = CachedLookup.defaultSet;
               result = lookup.lookup(classId, null);
            } else {
               result = MangaUiUtils.resolveClassDescriptor(components.module, classId);
            }

            return result;
         }
         case 1: {
            int index = ((Number) value).intValue();
            DeserializationEnv env = owner.context;
            ClassName2 classId = UiHelpers.getClassId(env.nameResolver, index);
            // A local id, or a non-local one that resolves to something other than a Type2, yields
            // null.
            if (!classId.isLocal) {
               ModuleRef module = env.components.module;
               ClassifierRef found = MangaUiUtils.resolveClassDescriptor(module, classId);
               if (found instanceof Type2) {
                  typeAlias = (Type2) found;
               }
            }

            return typeAlias;
         }
         default: {
            ProtoType type = (ProtoType) value;
            return ReaderUtils.getExpandedTypeFromFlags(type, owner.context.typeTable);
         }
      }
   }
}
