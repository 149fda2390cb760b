package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import java.util.List;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Composable content with four layouts, chosen by the constructor used. Kind 0 lists Komga
 * servers, kinds 1 and 2 show lazy lists, and kind 3 builds menu items. The fields are shared
 * slots, and each constructor fills them differently, so go by the assignments, not the field
 * names.
 */
public final class ScreenContentLambda4 implements Function3 {
    public final byte kind;
    public final MutableState primaryState;
    public final Object first;
    public final MutableState secondaryState;
    public final Object second;
    public final Object context;
    public final MutableState tertiaryState;
    public final Object preferences;
    public final Object database;

    /**
     * Kind 0 stores scope in first and the Context parameter named preferences in context. The MutableState
     * parameters named sourceToDelete and context go into preferences and database.
     */
    public ScreenContentLambda4(CoroutineScope savedSourceToDelete, KomgaConnectionStore scope, MutableState deletingSourceIds, MutableState tabs, MutableState currentTabIndex, MutableState sourceToDelete, MutableState context, Context preferences) {
        this.kind = 0;
        this.first = scope;
        this.second = savedSourceToDelete;
        this.context = preferences;
        this.primaryState = deletingSourceIds;
        this.secondaryState = tabs;
        this.tertiaryState = currentTabIndex;
        this.preferences = sourceToDelete;
        this.database = context;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        byte kind = this.kind;
        // defaultFlag is read only in kind 2.
        int defaultFlag = 2;
        Object result = Unit.INSTANCE;
        // A remembered slot holding Composer.Companion.getEmpty() is empty and gets a newly built value.
        Object sentinel = Composer.Companion.getEmpty();
        Object context = this.context;
        Object second = this.second;
        Object database = this.database;
        Object preferences = this.preferences;
        Object scope = this.first;

        switch (kind) {
            case 0: {
                KomgaConnectionStore scopeVal = (KomgaConnectionStore) scope;
                CoroutineScope owner = (CoroutineScope) second;
                Context ctx = (Context) context;
                MutableState pState = (MutableState) preferences;
                MutableState dbState = (MutableState) database;
                PaddingValues modifier = (PaddingValues) arg1;
                Composer composer = (Composer) arg2;
                int changed = (Integer) arg3;

                modifier.getClass();
                // When bits 1 and 2 of changed are clear, the modifier's state is unknown, so it
                // is checked: 4 means it differs, 2 means it is the same.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(modifier) ? 4 : 2;
                }

                // Only a masked value of 18 allows skipping. For example, changed 18 gives 18 and
                // may skip, while 20 gives 16 and always runs. An odd changed (the force bit)
                // never masks to 18.
                boolean stable = (changed & 19) != 18;
                int flag = changed & 1;
                Composer impl = composer;

                // When shouldExecute returns false, nothing is emitted and skipToGroupEnd is called instead.
                if (impl.shouldExecute(stable, flag)) {
                    MutableState primaryState = this.primaryState;
                    // An empty server list shows a centered hint instead of the list.
                    if (((List) primaryState.getValue()).isEmpty()) {
                        impl.startReplaceGroup(1156804890);
                        Modifier fillModifier = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), modifier);
                        MeasurePolicy centerAlignment = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                        int hash = impl.getCompoundKeyHash();
                        CompositionLocalMap pendingScope = impl.getCurrentCompositionLocalMap();
                        Modifier backgroundModifier = ComposedModifierKt.materializeModifier(impl, fillModifier);
                        Function0 setter = ComposeUiNode.Companion.getConstructor();
                        impl.startReusableNode();
                        // When getInserting() is true, the node is created through setter. Otherwise useNode is
                        // called for the existing node.
                        if (impl.getInserting()) {
                            impl.createNode(setter);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdater.set(impl, ComposeUiNode.Companion.getSetMeasurePolicy(), centerAlignment);
                        NodeUpdater.set(impl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), pendingScope);
                        Function2 materializer = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The hash is written again only while getInserting() is true or when the stored value
                        // differs from it.
                        NodeUpdater.set(impl, materializer, hash);
                        NodeUpdater.set(impl, ComposeUiNode.Companion.getSetModifier(), backgroundModifier);
                        ActionButton.Text("还没有 Komga 服务器，点击右上角 + 添加", null, LibraryUi.onSurfaceVariant(impl.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 131066);
                        // endNode() pairs with startReusableNode() and endReplaceGroup() pairs with startReplaceGroup. The other branch opens
                        // only startReplaceGroup and closes only with endReplaceGroup().
                        impl.endNode();
                        impl.endReplaceGroup();
                    } else {
                        impl.startReplaceGroup(1157202651);
                        Modifier centerModifier = PaddingKt.padding(LibraryUi.centeredMaxWidth(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 640.0f), modifier);
                        // The list lambda is rebuilt only when scope, owner or ctx changes, or
                        // when nothing is cached. The MutableState values are held by reference and are not
                        // compared.
                        boolean needsUpdate = impl.changedInstance(scopeVal) | impl.changedInstance(owner) | impl.changedInstance(ctx);
                        Object action = impl.rememberedValue();
                        if (needsUpdate || action == sentinel) {
                            action = new LazyListContentLambda(owner, scopeVal, this.primaryState, this.secondaryState, this.tertiaryState, pState, dbState, ctx);
                            impl.updateRememberedValue(action);
                        }
                        LazyDslKt.LazyColumn(centerModifier, null, null, false, null, null, null, true, null, (Function1) action, impl, 0, 510);
                        impl.endReplaceGroup();
                    }
                } else {
                    impl.skipToGroupEnd();
                }
                return result;
            }
        }
        // Kinds 1-3 were cut (ScreenContentLambda4UncreatedKinds.txt): nothing creates them.
        throw new IllegalArgumentException("ScreenContentLambda4 kind " + kind);
    }
}
