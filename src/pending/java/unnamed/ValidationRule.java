/*
 * Two shared rules checked against an f72 function. Kind 0 requires the second parameter's type to
 * equal a type built from class rn5.R in that parameter's module. Kind 1 rejects any parameter for
 * which s01.a is true or whose s is non-null. b gives each rule's message, and c builds text
 * through ObjectsUtil.G for both kinds.
 */
package unnamed;

import java.util.List;

public final class ValidationRule implements ItemFilter {

    public static final ValidationRule SECOND_PARAM_PROPERTY = new ValidationRule((byte) 0);
    public static final ValidationRule NO_VARARGS_OR_DEFAULTS = new ValidationRule((byte) 1);
    public final byte kind;

    public ValidationRule(byte kind) {
        this.kind = kind;
    }

    @Override
    public final String b() {
        switch (this.kind) {
            case 0:
                return "second parameter must be of type KProperty<*> or its supertype";
            default:
                return "should not have varargs or parameters with default values";
        }
    }

    @Override
    public final boolean a(f72 function) {
        switch (this.kind) {
            case 0:
                {
                    // Index 1 means the function needs at least two parameters; with fewer,
                    // List.get throws IndexOutOfBoundsException.
                    xc6 secondParam = (vc6) function.B().get(1);
                    TreeUtils module = NodeUtils.c(secondParam);
                    // If rn5.R is not found in the parameter's module, no type is built and the
                    // rule fails.
                    PropertyNode kPropertyClass = MangaUiUtils.findClassOrNull(module, rn5.R);
                    f85 kPropertyStarType;
                    if (kPropertyClass == null) {
                        kPropertyStarType = null;
                    } else {
                        p56 typeAttributes = p56.l;
                        List parameters = kPropertyClass.e().getParameters();
                        m66 typeParameter = (m66) n90.W0(parameters);
                        // Applies rn5.R's class, with attributes p56.l, to one un5 argument
                        // wrapping the parameter that n90.W0 picks from the class's parameter
                        // list.
                        kPropertyStarType = TextUnits.G(typeAttributes, kPropertyClass, CollectionUtils.N(new un5(typeParameter)));
                    }
                    boolean matches = false;
                    if (kPropertyStarType != null) {
                        rm2 type = secondParam.getType();
                        // The parameter's type goes through e76.g with false before the
                        // comparison.
                        matches = UiHelpers.areEqualTypes(kPropertyStarType, e76.g(type, false));
                    }
                    return matches;
                }
            default:
                {
                    List params = function.B();
                    // An empty parameter list passes. Otherwise the first parameter that meets
                    // either test fails the rule.
                    if (!params.isEmpty()) {
                        for (vc6 param : (List<vc6>) params) {
                            if (s01.a(param) || param.s != null) {
                                return false;
                            }
                        }
                    }
                    return true;
                }
        }
    }

    @Override
    public final String c(f72 function) {
        switch (this.kind) {
            case 0:
                return ObjectsUtil.G(this, function);
            default:
                return ObjectsUtil.G(this, function);
        }
    }
}
