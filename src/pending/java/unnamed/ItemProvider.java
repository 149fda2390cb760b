/*
 * Declares four lookups that return collections for a ClassEntry, one of them also keyed by a
 * ClassReference.
 */
package unnamed;

import kotlin.jvm.internal.ClassReference;

import java.util.Collection;

public interface ItemProvider {
   Collection getItems(ClassEntry entry);

   Collection getLinks(ClassEntry entry);

   Collection getTags(ClassEntry entry);

   Collection getTagsFor(ClassReference reference, ClassEntry entry);
}
