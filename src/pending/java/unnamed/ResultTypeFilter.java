/*
 * Value holder whose resolveType applies a type provider function to the given context and returns
 * the type that function yields.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.List;

public class ResultTypeFilter extends ValueHolder {
   public final Function1 typeProvider;

   public ResultTypeFilter(List values, Function1 typeProvider) {
      super(values);
      this.typeProvider = typeProvider;
   }

   @Override
   public final AbstractKotlinType resolveType(TypeContext context) {
      // Throws NullPointerException for a null context before the provider runs.
      context.getClass();
      // The provider's result must be an AbstractKotlinType or the cast throws ClassCastException.
      AbstractKotlinType type = (AbstractKotlinType)this.typeProvider.invoke(context);
      if (!TypeUtils.isError(type)) {
         ClassifierDescriptor descriptor = type.getTypeConstructor().getDeclarationDescriptor();
         if (descriptor != null && TypeUtils.getClassOrNull(descriptor) != null) {
            return type;
         }

         if (!TypeUtils.isTypeOf(type, BuiltIns.FIRST.type) && !TypeUtils.isTypeOf(type, BuiltIns.SECOND.type) && !TypeUtils.isTypeOf(type, BuiltIns.THIRD.type)) {
            TypeUtils.isTypeOf(type, BuiltIns.FOURTH.type);
         }
      }

      return type;
   }
}
