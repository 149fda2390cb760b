/*
 * Multi-purpose UnaryFunction whose action is chosen by the opcode from either constructor.
 * Opcodes 0 to 21 each configure the SignatureBuilder they receive, adding parameter types and
 * setting a return type or primitive with the listed qualifiers, then return the unit result.
 * Opcode 25 tests a Delegate against ReservedNames.placeholder and returns a Boolean, or null for
 * a null argument. Every other opcode calls ArchiveKt.closeArchive, ignores its argument and
 * returns the unit result.
 */
package unnamed;

import com.sydedex.elroro.jni.ArchiveKt;

public final class StackMapFrameBuilder implements UnaryFunction
{
    public final byte opcode;

    /**
     * The opcode is fixed at construction, so each instance always performs the same action.
     */
    public StackMapFrameBuilder(byte b) {
        this.opcode = b;
    }

    @Override
    public final Object invoke(Object obj) {
        final UnitResult result = UnitResult.INSTANCE;
        // Each builder case first calls getClass, so a null builder throws NullPointerException
        // before anything is added, and a non-builder fails at the cast.
        switch (this.opcode) {
            case 0: {
                SignatureBuilder builder = (SignatureBuilder) obj;
                builder.getClass();
                // Opcode 0 adds one Predicate parameter and a boolean primitive return.
                builder.addParameter("java/util/function/Predicate", TypeQualifiers.notPlatform, TypeQualifiers.notPlatform);
                builder.setReturnPrimitive(PrimitiveKind.BOOLEAN);
                return result;
            }
            case 1: {
                SignatureBuilder builder = (SignatureBuilder) obj;
                builder.getClass();
                // Opcode 1 takes two Object parameters and returns a nullable Object.
                builder.addParameter("java/lang/Object", TypeQualifiers.notPlatform);
                builder.addParameter("java/lang/Object", TypeQualifiers.notPlatform);
                builder.setReturnType("java/lang/Object", TypeQualifiers.nullable);
                return result;
            }
            case 2: {
                SignatureBuilder builder = (SignatureBuilder) obj;
                builder.getClass();
                // Opcode 2 has no parameters and returns Optional.
                builder.setReturnType("java/util/Optional", TypeQualifiers.notPlatform, TypeQualifiers.notNullable);
                return result;
            }
            case 3: {
                SignatureBuilder builder = (SignatureBuilder) obj;
                builder.getClass();
                // Opcodes 3 and 4 both return Optional and differ only in whether their Object
                // parameter is notNullable or nullable.
                builder.addParameter("java/lang/Object", TypeQualifiers.notNullable);
                builder.setReturnType("java/util/Optional", TypeQualifiers.notPlatform, TypeQualifiers.notNullable);
                return result;
            }
            case 4: {
                SignatureBuilder builder = (SignatureBuilder) obj;
                builder.getClass();
                builder.addParameter("java/lang/Object", TypeQualifiers.nullable);
                builder.setReturnType("java/util/Optional", TypeQualifiers.notPlatform, TypeQualifiers.notNullable);
                return result;
            }
            case 5: {
                SignatureBuilder builder = (SignatureBuilder) obj;
                builder.getClass();
                // Opcode 5 only sets a notNullable Object return, where opcode 7 sets a nullable
                // one.
                builder.setReturnType("java/lang/Object", TypeQualifiers.notNullable);
                return result;
            }
            case 6: {
                SignatureBuilder builder = (SignatureBuilder) obj;
                builder.getClass();
                // Opcode 6 adds a Consumer parameter and leaves the return type unset.
                builder.addParameter("java/util/function/Consumer", TypeQualifiers.notPlatform, TypeQualifiers.notNullable);
                return result;
            }
            case 7: {
                SignatureBuilder builder = (SignatureBuilder) obj;
                builder.getClass();
                builder.setReturnType("java/lang/Object", TypeQualifiers.nullable);
                return result;
            }
            case 8: {
                SignatureBuilder builder = (SignatureBuilder) obj;
                builder.getClass();
                // Opcodes 8 and 9 return boolean and take one or two Object parameters.
                builder.addParameter("java/lang/Object", TypeQualifiers.notPlatform);
                builder.setReturnPrimitive(PrimitiveKind.BOOLEAN);
                return result;
            }
            case 9: {
                SignatureBuilder builder = (SignatureBuilder) obj;
                builder.getClass();
                builder.addParameter("java/lang/Object", TypeQualifiers.notPlatform);
                builder.addParameter("java/lang/Object", TypeQualifiers.notPlatform);
                builder.setReturnPrimitive(PrimitiveKind.BOOLEAN);
                return result;
            }
            case 10: {
                SignatureBuilder builder = (SignatureBuilder) obj;
                builder.getClass();
                // Opcodes 10, 18 and 19 make the same single call, adding one notPlatform Object
                // parameter.
                builder.addParameter("java/lang/Object", TypeQualifiers.notPlatform);
                return result;
            }
            case 11: {
                SignatureBuilder builder = (SignatureBuilder) obj;
                builder.getClass();
                // Opcodes 11 and 16 are identical, each setting a Stream return type.
                builder.setReturnType("java/util/stream/Stream", TypeQualifiers.notPlatform, TypeQualifiers.notPlatform);
                return result;
            }
            case 12: {
                SignatureBuilder builder = (SignatureBuilder) obj;
                builder.getClass();
                // Opcode 12 takes two Object parameters without setting any return.
                builder.addParameter("java/lang/Object", TypeQualifiers.notPlatform);
                builder.addParameter("java/lang/Object", TypeQualifiers.notPlatform);
                return result;
            }
            case 13: {
                SignatureBuilder builder = (SignatureBuilder) obj;
                builder.getClass();
                // Opcodes 13 and 14 return a notPlatform Object from one or two Object parameters.
                builder.addParameter("java/lang/Object", TypeQualifiers.notPlatform);
                builder.setReturnType("java/lang/Object", TypeQualifiers.notPlatform);
                return result;
            }
            case 14: {
                SignatureBuilder builder = (SignatureBuilder) obj;
                builder.getClass();
                builder.addParameter("java/lang/Object", TypeQualifiers.notPlatform);
                builder.addParameter("java/lang/Object", TypeQualifiers.notPlatform);
                builder.setReturnType("java/lang/Object", TypeQualifiers.notPlatform);
                return result;
            }
            case 15: {
                SignatureBuilder builder = (SignatureBuilder) obj;
                builder.getClass();
                // Opcodes 15, 20 and 21 set the same notPlatform Object return and nothing else.
                builder.setReturnType("java/lang/Object", TypeQualifiers.notPlatform);
                return result;
            }
            case 16: {
                SignatureBuilder builder = (SignatureBuilder) obj;
                builder.getClass();
                builder.setReturnType("java/util/stream/Stream", TypeQualifiers.notPlatform, TypeQualifiers.notPlatform);
                return result;
            }
            case 17: {
                SignatureBuilder builder = (SignatureBuilder) obj;
                builder.getClass();
                // Opcode 17 adds one UnaryOperator parameter.
                builder.addParameter("java/util/function/UnaryOperator", TypeQualifiers.notPlatform, TypeQualifiers.notPlatform);
                return result;
            }
            case 18: {
                SignatureBuilder builder = (SignatureBuilder) obj;
                builder.getClass();
                builder.addParameter("java/lang/Object", TypeQualifiers.notPlatform);
                return result;
            }
            case 19: {
                SignatureBuilder builder = (SignatureBuilder) obj;
                builder.getClass();
                builder.addParameter("java/lang/Object", TypeQualifiers.notPlatform);
                return result;
            }
            case 20: {
                SignatureBuilder builder = (SignatureBuilder) obj;
                builder.getClass();
                builder.setReturnType("java/lang/Object", TypeQualifiers.notPlatform);
                return result;
            }
            case 21: {
                SignatureBuilder builder = (SignatureBuilder) obj;
                builder.getClass();
                builder.setReturnType("java/lang/Object", TypeQualifiers.notPlatform);
                return result;
            }
            case 22:
                // Opcodes 22 to 24, 26, 27 and every value not listed all close the archive and
                // return the unit result.
                ArchiveKt.closeArchive();
                return result;
            case 23:
                ArchiveKt.closeArchive();
                return result;
            case 24:
                ArchiveKt.closeArchive();
                return result;
            case 25: {
                Delegate name = (Delegate) obj;
                Boolean matches;
                // Returns true for any name other than ReservedNames.placeholder and false for the
                // placeholder itself.
                if (name != null) {
                    matches = !name.equals(ReservedNames.placeholder);
                } else {
                    // A null name is reported through NullChecks and null, not false, is returned.
                    NullChecks.reportNullParameter("Argument for @NotNull parameter 'name' of kotlin/reflect/jvm/internal/impl/types/TypeSubstitutor$1.invoke must not be null");
                    matches = null;
                }
                return matches;
            }
            case 26:
                ArchiveKt.closeArchive();
                return result;
            case 27:
                ArchiveKt.closeArchive();
                return result;
            default:
                ArchiveKt.closeArchive();
                return result;
        }
    }

    public StackMapFrameBuilder(Integer integer, byte b) {
        this.opcode = b;
    }
}
