package unnamed;

/**
 * Stateless lambda holder: one class serves many small composable bodies, picked by kind. Each
 * body takes a scope and a packed change mask, renders, and returns the unit result.
 */
public final class ActionLabelContent implements ComposeInvoker {
    // Selects which composable body this instance renders.
    public final byte kind;

    public ActionLabelContent(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every case except the default is selected by an exact kind value from 0 to 28. Any other
        // kind falls through to the default body, so an unexpected value still renders something
        // instead of failing.
        switch (this.kind) {
            case 0:
                ComposerScope Button = (ComposerScope) obj;
                int i2 = ((Integer) obj2).intValue();
                // The low bits of the mask decide whether this body must run. When the two low
                // bits equal 2 and the composer allows skipping, the body is skipped and the group
                // end is jumped to instead. The same test appears in every case.
                if (((ComposerCore) Button).shouldExecute(i2 & 1, (i2 & 3) != 2)) {
                    VectorIcon imageVector = FilledIcons.filledArrowBack;
                    // The icon is built once and cached in a static field. Later calls reuse it,
                    // so the path data below runs only on the first render in the process.
                    if (imageVector == null) {
                        // The viewport is 24 by 24 units, matching the path coordinates below,
                        // which all stay within 0 to 24.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i3 = TintDefaults.defaultValue;
                        SolidColorBrush solidColorBrush = new SolidColorBrush(ColorValues.base);
                        VectorPathBuilder pathBuilder2 = new VectorPathBuilder((byte) 3);
                        // The arrow starts at the right edge, at mid height (y 11). It runs left
                        // to the shaft end at x 7.83, then out to the tip at x 4, y 12.
                        pathBuilder2.moveTo(20.0f, 11.0f);
                        pathBuilder2.horizontalLineTo(7.83f);
                        pathBuilder2.relativeLineTo(5.59f, -5.59f);
                        pathBuilder2.lineTo(12.0f, 4.0f);
                        pathBuilder2.relativeLineTo(-8.0f, 8.0f);
                        pathBuilder2.relativeLineTo(8.0f, 8.0f);
                        pathBuilder2.relativeLineTo(1.41f, -1.41f);
                        pathBuilder2.lineTo(7.83f, 13.0f);
                        // The path closes back at x 20 with a shaft 2 units tall, from y 11 to y
                        // 13.
                        pathBuilder2.horizontalLineTo(20.0f);
                        pathBuilder2.relativeVerticalLineTo(-2.0f);
                        pathBuilder2.close();
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder2.nodes, 0, solidColorBrush);
                        imageVector = imageVectorBuilder.build();
                        // The static cache is written only after build returns, so a failed build
                        // leaves the field null and the next render retries.
                        FilledIcons.filledArrowBack = imageVector;
                    }
                    // The trailing integers are flag and default masks for the call, not sizes.
                    // Changing the argument list means recomputing them.
                    ButtonItem.show(imageVector, "\u8fd4\u56de", null, 0L, (ComposerCore) Button, 48, 12);
                } else {
                    ((ComposerCore) Button).skipToGroupEnd();
                }
                return UnitResult.instance;
            case 1:
                ComposerScope Button2 = (ComposerScope) obj;
                int i4 = ((Integer) obj2).intValue();
                if (((ComposerCore) Button2).shouldExecute(i4 & 1, (i4 & 3) != 2)) {
                    // The badge is padded 5 horizontally and 2 vertically, around 9 sp text.
                    UiModifier badgeModifier = IconBuilder.paddingSymmetric(ModifierCompanion.instance, 5.0f, 2.0f);
                    long badgeSize = TextUnits.sp(9);
                    // 3510 and 131056 are the changed and default masks. They must match which of
                    // the arguments are supplied here.
                    ActionButton.text("Komga", badgeModifier, ColorValues.accent, badgeSize, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerCore) Button2, 3510, 0, 131056);
                } else {
                    ((ComposerCore) Button2).skipToGroupEnd();
                }
                return UnitResult.instance;
            case 2:
                ComposerScope Text = (ComposerScope) obj;
                int i5 = ((Integer) obj2).intValue();
                if (((ComposerCore) Text).shouldExecute(i5 & 1, (i5 & 3) != 2)) {
                    // The text color is read from the composition local at render time, so it
                    // follows theme changes.
                    ActionButton.text("\u8b66\u544a\uff1a\u9009\u62e9\u300c\u540c\u65f6\u5220\u6587\u4ef6\u300d\u5c06\u6c38\u4e45\u5220\u9664\u6e90\u6587\u4ef6\uff0c\u6b64\u64cd\u4f5c\u4e0d\u53ef\u6062\u590d\uff01", IconBuilder.padding(ModifierCompanion.instance, 12.0f), ((ThemeColors) ((ComposerCore) Text).consume(LocalTextSize.key)).color, TextUnits.sp(13), null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerCore) Text, 3126, 0, 131056);
                } else {
                    ((ComposerCore) Text).skipToGroupEnd();
                }
                return UnitResult.instance;
            case 3:
                ComposerScope Row = (ComposerScope) obj;
                int i6 = ((Integer) obj2).intValue();
                ComposerCore rowComposer = (ComposerCore) Row;
                // This case emits a row layout node by hand. The steps from here must stay in
                // order: start node, create or reuse it, set the policy, locals, key hash and
                // modifier, emit the children, then end the node.
                if (rowComposer.shouldExecute(i6 & 1, (i6 & 3) != 2)) {
                    UiModifier rowModifier = IconBuilder.padding(ModifierCompanion.instance, 12.0f);
                    VerticalAlignment vertical = Alignments.vertical;
                    LayoutPolicy layoutPolicy = RowLayout.measurePolicy(Arrangements.horizontal, vertical, rowComposer, 48);
                    // The compound key hash is folded to an int from the long key. It is written
                    // to the node only when inserting or when it differs from the remembered
                    // value.
                    int keyHash = Long.hashCode(rowComposer.compoundKeyHash);
                    LocalsMap locals = rowComposer.currentLocals();
                    UiModifier materialized = ModifierMaterializer.materialize(rowComposer, rowModifier);
                    NodeConstructor nodeConstructor = NodeSetters.constructor;
                    // When inserting, a new node is created. When recomposing, the existing node
                    // is reused. Either way, the setters below apply to that node.
                    rowComposer.startReusableNode();
                    if (rowComposer.inserting) {
                        rowComposer.createNode(nodeConstructor);
                    } else {
                        rowComposer.useNode();
                    }
                    NodeUpdater.set(rowComposer, NodeSetters.setMeasurePolicy, layoutPolicy);
                    NodeUpdater.set(rowComposer, NodeSetters.setLocals, locals);
                    KeySetter setKeyHash = NodeSetters.setCompoundKeyHash;
                    // The remembered value is compared first so that an unchanged hash does not
                    // rewrite the node on every recomposition.
                    if (rowComposer.inserting || !Equality.areEqual(rowComposer.rememberedValue(), keyHash)) {
                        ComposerStore.updateKeyHash(keyHash, rowComposer, keyHash, setKeyHash);
                    }
                    NodeUpdater.set(rowComposer, NodeSetters.setModifier, materialized);
                    VectorIcon imageVector2 = FilledIcons.filledDeleteForever;
                    if (imageVector2 == null) {
                        ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("Filled.DeleteForever", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i7 = TintDefaults.defaultValue;
                        SolidColorBrush solidColorBrush2 = new SolidColorBrush(ColorValues.base);
                        // The path has three subpaths: the can body from y 7 to 21, the cross
                        // inside it, and the lid strip from y 3 to 6.
                        VectorPathBuilder pathBuilder3 = ComposerStore.pathAt(6.0f, 19.0f);
                        pathBuilder3.relativeCurveTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder3.relativeHorizontalLineTo(8.0f);
                        pathBuilder3.relativeCurveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder3.lineTo(18.0f, 7.0f);
                        pathBuilder3.lineTo(6.0f, 7.0f);
                        pathBuilder3.relativeVerticalLineTo(12.0f);
                        pathBuilder3.close();
                        // The cross is drawn as one closed outline with 1.41-unit arm offsets.
                        // That is about one unit along the diagonal (1.41 ≈ √2).
                        pathBuilder3.moveTo(8.46f, 11.88f);
                        pathBuilder3.relativeLineTo(1.41f, -1.41f);
                        pathBuilder3.lineTo(12.0f, 12.59f);
                        pathBuilder3.relativeLineTo(2.12f, -2.12f);
                        pathBuilder3.relativeLineTo(1.41f, 1.41f);
                        pathBuilder3.lineTo(13.41f, 14.0f);
                        pathBuilder3.relativeLineTo(2.12f, 2.12f);
                        pathBuilder3.relativeLineTo(-1.41f, 1.41f);
                        pathBuilder3.lineTo(12.0f, 15.41f);
                        pathBuilder3.relativeLineTo(-2.12f, 2.12f);
                        pathBuilder3.relativeLineTo(-1.41f, -1.41f);
                        pathBuilder3.lineTo(10.59f, 14.0f);
                        pathBuilder3.relativeLineTo(-2.13f, -2.12f);
                        pathBuilder3.close();
                        pathBuilder3.moveTo(15.5f, 4.0f);
                        pathBuilder3.relativeLineTo(-1.0f, -1.0f);
                        pathBuilder3.relativeHorizontalLineTo(-5.0f);
                        pathBuilder3.relativeLineTo(-1.0f, 1.0f);
                        pathBuilder3.lineTo(5.0f, 4.0f);
                        pathBuilder3.relativeVerticalLineTo(2.0f);
                        pathBuilder3.relativeHorizontalLineTo(14.0f);
                        pathBuilder3.lineTo(19.0f, 4.0f);
                        pathBuilder3.close();
                        ImageVectorBuilder.addPath(imageVectorBuilder2, pathBuilder3.nodes, 0, solidColorBrush2);
                        imageVector2 = imageVectorBuilder2.build();
                        // This is the same lazy static caching as the arrow icon. The built vector
                        // is shared by every later render.
                        FilledIcons.filledDeleteForever = imageVector2;
                    }
                    ProvidableKey colorsKey = LocalTextSize.key;
                    // The icon tint and both labels read the same color key, so they all change
                    // together with the theme.
                    long tint = ((ThemeColors) rowComposer.consume(colorsKey)).contentColor;
                    ButtonItem.show(imageVector2, null, SizeModifier.size(ModifierCompanion.instance, 28.0f), tint, rowComposer, 432, 0);
                    // The result is used as the label text size, and the call also adds a 4-unit
                    // layer around the row content.
                    long textSize = MiscHelpersKt.applyLayerAndGet(ModifierCompanion.instance, 4.0f, rowComposer, 13);
                    TextWeight medium = TextWeight.medium;
                    ActionButton.text("\u540c\u65f6\u5220\u6587\u4ef6", null, ((ThemeColors) rowComposer.consume(colorsKey)).contentColor, textSize, medium, 0L, null, 0L, 0, false, 0, 0, null, rowComposer, 199686, 0, 131026);
                    long smallSize = TextUnits.sp(11);
                    // The secondary label uses the content color at 70 percent alpha and 11 sp, so
                    // it reads as lighter than the 13 sp label.
                    ActionButton.text("\u4e0d\u53ef\u6062\u590d", null, ColorValues.withAlpha(0.7f, ((ThemeColors) rowComposer.consume(colorsKey)).contentColor), smallSize, null, 0L, null, 0L, 0, false, 0, 0, null, rowComposer, 3078, 0, 131058);
                    // This closes the node opened by startReusableNode. Leaving it out would leave
                    // the composer's group stack unbalanced.
                    rowComposer.endNode(true);
                } else {
                    rowComposer.skipToGroupEnd();
                }
                return UnitResult.instance;
            case 4:
                ComposerScope Button3 = (ComposerScope) obj;
                int i8 = ((Integer) obj2).intValue();
                // Only the skip path exists here. When execution is allowed, nothing is emitted.
                if (!((ComposerCore) Button3).shouldExecute(i8 & 1, (i8 & 3) != 2)) {
                    ((ComposerCore) Button3).skipToGroupEnd();
                }
                return UnitResult.instance;
            case 5:
                ComposerScope Text2 = (ComposerScope) obj;
                int i11 = ((Integer) obj2).intValue();
                if (((ComposerCore) Text2).shouldExecute(i11 & 1, (i11 & 3) != 2)) {
                    ActionButton.text("\u6dfb\u52a0\u5230\u4e66\u67b6", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerCore) Text2, 6, 0, 131070);
                } else {
                    ((ComposerCore) Text2).skipToGroupEnd();
                }
                return UnitResult.instance;
            case 6:
                ComposerScope Text3 = (ComposerScope) obj;
                int i12 = ((Integer) obj2).intValue();
                if (((ComposerCore) Text3).shouldExecute(i12 & 1, (i12 & 3) != 2)) {
                    ActionButton.text("\u5408\u5e76\u4e3a\u865a\u62df\u4e66", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerCore) Text3, 6, 0, 131070);
                } else {
                    ((ComposerCore) Text3).skipToGroupEnd();
                }
                return UnitResult.instance;
            case 7:
                ComposerScope Text4 = (ComposerScope) obj;
                int i13 = ((Integer) obj2).intValue();
                if (((ComposerCore) Text4).shouldExecute(i13 & 1, (i13 & 3) != 2)) {
                    ActionButton.text("\u4e66\u540d", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerCore) Text4, 6, 0, 131070);
                } else {
                    ((ComposerCore) Text4).skipToGroupEnd();
                }
                return UnitResult.instance;
            case 8:
                ComposerScope Text5 = (ComposerScope) obj;
                int i14 = ((Integer) obj2).intValue();
                if (((ComposerCore) Text5).shouldExecute(i14 & 1, (i14 & 3) != 2)) {
                    ActionButton.text("\u5927\u5bb6\u597d\uff0c\u6211\u662f\u793a\u4f8b\u7528\u6237", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerCore) Text5, 6, 0, 131070);
                } else {
                    ((ComposerCore) Text5).skipToGroupEnd();
                }
                return UnitResult.instance;
            case 9:
                ComposerScope Text6 = (ComposerScope) obj;
                int i15 = ((Integer) obj2).intValue();
                if (((ComposerCore) Text6).shouldExecute(i15 & 1, (i15 & 3) != 2)) {
                    ActionButton.text("\u9009\u62e9\u5408\u5e76\u76ee\u6807", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerCore) Text6, 6, 0, 131070);
                } else {
                    ((ComposerCore) Text6).skipToGroupEnd();
                }
                return UnitResult.instance;
            case 10:
                ComposerScope Text7 = (ComposerScope) obj;
                int i16 = ((Integer) obj2).intValue();
                if (((ComposerCore) Text7).shouldExecute(i16 & 1, (i16 & 3) != 2)) {
                    ActionButton.text("\u4e66\u67b6\u540d\u79f0", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerCore) Text7, 6, 0, 131070);
                } else {
                    ((ComposerCore) Text7).skipToGroupEnd();
                }
                return UnitResult.instance;
            case 11:
                ComposerScope IconButton = (ComposerScope) obj;
                int i17 = ((Integer) obj2).intValue();
                if (((ComposerCore) IconButton).shouldExecute(i17 & 1, (i17 & 3) != 2)) {
                    // This back icon comes from a shared icon cache, not from the inline builder
                    // above. It appears again in cases 23 and 25.
                    ButtonItem.show(IconCache.backIcon(), "back", null, 0L, (ComposerCore) IconButton, 48, 12);
                } else {
                    ((ComposerCore) IconButton).skipToGroupEnd();
                }
                return UnitResult.instance;
            case 12:
                ComposerScope Text8 = (ComposerScope) obj;
                int i18 = ((Integer) obj2).intValue();
                if (((ComposerCore) Text8).shouldExecute(i18 & 1, (i18 & 3) != 2)) {
                    ActionButton.text("API Key \u5934\u540d\u79f0", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerCore) Text8, 6, 0, 131070);
                } else {
                    ((ComposerCore) Text8).skipToGroupEnd();
                }
                return UnitResult.instance;
            case 13:
                ComposerScope Text9 = (ComposerScope) obj;
                int i19 = ((Integer) obj2).intValue();
                if (((ComposerCore) Text9).shouldExecute(i19 & 1, (i19 & 3) != 2)) {
                    ActionButton.text("API \u5bc6\u94a5", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerCore) Text9, 6, 0, 131070);
                } else {
                    ((ComposerCore) Text9).skipToGroupEnd();
                }
                return UnitResult.instance;
            case 14:
                ComposerScope Text10 = (ComposerScope) obj;
                int i20 = ((Integer) obj2).intValue();
                if (((ComposerCore) Text10).shouldExecute(i20 & 1, (i20 & 3) != 2)) {
                    ActionButton.text("\u7528\u6237\u540d", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerCore) Text10, 6, 0, 131070);
                } else {
                    ((ComposerCore) Text10).skipToGroupEnd();
                }
                return UnitResult.instance;
            case 15:
                ComposerScope Text11 = (ComposerScope) obj;
                int i21 = ((Integer) obj2).intValue();
                if (((ComposerCore) Text11).shouldExecute(i21 & 1, (i21 & 3) != 2)) {
                    ActionButton.text("\u5bc6\u7801", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerCore) Text11, 6, 0, 131070);
                } else {
                    ((ComposerCore) Text11).skipToGroupEnd();
                }
                return UnitResult.instance;
            case 16:
                ComposerScope Text12 = (ComposerScope) obj;
                int i22 = ((Integer) obj2).intValue();
                if (((ComposerCore) Text12).shouldExecute(i22 & 1, (i22 & 3) != 2)) {
                    ActionButton.text("\u670d\u52a1\u5668\u5730\u5740", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerCore) Text12, 6, 0, 131070);
                } else {
                    ((ComposerCore) Text12).skipToGroupEnd();
                }
                return UnitResult.instance;
            case 17:
                ComposerScope Text13 = (ComposerScope) obj;
                int i23 = ((Integer) obj2).intValue();
                if (((ComposerCore) Text13).shouldExecute(i23 & 1, (i23 & 3) != 2)) {
                    ActionButton.text("https://opds.example.com/opds", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerCore) Text13, 6, 0, 131070);
                } else {
                    ((ComposerCore) Text13).skipToGroupEnd();
                }
                return UnitResult.instance;
            case 18:
                ComposerScope Text14 = (ComposerScope) obj;
                int i24 = ((Integer) obj2).intValue();
                if (((ComposerCore) Text14).shouldExecute(i24 & 1, (i24 & 3) != 2)) {
                    ActionButton.text("\u540d\u79f0\uff08\u53ef\u9009\uff09", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerCore) Text14, 6, 0, 131070);
                } else {
                    ((ComposerCore) Text14).skipToGroupEnd();
                }
                return UnitResult.instance;
            case 19:
                ComposerScope Text15 = (ComposerScope) obj;
                int i25 = ((Integer) obj2).intValue();
                if (((ComposerCore) Text15).shouldExecute(i25 & 1, (i25 & 3) != 2)) {
                    ActionButton.text("\u65e0\u8ba4\u8bc1", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerCore) Text15, 6, 0, 131070);
                } else {
                    ((ComposerCore) Text15).skipToGroupEnd();
                }
                return UnitResult.instance;
            case 20:
                ComposerScope Text16 = (ComposerScope) obj;
                int i26 = ((Integer) obj2).intValue();
                if (((ComposerCore) Text16).shouldExecute(i26 & 1, (i26 & 3) != 2)) {
                    ActionButton.text("API Key", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerCore) Text16, 6, 0, 131070);
                } else {
                    ((ComposerCore) Text16).skipToGroupEnd();
                }
                return UnitResult.instance;
            case 21:
                ComposerScope Text17 = (ComposerScope) obj;
                int i27 = ((Integer) obj2).intValue();
                if (((ComposerCore) Text17).shouldExecute(i27 & 1, (i27 & 3) != 2)) {
                    ActionButton.text("\u7528\u6237\u540d\u5bc6\u7801", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerCore) Text17, 6, 0, 131070);
                } else {
                    ((ComposerCore) Text17).skipToGroupEnd();
                }
                return UnitResult.instance;
            case 22:
                ComposerScope Text18 = (ComposerScope) obj;
                int i28 = ((Integer) obj2).intValue();
                if (((ComposerCore) Text18).shouldExecute(i28 & 1, (i28 & 3) != 2)) {
                    ActionButton.text("OPDS", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerCore) Text18, 6, 0, 131070);
                } else {
                    ((ComposerCore) Text18).skipToGroupEnd();
                }
                return UnitResult.instance;
            case 23:
                ComposerScope IconButton2 = (ComposerScope) obj;
                int i29 = ((Integer) obj2).intValue();
                if (((ComposerCore) IconButton2).shouldExecute(i29 & 1, (i29 & 3) != 2)) {
                    ButtonItem.show(IconCache.backIcon(), "back", null, 0L, (ComposerCore) IconButton2, 48, 12);
                } else {
                    ((ComposerCore) IconButton2).skipToGroupEnd();
                }
                return UnitResult.instance;
            case 24:
                ComposerScope Text19 = (ComposerScope) obj;
                int i30 = ((Integer) obj2).intValue();
                if (((ComposerCore) Text19).shouldExecute(i30 & 1, (i30 & 3) != 2)) {
                    ActionButton.text("\u6253\u5f00\u5931\u8d25", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerCore) Text19, 6, 0, 131070);
                } else {
                    ((ComposerCore) Text19).skipToGroupEnd();
                }
                return UnitResult.instance;
            case 25:
                ComposerScope IconButton3 = (ComposerScope) obj;
                int i31 = ((Integer) obj2).intValue();
                if (((ComposerCore) IconButton3).shouldExecute(i31 & 1, (i31 & 3) != 2)) {
                    ButtonItem.show(IconCache.backIcon(), "back", null, 0L, (ComposerCore) IconButton3, 48, 12);
                } else {
                    ((ComposerCore) IconButton3).skipToGroupEnd();
                }
                return UnitResult.instance;
            case 26:
                ComposerScope IconButton4 = (ComposerScope) obj;
                int i32 = ((Integer) obj2).intValue();
                if (((ComposerCore) IconButton4).shouldExecute(i32 & 1, (i32 & 3) != 2)) {
                    ButtonItem.show(SearchIcons.searchIcon(), "search", null, 0L, (ComposerCore) IconButton4, 48, 12);
                } else {
                    ((ComposerCore) IconButton4).skipToGroupEnd();
                }
                return UnitResult.instance;
            case 27:
                ComposerScope Text20 = (ComposerScope) obj;
                int i33 = ((Integer) obj2).intValue();
                if (((ComposerCore) Text20).shouldExecute(i33 & 1, (i33 & 3) != 2)) {
                    ActionButton.text("\u641c\u7d22", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerCore) Text20, 6, 0, 131070);
                } else {
                    ((ComposerCore) Text20).skipToGroupEnd();
                }
                return UnitResult.instance;
            case 28:
                ComposerScope IconButton5 = (ComposerScope) obj;
                int i34 = ((Integer) obj2).intValue();
                if (((ComposerCore) IconButton5).shouldExecute(i34 & 1, (i34 & 3) != 2)) {
                    ButtonItem.show(SearchIcons.searchIcon(), "go", null, 0L, (ComposerCore) IconButton5, 48, 12);
                } else {
                    ((ComposerCore) IconButton5).skipToGroupEnd();
                }
                return UnitResult.instance;
            // The default branch also catches every kind above 28, not only the one kind intended
            // for it.
            default:
                ComposerScope OpdsSourcesScreen = (ComposerScope) obj;
                int i35 = ((Integer) obj2).intValue();
                if (((ComposerCore) OpdsSourcesScreen).shouldExecute(i35 & 1, (i35 & 3) != 2)) {
                    ActionButton.text("\u5220\u9664\u670d\u52a1\u5668", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerCore) OpdsSourcesScreen, 6, 0, 131070);
                } else {
                    ((ComposerCore) OpdsSourcesScreen).skipToGroupEnd();
                }
                return UnitResult.instance;
        }
    }
}
