/*
 * Fills a lazy column in two sections when run against its scope. If the list held in itemsState
 * is not empty, it first adds a single header entry and then one entry per element of that list,
 * each built from the shared key and spec objects. It then always adds one entry per element of
 * the fixed items list, with an optional header and a renderer that receives all the stored
 * states. It returns the shared unit value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class PagedListEffect implements Function1 {
   public final List items;
   public final Function1 headerContent;
   public final MutableState itemsState;
   /**
    * itemKeys and itemSpec are passed to both the state-backed builder and the fixed-list
    * renderer.
    */
   public final eq1 itemKeys;
   public final ActionCallback2 itemSpec;
   public final ReaderSession scrollState;
   public final int initialIndex;
   public final eq1 placeholder;
   public final MutableState selectedKeys;
   public final MutableState expandedState;
   public final MutableState loadingState;
   public final MutableState errorState;
   public final MutableState scrollOffset;
   public final MutableState pageSize;
   public final MutableState dividerState;
   public final MutableState hoverState;
   public final MutableState focusState;

   public PagedListEffect(List items, Function1 headerContent, MutableState itemsState, eq1 itemKeys, ActionCallback2 itemSpec, ReaderSession scrollState, int initialIndex, eq1 placeholder, MutableState selectedKeys, MutableState expandedState, MutableState loadingState, MutableState errorState, MutableState scrollOffset, MutableState pageSize, MutableState dividerState, MutableState hoverState, MutableState focusState) {
      this.items = items;
      this.headerContent = headerContent;
      this.itemsState = itemsState;
      this.itemKeys = itemKeys;
      this.itemSpec = itemSpec;
      this.scrollState = scrollState;
      this.initialIndex = initialIndex;
      this.placeholder = placeholder;
      this.selectedKeys = selectedKeys;
      this.expandedState = expandedState;
      this.loadingState = loadingState;
      this.errorState = errorState;
      this.scrollOffset = scrollOffset;
      this.pageSize = pageSize;
      this.dividerState = dividerState;
      this.hoverState = hoverState;
      this.focusState = focusState;
   }

   @Override
   public final Object invoke(Object var1) {
      kp2 $this$LazyColumn = (kp2) var1;
      $this$LazyColumn.getClass();
      MutableState itemsState = this.itemsState;
      // The emptiness check and the later read at the values line each read itemsState separately.
      boolean empty = ((List) itemsState.getValue()).isEmpty();
      eq1 itemKeys = this.itemKeys;
      ActionCallback2 itemSpec = this.itemSpec;
      if (!empty) {
         // Header item followed by the state-backed items
         ItemKeyMapper headerKeyMapper = new ItemKeyMapper((byte) 14);
         DebugPanelContent headerContentLambda = new DebugPanelContent(itemsState, (byte) 11);
         jc0 headerLambda = new jc0(true, -1130595855, headerContentLambda);
         cb intervals = $this$LazyColumn.k;
         ConfigInitializer headerKey = new ConfigInitializer((byte) 29);
         DispatchLambda4 headerType = new DispatchLambda4((byte) 12, headerKeyMapper);
         ItemKeyMapper headerSpan = new ItemKeyMapper((byte) 0);
         ComposableContentLambda headerItemContent = new ComposableContentLambda(headerLambda, (byte) 0);
         jc0 headerItemLambda = new jc0(true, -291643851, headerItemContent);
         // Adds exactly one interval entry of count 1 for the header before the state-backed
         // items.
         intervals.a(1, new hp2(headerKey, headerType, headerSpan, headerItemLambda));
         // The scope's l flag is set to true only when the state-backed section is added.
         $this$LazyColumn.l = true;
         List values = (List) itemsState.getValue();
         ItemKeyMapper keyMapper = new ItemKeyMapper((byte) 15);
         CompareDispatcher compareDispatcher = new CompareDispatcher((byte) 15);
         ItemKeyMapper typeMapper = new ItemKeyMapper((byte) 16);
         int size = values.size();
         ListAction keyAction = new ListAction(keyMapper, values, (byte) 15);
         ItemSorter sorter = new ItemSorter(compareDispatcher, values, (byte) 5);
         ListAction typeAction = new ListAction(typeMapper, values, (byte) 16);
         ItemBuilder builder = new ItemBuilder(values, itemKeys, itemSpec, (byte) 1);
         // Each state-backed element gets a key action, a sorter, a type action and a builder, all
         // built from the same list snapshot.
         $this$LazyColumn.T(size, keyAction, sorter, typeAction, new jc0(true, -1117249557, builder));
      }

      ItemKeyMapper itemTypeMapper = new ItemKeyMapper((byte) 17);
      List items = this.items;
      int size = items.size();
      Function1 headerContent = this.headerContent;
      // With no header content, null is passed in the slot where the state-backed section passes
      // its key action.
      HeaderItem header = headerContent != null ? new HeaderItem((byte) 1, headerContent, items) : null;
      ListAction typeAction = new ListAction(itemTypeMapper, items, (byte) 17);
      ItemRenderer renderer = new ItemRenderer(items, this.scrollState, this.initialIndex, this.placeholder, this.selectedKeys, this.expandedState, this.loadingState, this.errorState, itemKeys, itemSpec, this.scrollOffset, this.pageSize, this.dividerState, this.hoverState, this.focusState);
      // The fixed-list section passes null where the state-backed section passes its sorter, and
      // reuses the same integer key for its content lambda.
      $this$LazyColumn.T(size, header, null, typeAction, new jc0(true, -1117249557, renderer));
      // Returns the shared unit value whichever sections were added.
      return e96.a;
   }
}
