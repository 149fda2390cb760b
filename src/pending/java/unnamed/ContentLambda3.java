/*
 * Runs one of nine composable bodies, chosen by the byte id fixed at construction, and casts the
 * single captured object to a different type in each. Cases 0–5 take a receiver, a Composer and an
 * Integer change mask, use the mask bits to decide whether the body runs, and return the shared
 * unit value. Cases 1–3 build a row around a weighted column of texts for a key binding, a version
 * entry or a book. Case 6 and later take a receiver modifier, store objects in composer slots that
 * are rebuilt only on the empty sentinel or a reported change, and return a modifier or observer.
 * A capture whose type does not match the id fails with ClassCastException at the cast.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

import android.app.RemoteAction;
import android.graphics.drawable.Drawable;

/**
 * Holds a selector byte and one captured object; together they fix which branch of invoke runs and
 * what type that branch casts the capture to.
 */
public final class ContentLambda3 implements fq1 {
   public final byte id;
   public final Object captured;

   public ContentLambda3(byte id, Object captured) {
      this.id = id;
      this.captured = captured;
   }

   @Override
   public final Object invoke(Object receiver, Object scope, Object changedValue) {
      byte id = this.id;
      om verticalArrangement = sm.c;
      nm horizontalArrangement = sm.a;
      gb3 modifier = gb3.b;
      // The sentinel that values from composer.Q() are compared against; a match means the slot
      // holds nothing yet and its object must be built.
      tz5 empty = te0.a;
      e96 unit = e96.a;
      boolean defaultTrue = true;
      Object captured = this.captured;
      boolean defaultFalse = false;
      switch (id) {
         case 0:
            {
               long color = ((t90) receiver).a;
               Composer $composable = (Composer) scope;
               int $changed = ((Number) changedValue).intValue();
               // The color is checked only when neither of the two lowest mask bits is set; a mask
               // of 0 becomes 4 or 2 depending on composer.e(color).
               if (($changed & 6) == 0) {
                  $changed |= ((df0) $composable).e(color) ? 4 : 2;
               }

               // 0x13 is 19, so the flag is false only when the bits worth 16 and 2 are set and
               // the bit worth 1 is clear: a mask of 18 gives false, 19 or 20 gives true.
               boolean shouldExecute = ($changed & 0x13) == 18 ? false : defaultTrue;
               int skipBit = $changed & 1;
               df0 composer = (df0) $composable;
               if (composer.T(skipBit, shouldExecute)) {
                  // Shifting by three and masking with 0x70 moves the bits worth 2, 4 and 8 up to
                  // 16, 32 and 64 for the callee and drops the bit worth 1; a mask of 6 becomes
                  // 48.
                  rw0.b(((px5) captured).c, color, composer, $changed << 3 & 0x70);
               } else {
                  composer.W();
               }

               return unit;
            }
         case 1:
            {
               la0 columnScope = (la0) receiver;
               Composer $composable = (Composer) scope;
               int $changed = ((Number) changedValue).intValue();
               // Only forces a NullPointerException on a null receiver; the scope is not used
               // afterwards.
               columnScope.getClass();
               // 0x11 is 17, so the body is marked as not needing to run only when the bit worth
               // 16 is set and the bit worth 1 is clear: 16 gives false, 17 gives true.
               boolean shouldExecute = ($changed & 0x11) != 16;
               int skipBit = $changed & 1;
               df0 composer = (df0) $composable;
               if (composer.T(skipBit, shouldExecute)) {
                  jb3 rowModifier = ef2.L(d95.d(modifier, 1.0F), 16.0F, 12.0F);
                  ct centerVertically = z2.w;
                  KeyBinding binding = (KeyBinding) captured;
                  // Row node
                  av4 rowPolicy = zu4.a(horizontalArrangement, centerVertically, composer, 48);
                  int rowKeyHash = Long.hashCode(composer.T);
                  zz3 rowLocals = composer.l();
                  jb3 rowMaterialized = fu0.y(composer, rowModifier);
                  qe0.b.getClass();
                  vf0 nodeFactory = pe0.b;
                  // The row and the inner column go through the same steps in the same order: g0,
                  // then k or p0 depending on composer.S, then the measure policy and locals, then
                  // the key hash.
                  composer.g0();
                  if (composer.S) {
                     composer.k(nodeFactory);
                  } else {
                     composer.p0();
                  }

                  bf setMeasurePolicy = pe0.f;
                  n42.N(composer, setMeasurePolicy, rowPolicy);
                  bf setLocals = pe0.e;
                  n42.N(composer, setLocals, rowLocals);
                  bf setKeyHash = pe0.g;
                  // The key hash is written only when composer.S is true or k52.s rejects the
                  // value returned by composer.Q() against it.
                  if (composer.S || !k52.s(composer.Q(), rowKeyHash)) {
                     ComposerStore.update(rowKeyHash, composer, rowKeyHash, setKeyHash);
                  }

                  bf setModifier = pe0.d;
                  // The row's materialized modifier passes through createBox with 1.0F and true,
                  // and the result becomes the inner column's modifier.
                  zo2 columnModifier = BookmarkAdder.createBox(composer, rowMaterialized, setModifier, 1.0F, true);
                  // Column node inside the row
                  ka0 columnPolicy = ia0.a(verticalArrangement, z2.y, composer, 0);
                  int columnKeyHash = Long.hashCode(composer.T);
                  zz3 columnLocals = composer.l();
                  jb3 columnMaterialized = fu0.y(composer, columnModifier);
                  composer.g0();
                  if (composer.S) {
                     composer.k(nodeFactory);
                  } else {
                     composer.p0();
                  }

                  n42.N(composer, setMeasurePolicy, columnPolicy);
                  n42.N(composer, setLocals, columnLocals);
                  if (composer.S || !k52.s(composer.Q(), columnKeyHash)) {
                     ComposerStore.update(columnKeyHash, composer, columnKeyHash, setKeyHash);
                  }

                  // The column's modifier is set after its policy, locals and key hash, matching
                  // the row's order.
                  n42.N(composer, setModifier, columnMaterialized);
                  String label = binding.label;
                  int keyCode = binding.keyCode;
                  // When pp5.J0 accepts the stored label, the title falls back to the description
                  // of the binding's key code.
                  if (pp5.J0(label)) {
                     KeyBindings keyBindings = KeyBindings.INSTANCE;
                     label = KeyBindings.describe(keyCode);
                  }

                  c06.b(label, null, 0L, d32.t(15), ko1.m, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131030);
                  String kind = binding.findAction().kind;
                  KeyBindings keyBindings = KeyBindings.INSTANCE;
                  // The subtitle joins the kind of the action the binding resolves to with the
                  // same key description, using " · " as separator.
                  String subtitle = BookmarkAdder.joinWith(kind, " · ", KeyBindings.describe(keyCode));
                  long subtitleSize = d32.t(12);
                  r71 localColors = ba0.a;
                  c06.b(subtitle, null, ((z90) composer.j(localColors)).s, subtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                  // The fixed edit label is emitted between the two p(true) calls, so it comes
                  // after the column's two texts.
                  composer.p(true);
                  long editSize = d32.t(12);
                  c06.b("编辑 ›", null, ((z90) composer.j(localColors)).a, editSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                  composer.p(true);
               } else {
                  composer.W();
               }

               return unit;
            }
         case 2:
            {
               la0 columnScope = (la0) receiver;
               Composer $composable = (Composer) scope;
               int $changed = ((Number) changedValue).intValue();
               columnScope.getClass();
               boolean shouldExecute = ($changed & 0x11) != 16;
               int skipBit = $changed & 1;
               df0 composer = (df0) $composable;
               if (composer.T(skipBit, shouldExecute)) {
                  // Unlike the key-binding row, this row's modifier comes only from ef2.K with
                  // 16.0F.
                  jb3 rowModifier = ef2.K(modifier, 16.0F);
                  ct centerVertically = z2.w;
                  VersionInfo version = (VersionInfo) captured;
                  // Row node
                  av4 rowPolicy = zu4.a(horizontalArrangement, centerVertically, composer, 48);
                  int rowKeyHash = Long.hashCode(composer.T);
                  zz3 rowLocals = composer.l();
                  jb3 rowMaterialized = fu0.y(composer, rowModifier);
                  qe0.b.getClass();
                  vf0 nodeFactory = pe0.b;
                  composer.g0();
                  if (composer.S) {
                     composer.k(nodeFactory);
                  } else {
                     composer.p0();
                  }

                  bf setMeasurePolicy = pe0.f;
                  n42.N(composer, setMeasurePolicy, rowPolicy);
                  bf setLocals = pe0.e;
                  n42.N(composer, setLocals, rowLocals);
                  bf setKeyHash = pe0.g;
                  if (composer.S || !k52.s(composer.Q(), rowKeyHash)) {
                     ComposerStore.update(rowKeyHash, composer, rowKeyHash, setKeyHash);
                  }

                  bf setModifier = pe0.d;
                  zo2 columnModifier = BookmarkAdder.createBox(composer, rowMaterialized, setModifier, 1.0F, true);
                  // Column node inside the row
                  ka0 columnPolicy = ia0.a(verticalArrangement, z2.y, composer, 0);
                  int columnKeyHash = Long.hashCode(composer.T);
                  zz3 columnLocals = composer.l();
                  jb3 columnMaterialized = fu0.y(composer, columnModifier);
                  composer.g0();
                  if (composer.S) {
                     composer.k(nodeFactory);
                  } else {
                     composer.p0();
                  }

                  n42.N(composer, setMeasurePolicy, columnPolicy);
                  n42.N(composer, setLocals, columnLocals);
                  if (composer.S || !k52.s(composer.Q(), columnKeyHash)) {
                     ComposerStore.update(columnKeyHash, composer, columnKeyHash, setKeyHash);
                  }

                  n42.N(composer, setModifier, columnMaterialized);
                  c06.b(version.title, null, 0L, d32.t(16), ko1.m, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131030);
                  composer.p(true);
                  // Emitted after the first p(true), so the icon follows the column holding the
                  // title rather than sitting inside it.
                  xy1.a(wb6.t(), null, s32.I(d95.l(modifier, 20.0F), 180.0F), 0L, composer, 432, 8);
                  composer.p(true);
               } else {
                  composer.W();
               }

               return unit;
            }
         case 3:
            {
               la0 columnScope = (la0) receiver;
               Composer $composable = (Composer) scope;
               int $changed = ((Number) changedValue).intValue();
               columnScope.getClass();
               boolean shouldExecute = ($changed & 0x11) != 16;
               int skipBit = $changed & 1;
               df0 composer = (df0) $composable;
               if (composer.T(skipBit, shouldExecute)) {
                  jb3 rowModifier = ef2.K(modifier, 12.0F);
                  ct centerVertically = z2.w;
                  BookInfo book = (BookInfo) captured;
                  // Row node
                  av4 rowPolicy = zu4.a(horizontalArrangement, centerVertically, composer, 48);
                  int rowKeyHash = Long.hashCode(composer.T);
                  zz3 rowLocals = composer.l();
                  jb3 rowMaterialized = fu0.y(composer, rowModifier);
                  qe0.b.getClass();
                  vf0 nodeFactory = pe0.b;
                  composer.g0();
                  if (composer.S) {
                     composer.k(nodeFactory);
                  } else {
                     composer.p0();
                  }

                  bf setMeasurePolicy = pe0.f;
                  n42.N(composer, setMeasurePolicy, rowPolicy);
                  bf setLocals = pe0.e;
                  n42.N(composer, setLocals, rowLocals);
                  bf setKeyHash = pe0.g;
                  if (composer.S || !k52.s(composer.Q(), rowKeyHash)) {
                     ComposerStore.update(rowKeyHash, composer, rowKeyHash, setKeyHash);
                  }

                  bf setModifier = pe0.d;
                  zo2 columnModifier = BookmarkAdder.createBox(composer, rowMaterialized, setModifier, 1.0F, true);
                  // Column node inside the row
                  ka0 columnPolicy = ia0.a(verticalArrangement, z2.y, composer, 0);
                  int columnKeyHash = Long.hashCode(composer.T);
                  zz3 columnLocals = composer.l();
                  jb3 columnMaterialized = fu0.y(composer, columnModifier);
                  composer.g0();
                  if (composer.S) {
                     composer.k(nodeFactory);
                  } else {
                     composer.p0();
                  }

                  n42.N(composer, setMeasurePolicy, columnPolicy);
                  n42.N(composer, setLocals, columnLocals);
                  if (composer.S || !k52.s(composer.Q(), columnKeyHash)) {
                     ComposerStore.update(columnKeyHash, composer, columnKeyHash, setKeyHash);
                  }

                  n42.N(composer, setModifier, columnMaterialized);
                  BookMetadataDto metadata = book.metadata;
                  PageInfo page = book.page;
                  String title = metadata.title;
                  // Falls back to the book name when the metadata title is empty
                  c06.b(title.length() == 0 ? book.name : title, null, 0L, d32.t(14), ko1.m, 0L, null, 0L, 2, false, 2, 0, null, composer, 199680, 3120, 120790);
                  // Puts the fixed Chinese labels around the volume number and the page count.
                  String location = MiscHelpersKt.joinFiveParts("第 ", book.volume, " 卷 - ", page.pageCount, " 页");
                  long locationSize = d32.t(11);
                  r71 localColors = ba0.a;
                  c06.b(location, null, ((z90) composer.j(localColors)).s, locationSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                  ProgressInfo progress = book.progress;
                  // Each progress path passes its own integer to composer.c0 and ends with
                  // p(false), even the paths that emit nothing, so every path makes matching
                  // calls.
                  if (progress == null) {
                     composer.c0(-2079553077);
                     composer.p(false);
                  } else {
                     int currentPage = progress.currentPage;
                     composer.c0(-2079553076);
                     // A finished book shows the finished label whatever its current page is; the
                     // page check is reached only when finished is false.
                     if (progress.finished) {
                        composer.c0(-300507762);
                        long finishedSize = d32.t(11);
                        c06.b("已读完", null, ((z90) composer.j(localColors)).a, finishedSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                        composer.p(false);
                     } else if (currentPage > 0) {
                        composer.c0(-300342005);
                        // Combines current page and page count with the "读到 " prefix and "/"
                        // separator.
                        String readTo = BookmarkAdder.formatProgress(currentPage, page.pageCount, "读到 ", "/");
                        long readToSize = d32.t(11);
                        c06.b(readTo, null, ((z90) composer.j(localColors)).j, readToSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                        composer.p(false);
                     } else {
                        composer.c0(-300205450);
                        composer.p(false);
                     }

                     composer.p(false);
                  }

                  // These two p(true) calls end the column and then the row, in the reverse of the
                  // order they were started.
                  composer.p(true);
                  composer.p(true);
               } else {
                  composer.W();
               }

               return unit;
            }
         case 4:
            {
               long color = ((t90) receiver).a;
               Composer $composable = (Composer) scope;
               int $changed = ((Number) changedValue).intValue();
               // Same 17-mask rule as the column cases; the unboxed color is not passed to the
               // drawing call.
               boolean shouldExecute = ($changed & 0x11) != 16 ? true : defaultFalse;
               int skipBit = $changed & 1;
               df0 composer = (df0) $composable;
               if (composer.T(skipBit, shouldExecute)) {
                  lr3.J.K((Drawable) captured, composer, 48);
               } else {
                  composer.W();
               }

               return unit;
            }
         case 5:
            {
               long color = ((t90) receiver).a;
               Composer $composable = (Composer) scope;
               int $changed = ((Number) changedValue).intValue();
               boolean shouldExecute = ($changed & 0x11) != 16 ? true : defaultFalse;
               int skipBit = $changed & 1;
               df0 composer = (df0) $composable;
               if (composer.T(skipBit, shouldExecute)) {
                  // RemoteAction.getIcon() supplies the icon, so this case draws the action's icon
                  // rather than a Drawable.
                  lr3.J.M(((RemoteAction) captured).getIcon(), composer, 48);
               } else {
                  composer.W();
               }

               return unit;
            }
         case 6:
            {
               jb3 $this$composed = (jb3) receiver;
               Composer $composable = (Composer) scope;
               ((Number) changedValue).intValue();
               iz5 state = (iz5) captured;
               df0 composer = (df0) $composable;
               composer.c0(1980580247);
               by0 density = (by0) composer.j(wf0.h);
               // The size state is created only when the slot is empty, so later runs keep the
               // same MutableState and its value.
               Object sizeSlot = composer.Q();
               if (sizeSlot == empty) {
                  sizeSlot = n42.F(new b42(0L));
                  composer.m0(sizeSlot);
               }

               MutableState sizeState = (MutableState) sizeSlot;
               // The action is rebuilt when composer.h(state) reports a change or the slot is
               // empty; it captures both the state and the size state.
               boolean stateChanged = composer.h(state);
               Object actionSlot = composer.Q();
               if (stateChanged || actionSlot == empty) {
                  actionSlot = new TaskDispatcher(state, sizeState, (byte) 12);
                  composer.m0(actionSlot);
               }

               Function0 action = (Function0) actionSlot;
               // The observer depends on density and the size state, so it is rebuilt only when
               // composer.f(density) reports a change or the slot is empty.
               boolean densityChanged = composer.f(density);
               Object observerSlot = composer.Q();
               if (densityChanged || observerSlot == empty) {
                  observerSlot = new ThemeObserver(density, sizeState, (byte) 0);
                  composer.m0(observerSlot);
               }

               Function1 observer = (Function1) observerSlot;
               ah placeholder = p15.a;
               // The receiver modifier is combined with the action and observer, so both share the
               // same size state.
               jb3 result = fu0.m($this$composed, new zk0(action, observer));
               // p(false) runs before returning so that the c0 call above is matched on this path.
               composer.p(false);
               return result;
            }
         case 7:
            {
               jb3 $this$composed = (jb3) receiver;
               Composer $composable = (Composer) scope;
               ((Number) changedValue).intValue();
               df0 composer = (df0) $composable;
               composer.c0(1582736677);
               by0 density = (by0) composer.j(wf0.h);
               vn1 fontResolver = (vn1) composer.j(wf0.k);
               sn2 layoutDirection = (sn2) composer.j(wf0.n);
               t06 style = (t06) captured;
               // The single | makes both composer.f(style) and composer.d(ordinal) run on every
               // pass, which a short-circuit || would not do.
               boolean styleChanged = composer.f(style) | composer.d(layoutDirection.ordinal());
               Object resolvedSlot = composer.Q();
               if (styleChanged || resolvedSlot == empty) {
                  resolvedSlot = s22.L(style, layoutDirection);
                  composer.m0(resolvedSlot);
               }

               t06 resolvedStyle = (t06) resolvedSlot;
               // Again | so that both change checks always run.
               boolean fontChanged = composer.f(fontResolver) | composer.f(resolvedStyle);
               Object typefaceSlot = composer.Q();
               if (fontChanged || typefaceSlot == empty) {
                  vk5 spanStyle = resolvedStyle.a;
                  zs5 fontFamily = spanStyle.f;
                  ko1 weight = spanStyle.c;
                  // A null weight falls back to ko1.l, a null style to 0 and a null synthesis to
                  // 65535, so the resolver never receives null for these three.
                  ko1 fontWeight = weight == null ? ko1.l : weight;
                  io1 fontStyle = spanStyle.d;
                  int fontStyleValue = fontStyle != null ? fontStyle.a : 0;
                  jo1 fontSynthesis = spanStyle.e;
                  int fontSynthesisValue = fontSynthesis != null ? fontSynthesis.a : 65535;
                  typefaceSlot = ((wn1) fontResolver).b(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue);
                  composer.m0(typefaceSlot);
               }

               do5 typefaceState = (do5) typefaceSlot;
               Object minSizeSlot = composer.Q();
               // First build stores the unresolved style in d and computes f from it; the check
               // below compares d against the resolved style, so f is recomputed whenever the two
               // differ.
               if (minSizeSlot == empty) {
                  Object typeface = typefaceState.getValue();
                  nz5 created = new nz5();
                  minSizeSlot = created;
                  created.a = layoutDirection;
                  created.b = density;
                  created.c = fontResolver;
                  created.d = style;
                  created.e = typeface;
                  created.f = gy5.b(style, density, fontResolver);
                  composer.m0(minSizeSlot);
               }

               nz5 minSize = (nz5) minSizeSlot;
               Object typeface = typefaceState.getValue();
               // Recompute the minimum size when any input changed
               if (layoutDirection != minSize.a || !k52.s(density, minSize.b) || !k52.s(fontResolver, minSize.c) || !k52.s(resolvedStyle, minSize.d) || !k52.s(typeface, minSize.e)) {
                  minSize.a = layoutDirection;
                  minSize.b = density;
                  minSize.c = fontResolver;
                  minSize.d = resolvedStyle;
                  minSize.e = typeface;
                  minSize.f = gy5.b(resolvedStyle, density, fontResolver);
               }

               // The measure object is rebuilt only when composer.h reports minSize changed or the
               // slot is empty; otherwise the stored one is reused.
               boolean minSizeChanged = composer.h(minSize);
               Object measureSlot = composer.Q();
               if (minSizeChanged || measureSlot == empty) {
                  measureSlot = new ActionDispatcher4((byte) 14, minSize);
                  composer.m0(measureSlot);
               }

               // The returned modifier starts from gb3.b, not from the receiver modifier.
               jb3 result = p90.M(modifier, (fq1) measureSlot);
               composer.p(false);
               return result;
            }
         case 8:
            {
               jb3 $this$composed = (jb3) receiver;
               Composer $composable = (Composer) scope;
               ((Number) changedValue).intValue();
               df0 composer = (df0) $composable;
               composer.c0(-1608161351);
               Function1 onChanged = (Function1) captured;
               // The observer is rebuilt only when the callback passed in reports a change by
               // composer.f or the slot is empty; that observer is returned itself.
               boolean changed = composer.f(onChanged);
               Object observerSlot = composer.Q();
               if (changed || observerSlot == empty) {
                  observerSlot = new xj0(onChanged);
                  composer.m0(observerSlot);
               }

               xj0 observer = (xj0) observerSlot;
               composer.p(false);
               return observer;
            }
         default:
            {
               // Any id other than 0 to 8 lands here, and the capture is cast to im6.
               jb3 $this$composed = (jb3) receiver;
               Composer $composable = (Composer) scope;
               ((Number) changedValue).intValue();
               df0 composer = (df0) $composable;
               composer.c0(-1415685722);
               im6 spec = (im6) captured;
               boolean changed = composer.f(spec);
               Object observerSlot = composer.Q();
               if (changed || observerSlot == empty) {
                  observerSlot = new x22(spec);
                  composer.m0(observerSlot);
               }

               x22 observer = (x22) observerSlot;
               composer.p(false);
               return observer;
            }
      }
   }
}
