package unnamed;

import androidx.compose.runtime.State;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Kind 6 of MangaAppSuspendTask, copied here word for word and left out of the build: its create,
 * invoke and invokeSuspend branches copy navigation-compose NavHost's effect that, once the
 * transition settles, marks the visible back stack entries complete on the ComposeNavigator and
 * drops the saved z-indices of other entries (androidx.navigation.compose.NavHost, under invented
 * names: ExitStateSource for Transition, ScreenNavigator for ComposeNavigator, BackStackEntry for
 * NavBackStackEntry). Nothing in the project creates kind 6.
 */
abstract class MangaAppSuspendTaskLibraryCopies {
    public byte kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public final Continuation create(Object value, Continuation continuation) {
        Object fourth = this.fourth;
        Object third = this.third;
        switch (kind) {
            case 6:
                return new MangaAppSuspendTask((ExitStateSource) this.first, (Map) second, (State) third,
                        (ScreenNavigator) fourth, continuation, (byte) 6);
            default:
                return null;
        }
    }

    public final Object invoke(Object value, Object continuation) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 6:
                {
                    ((MangaAppSuspendTask) create((CoroutineScope) value, (Continuation) continuation))
                            .invokeSuspend(unit);
                    return unit;
                }
            default:
                return unit;
        }
    }

    public final Object invokeSuspend(Object result) {
            switch (kind) {
                case 6:
                    {
                        Map savedStates = (Map) this.second;
                        ResultKt.throwOnFailure(result);
                        ExitStateSource source = (ExitStateSource) this.first;
                        Object current = source.currentValue();
                        ValueState selected = source.selectedState;
                        // Keeps saved state only for the selected entry
                        if (Intrinsics.areEqual(current, selected.getValue())) {
                            Iterable entries = (List) ((State) this.third).getValue();
                            NavigatorBase navigator = (ScreenNavigator) this.fourth;
                            for (BackStackEntry entry : (Iterable<BackStackEntry>) entries) {
                                navigator.state().release(entry);
                            }
                            // The stale keys are collected first and removed afterwards, so the
                            // map is never changed while it is being iterated.
                            LinkedHashMap stale = new LinkedHashMap<>();
                            for (Map.Entry entry : (Set<Map.Entry>) savedStates.entrySet()) {
                                if (!Intrinsics.areEqual(entry.getKey(), ((BackStackEntry) selected.getValue()).id)) {
                                    stale.put(entry.getKey(), entry.getValue());
                                }
                            }
                            for (Map.Entry entry : (Set<Map.Entry>) stale.entrySet()) {
                                savedStates.remove(entry.getKey());
                            }
                        }
                        return Unit.INSTANCE;
                    }
                default:
                    return Unit.INSTANCE;
            }
    }
}
