/*
 * Function over a lazy list's semantics node with two behaviors chosen by mode: mode 0 maps a key
 * to the index of its item, and any other mode scrolls to a given index. Both read the item
 * provider anew on each call, so they see the current items.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LazyListItemLookup implements Function1 {
    public final byte mode;
    public final LazySemanticsNode state;

    public LazyListItemLookup(LazySemanticsNode lazySemanticsNode, byte b) {
        this.mode = b;
        this.state = lazySemanticsNode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                LazySemanticsNode lazySemanticsNode = this.state;
                Object obj2 = obj;
                Modifier3 modifier3 = (Modifier3) lazySemanticsNode.itemProvider.invoke();
                int a = modifier3.getItemCount();
                int i = 0;
                // Index of the item whose key matches, or -1
                while (true) {
                    // Linear scan from index 0: the first item whose key equals the argument wins,
                    // and a key matching no item gives -1.
                    if (i < a) {
                        if (modifier3.getKey(i).equals(obj2)) {
                            break;
                        }
                        i++;
                    } else {
                        i = -1;
                        break;
                    }
                }
                return Integer.valueOf(i);
            default:
                LazySemanticsNode lazySemanticsNode2 = this.state;
                int intValue = ((Integer) obj).intValue();
                Modifier3 modifier32 = (Modifier3) lazySemanticsNode2.itemProvider.invoke();
                // An index outside [0, itemCount) is reported through Preconditions2.check; for
                // example, index 7 with 5 items gives "Can't scroll to index 7, it is out of
                // bounds [0, 5)".
                if (intValue < 0 || intValue >= modifier32.getItemCount()) {
                    Preconditions2.check(MiscHelpersKt.newBuilderWithInt(intValue, "Can't scroll to index ", ", it is out of bounds [0, ").append(modifier32.getItemCount()).append(')').toString());
                }
                // The scroll runs as a coroutine launched in the node's scope, so TRUE is returned
                // before the scroll finishes.
                BuildersKt2.launch(lazySemanticsNode2.coroutineScope(), null, null, new FetchBytesWithTimeoutBlock(lazySemanticsNode2, intValue, null, (byte) 1), 3);
                return Boolean.TRUE;
        }
    }
}
