/*
 * Contract with three lookups keyed by a class reference or name table.
 */
package unnamed;

import java.util.Collection;

public interface MemberResolver {
	PropertyNode resolve(ClassName2 classRef);

	Collection findAll(Delegate nameTable);

	boolean matches(Delegate nameTable, ClassReference classProto);
}
