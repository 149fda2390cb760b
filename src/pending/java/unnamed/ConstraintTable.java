/*
 * Holds one static list of rule groups for operator functions. Each OperatorCheckGroup ties a
 * single operator name, a collection of names, or a name pattern to the checks a function with
 * that name must satisfy. Some groups also carry an extra check from OperatorExtraChecks. Each
 * group lists the member-kind check first, and most add parameter-count, parameter-shape or
 * return-type checks after it.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * Exposes its table only through the static constraints field.
 */
public abstract class ConstraintTable {
    /**
     * The parameter limits differ by operator. get needs at least 1 parameter and set at least 2.
     * getValue and setValue need at least 2 and 3 parameters, a property parameter, and no
     * defaults or varargs. provideDelegate needs exactly 2 parameters. equals must be a member
     * rather than an extension. contains and hasNext must return Boolean, compareTo Int, and
     * assignment operators Unit. The last group matches names by pattern and has no additional
     * check.
     */
    public static final List constraints = CollectionUtils.listOf(new OperatorCheckGroup[]{
            new OperatorCheckGroup(OperatorNames.GET, new OperatorCheck[]{MemberKindCheck.MEMBER_OR_EXTENSION, new AtLeastParameterCount(1)}),
            new OperatorCheckGroup(OperatorNames.SET, new OperatorCheck[]{MemberKindCheck.MEMBER_OR_EXTENSION, new AtLeastParameterCount(2)}, OperatorExtraChecks.FOR_SET),
            new OperatorCheckGroup(OperatorNames.GET_VALUE, new OperatorCheck[]{MemberKindCheck.MEMBER_OR_EXTENSION, ParameterShapeCheck.NO_DEFAULTS_OR_VARARGS, new AtLeastParameterCount(2), ParameterShapeCheck.PROPERTY_PARAMETER}),
            new OperatorCheckGroup(OperatorNames.SET_VALUE, new OperatorCheck[]{MemberKindCheck.MEMBER_OR_EXTENSION, ParameterShapeCheck.NO_DEFAULTS_OR_VARARGS, new AtLeastParameterCount(3), ParameterShapeCheck.PROPERTY_PARAMETER}),
            new OperatorCheckGroup(OperatorNames.PROVIDE_DELEGATE, new OperatorCheck[]{MemberKindCheck.MEMBER_OR_EXTENSION, ParameterShapeCheck.NO_DEFAULTS_OR_VARARGS, new ParameterCountCheck("must have exactly 2 value parameters", (byte) 2), ParameterShapeCheck.PROPERTY_PARAMETER}),
            new OperatorCheckGroup(OperatorNames.INVOKE, new OperatorCheck[]{MemberKindCheck.MEMBER_OR_EXTENSION}),
            new OperatorCheckGroup(OperatorNames.CONTAINS, new OperatorCheck[]{MemberKindCheck.MEMBER_OR_EXTENSION, ParameterCountCheck.SINGLE_PARAMETER, ParameterShapeCheck.NO_DEFAULTS_OR_VARARGS, ReturnsBooleanCheck.INSTANCE}),
            new OperatorCheckGroup(OperatorNames.ITERATOR, new OperatorCheck[]{MemberKindCheck.MEMBER_OR_EXTENSION, ParameterCountCheck.NO_PARAMETERS}),
            new OperatorCheckGroup(OperatorNames.NEXT, new OperatorCheck[]{MemberKindCheck.MEMBER_OR_EXTENSION, ParameterCountCheck.NO_PARAMETERS}),
            new OperatorCheckGroup(OperatorNames.HAS_NEXT, new OperatorCheck[]{MemberKindCheck.MEMBER_OR_EXTENSION, ParameterCountCheck.NO_PARAMETERS, ReturnsBooleanCheck.INSTANCE}),
            new OperatorCheckGroup(OperatorNames.RANGE_TO, new OperatorCheck[]{MemberKindCheck.MEMBER_OR_EXTENSION, ParameterCountCheck.SINGLE_PARAMETER, ParameterShapeCheck.NO_DEFAULTS_OR_VARARGS}),
            new OperatorCheckGroup(OperatorNames.RANGE_UNTIL, new OperatorCheck[]{MemberKindCheck.MEMBER_OR_EXTENSION, ParameterCountCheck.SINGLE_PARAMETER, ParameterShapeCheck.NO_DEFAULTS_OR_VARARGS}),
            new OperatorCheckGroup(OperatorNames.EQUALS, new OperatorCheck[]{MemberKindCheck.MEMBER_ONLY}, OperatorExtraChecks.FOR_EQUALS),
            new OperatorCheckGroup(OperatorNames.COMPARE_TO, new OperatorCheck[]{MemberKindCheck.MEMBER_OR_EXTENSION, ReturnsIntCheck.INSTANCE, ParameterCountCheck.SINGLE_PARAMETER, ParameterShapeCheck.NO_DEFAULTS_OR_VARARGS}),
            new OperatorCheckGroup((Collection) OperatorNames.BINARY_OPERATION_NAMES, new OperatorCheck[]{MemberKindCheck.MEMBER_OR_EXTENSION, ParameterCountCheck.SINGLE_PARAMETER, ParameterShapeCheck.NO_DEFAULTS_OR_VARARGS}),
            new OperatorCheckGroup((Collection) OperatorNames.SIMPLE_UNARY_OPERATION_NAMES, new OperatorCheck[]{MemberKindCheck.MEMBER_OR_EXTENSION, ParameterCountCheck.NO_PARAMETERS}),
            new OperatorCheckGroup(CollectionUtils.listOf(new ClassReference[]{OperatorNames.INC, OperatorNames.DEC}), new OperatorCheck[]{MemberKindCheck.MEMBER_OR_EXTENSION}, OperatorExtraChecks.FOR_INC_DEC),
            new OperatorCheckGroup((Collection) OperatorNames.ASSIGNMENT_OPERATIONS, new OperatorCheck[]{MemberKindCheck.MEMBER_OR_EXTENSION, ReturnsUnitCheck.INSTANCE, ParameterCountCheck.SINGLE_PARAMETER, ParameterShapeCheck.NO_DEFAULTS_OR_VARARGS}),
            new OperatorCheckGroup(null, OperatorNames.COMPONENT_REGEX, null, DefaultCheckLambdas.NO_ADDITIONAL_CHECK, new OperatorCheck[]{MemberKindCheck.MEMBER_OR_EXTENSION, ParameterCountCheck.NO_PARAMETERS})
    });
}
