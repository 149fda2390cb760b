/*
 * Packs several unrelated zero-argument actions into one Function0 class. invoke switches on kind
 * and casts first and second to the types that branch expects, so a kind paired with the wrong
 * objects fails with ClassCastException only when invoked. Kind 0 and the default branch return
 * e96.a. Kind 1 returns a newly built ConstructorImpl or null. Kind 2 returns whatever F yields.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import com.dorvatix.data.Folder;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeferredAction implements Function0 {

    // Selects which of the merged actions invoke() runs.
    public final byte kind;
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((IntProperty) this.first).h(-1);
                ((FloatState2) this.second).h(0.0f);
                return e96.a;
            case 1:
                ConstructorImpl constructorImpl = (ConstructorImpl) this.first;
                ClassRef classRef = (ClassRef) this.second;
                Object companion = ConstructorImpl.P;
                z23 visibility = constructorImpl.M;
                Type2 type2 = constructorImpl.N;
                AnnotationSet annotations = classRef.getAnnotations();
                int kindValue = classRef.d();
                // A kind value of 0 throws NullPointerException through throw null before anything
                // is built.
                if (kindValue == 0) {
                    throw null;
                }
                ConstructorImpl created = new ConstructorImpl(visibility, type2, classRef, constructorImpl, annotations, kindValue, type2.getSource());
                companion.getClass();
                // When m0() returns null there is no substitutor. The action then returns null,
                // and the ConstructorImpl created above is dropped.
                TypeWrapper substitutor = type2.m0() != null ? TypeWrapper.d(type2.n0()) : null;
                if (substitutor == null) {
                    return null;
                }
                cp2 receiver = classRef.s != null ? classRef.s.c(substitutor) : null;
                Iterable<cp2> parameters = classRef.N();
                ArrayList substituted = new ArrayList(CollectionUtils.z(parameters, 10));
                Iterator<cp2> it = parameters.iterator();
                // Each parameter is mapped through c with the same substitutor, keeping the
                // original order.
                while (it.hasNext()) {
                    substituted.add(it.next().c(substitutor));
                }
                // The created object is returned only after q0 has received the mapped parameters,
                // the receiver and db3.FINAL.
                created.q0(null, receiver, substituted, type2.a0(), constructorImpl.B(), constructorImpl.p, db3.FINAL, type2.o);
                return created;
            case 2:
                ContextHolder contextHolder = (ContextHolder) this.first;
                ProtoRef protoRef = (ProtoRef) this.second;
                DeserializerContext deserializerContext = contextHolder.a;
                return deserializerContext.a.e.F(protoRef, deserializerContext.b);
            // Every kind other than 0, 1 and 2 lands here, storing first, cast to Folder, into the
            // MutableState held in second.
            default:
                ((MutableState) this.second).setValue((Folder) this.first);
                return e96.a;
        }
    }

    /**
     * Arguments are taken as first, second, kind, which differs from the field order.
     */
    public DeferredAction(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
