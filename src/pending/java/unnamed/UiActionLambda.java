package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Set;

/**
 * One two-argument invoker that runs one of many bodies, picked by switchId and all sharing the
 * same MutableState.
 */
public final class UiActionLambda implements ComposeInvoker {
    public final byte switchId;
    public final MutableState state;

    /**
     * The byte picks the case in invoke; values above 27 fall through to the default case.
     */
    public UiActionLambda(MutableState mutableState, byte b) {
        this.switchId = b;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte switchId = this.switchId;
        ModifierCompanion modifierCompanion = ModifierCompanion.b;
        // Q() returns this sentinel when no value has been stored yet, so each "== webDavTransfer"
        // check means create the callback once and store it with m0.
        WebDavTransfer webDavTransfer = ComposerSentinels.EMPTY;
        // Used as a boolean in cases 5 and 23, where it starts at 1 and drops to 0 when the state
        // value is 1 or less.
        int i = 1;
        Unit unit = Unit.a;
        MutableState mutableState = this.state;
        // Every case returns Unit.a, so callers get no value back.
        switch (switchId) {
            case 0:
                ComposerScope composerScope = (ComposerScope) obj;
                int intValue = ((Integer) obj2).intValue();
                // Low two bits equal to 2 mean the body may be skipped; bit 0 goes to T along with
                // that flag, and W() runs in place of the body when T returns false.
                boolean shouldRun = (intValue & 3) != 2;
                int flag = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composerScope;
                if (composerImpl.T(flag, shouldRun)) {
                    // The count is the size of the Set held in state, so the state must hold a Set
                    // here; an empty set gives a count of 0.
                    ActionButton.b(MiscHelpersKt.joinWithInt(((Set) mutableState.getValue()).size(), "删除 ", " 个书架？"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.W();
                }
                return unit;
            case 1:
                ComposerScope composerScope2 = (ComposerScope) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int skip2 = (intValue2 & 3) == 2 ? 1 : 0;
                int flag2 = intValue2 & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composerScope2;
                if (composerImpl2.T(flag2, skip2 == 0)) {
                    // The callback is remembered so the same instance is reused on later passes
                    // instead of a new one each time; cases 3, 6, 8, 10, 12, 14 to 18, 21, 22, 24,
                    // 26 and the default case follow the same pattern with other selector bytes
                    // and content.
                    Object remembered = composerImpl2.Q();
                    if (remembered == webDavTransfer) {
                        remembered = new UiActionLambda2(mutableState, (byte) 4);
                        composerImpl2.m0(remembered);
                    }
                    // The trailing 805306374 and 510 are passed on unchanged, and every
                    // ChannelFactory.l call in this class uses the same pair.
                    ChannelFactory.l((Function0) remembered, null, false, null, null, null, AppSettings.l, composerImpl2, 805306374, 510);
                } else {
                    composerImpl2.W();
                }
                return unit;
            case 2:
                Integer num = (Integer) obj;
                // The intValue calls unbox both arguments, so a null argument throws before the
                // pair is stored.
                num.intValue();
                Integer num2 = (Integer) obj2;
                num2.intValue();
                // Case 2 draws nothing; it only stores both Integers as a pair in state.
                mutableState.setValue(new ObjectPair(num, num2));
                return unit;
            case 3:
                ComposerScope composerScope3 = (ComposerScope) obj;
                int intValue3 = ((Integer) obj2).intValue();
                int skip3 = (intValue3 & 3) == 2 ? 1 : 0;
                int flag3 = intValue3 & 1;
                ComposerImpl composerImpl3 = (ComposerImpl) composerScope3;
                if (composerImpl3.T(flag3, skip3 == 0)) {
                    Object remembered2 = composerImpl3.Q();
                    if (remembered2 == webDavTransfer) {
                        remembered2 = new UiActionLambda2(mutableState, (byte) 6);
                        composerImpl3.m0(remembered2);
                    }
                    ChannelFactory.l((Function0) remembered2, null, false, null, null, null, TextStyles.t, composerImpl3, 805306374, 510);
                } else {
                    composerImpl3.W();
                }
                return unit;
            case 4:
                ComposerScope composerScope4 = (ComposerScope) obj;
                int intValue4 = ((Integer) obj2).intValue();
                int skip4 = (intValue4 & 3) == 2 ? 1 : 0;
                int flag4 = intValue4 & 1;
                ComposerImpl composerImpl4 = (ComposerImpl) composerScope4;
                if (composerImpl4.T(flag4, skip4 == 0)) {
                    // The state must hold a String here, and the remembered setter built from that
                    // state is passed as the change callback.
                    String str = (String) mutableState.getValue();
                    Modifier2 fillModifier = PaddingModifier.d(modifierCompanion, 1.0f);
                    Object remembered3 = composerImpl4.Q();
                    if (remembered3 == webDavTransfer) {
                        remembered3 = new ReaderSettingsSetter(mutableState, (byte) 27);
                        composerImpl4.m0(remembered3);
                    }
                    TextFieldHelper.a(str, (Function1) remembered3, fillModifier, false, false, null, TextStyles.v, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composerImpl4, 1573296, 12582912, 8257464);
                } else {
                    composerImpl4.W();
                }
                return unit;
            case 5:
                ComposerScope composerScope5 = (ComposerScope) obj;
                int intValue5 = ((Integer) obj2).intValue();
                int skip5 = (intValue5 & 3) == 2 ? 1 : 0;
                int flag5 = intValue5 & 1;
                ComposerImpl composerImpl5 = (ComposerImpl) composerScope5;
                if (composerImpl5.T(flag5, skip5 == 0)) {
                    // A value of 1 or less shows "返回"; 2 or more shows "上一步", so 2 reads "上一步" and
                    // 1 reads "返回".
                    if (((Number) mutableState.getValue()).intValue() <= 1) {
                        i = 0;
                    }
                    ButtonItem.a(IconCache.t(), i != 0 ? "上一步" : "返回", null, 0L, composerImpl5, 0, 12);
                } else {
                    composerImpl5.W();
                }
                return unit;
            case 6:
                ComposerScope composerScope6 = (ComposerScope) obj;
                int intValue6 = ((Integer) obj2).intValue();
                int skip6 = (intValue6 & 3) == 2 ? 1 : 0;
                int flag6 = intValue6 & 1;
                ComposerImpl composerImpl6 = (ComposerImpl) composerScope6;
                if (composerImpl6.T(flag6, skip6 == 0)) {
                    Object remembered4 = composerImpl6.Q();
                    if (remembered4 == webDavTransfer) {
                        remembered4 = new UiActionLambda2(mutableState, (byte) 14);
                        composerImpl6.m0(remembered4);
                    }
                    ChannelFactory.l((Function0) remembered4, null, false, null, null, null, ScrollHelper.w, composerImpl6, 805306374, 510);
                } else {
                    composerImpl6.W();
                }
                return unit;
            case 7:
                ComposerScope composerScope7 = (ComposerScope) obj;
                int intValue7 = ((Integer) obj2).intValue();
                int skip7 = (intValue7 & 3) == 2 ? 1 : 0;
                int flag7 = intValue7 & 1;
                ComposerImpl composerImpl7 = (ComposerImpl) composerScope7;
                if (composerImpl7.T(flag7, skip7 == 0)) {
                    // The state text is shown directly and must be a String.
                    ActionButton.b((String) mutableState.getValue(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl7, 0, 0, 131070);
                } else {
                    composerImpl7.W();
                }
                return unit;
            case 8:
                ComposerScope composerScope8 = (ComposerScope) obj;
                int intValue8 = ((Integer) obj2).intValue();
                int skip8 = (intValue8 & 3) == 2 ? 1 : 0;
                int flag8 = intValue8 & 1;
                ComposerImpl composerImpl8 = (ComposerImpl) composerScope8;
                if (composerImpl8.T(flag8, skip8 == 0)) {
                    Object remembered5 = composerImpl8.Q();
                    if (remembered5 == webDavTransfer) {
                        remembered5 = new UiActionLambda2(mutableState, (byte) 12);
                        composerImpl8.m0(remembered5);
                    }
                    ChannelFactory.l((Function0) remembered5, null, false, null, null, null, ScrollHelper.f, composerImpl8, 805306374, 510);
                } else {
                    composerImpl8.W();
                }
                return unit;
            case 9:
                ComposerScope composerScope9 = (ComposerScope) obj;
                int intValue9 = ((Integer) obj2).intValue();
                int skip9 = (intValue9 & 3) == 2 ? 1 : 0;
                int flag9 = intValue9 & 1;
                ComposerImpl composerImpl9 = (ComposerImpl) composerScope9;
                if (composerImpl9.T(flag9, skip9 == 0)) {
                    // The button appears only when the string is non-empty; both branches open a
                    // group under a different key and share the p(false) below, so the group start
                    // and end always pair up.
                    if (((String) mutableState.getValue()).length() > 0) {
                        composerImpl9.c0(-1946980226);
                        Object remembered6 = composerImpl9.Q();
                        if (remembered6 == webDavTransfer) {
                            remembered6 = new UiActionLambda2(mutableState, (byte) 13);
                            composerImpl9.m0(remembered6);
                        }
                        ObjectsUtil.m((Function0) remembered6, null, false, null, ScrollHelper.n, composerImpl9, 196614, 30);
                    } else {
                        composerImpl9.c0(-1946901424);
                    }
                    composerImpl9.p(false);
                } else {
                    composerImpl9.W();
                }
                return unit;
            case 10:
                ComposerScope composerScope10 = (ComposerScope) obj;
                int intValue10 = ((Integer) obj2).intValue();
                int skip10 = (intValue10 & 3) == 2 ? 1 : 0;
                int flag10 = intValue10 & 1;
                ComposerImpl composerImpl10 = (ComposerImpl) composerScope10;
                if (composerImpl10.T(flag10, skip10 == 0)) {
                    Object remembered7 = composerImpl10.Q();
                    if (remembered7 == webDavTransfer) {
                        remembered7 = new UiActionLambda2(mutableState, (byte) 22);
                        composerImpl10.m0(remembered7);
                    }
                    ChannelFactory.l((Function0) remembered7, null, false, null, null, null, ApkFiles.v, composerImpl10, 805306374, 510);
                } else {
                    composerImpl10.W();
                }
                return unit;
            case 11:
                ComposerScope composerScope11 = (ComposerScope) obj;
                int intValue11 = ((Integer) obj2).intValue();
                int skip11 = (intValue11 & 3) == 2 ? 1 : 0;
                int flag11 = intValue11 & 1;
                ComposerImpl composerImpl11 = (ComposerImpl) composerScope11;
                if (composerImpl11.T(flag11, skip11 == 0)) {
                    // The state must hold a Number; the count is formatted into the message, so 3
                    // gives "已移除 3 本...".
                    ActionButton.b(MiscHelpersKt.joinWithInt(((Number) mutableState.getValue()).intValue(), "已移除 ", " 本本地文件不存在的书籍及其下载任务。"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl11, 0, 0, 131070);
                } else {
                    composerImpl11.W();
                }
                return unit;
            case 12:
                ComposerScope composerScope12 = (ComposerScope) obj;
                int intValue12 = ((Integer) obj2).intValue();
                int skip12 = (intValue12 & 3) == 2 ? 1 : 0;
                int flag12 = intValue12 & 1;
                ComposerImpl composerImpl12 = (ComposerImpl) composerScope12;
                if (composerImpl12.T(flag12, skip12 == 0)) {
                    Object remembered8 = composerImpl12.Q();
                    if (remembered8 == webDavTransfer) {
                        remembered8 = new UiActionLambda2(mutableState, (byte) 20);
                        composerImpl12.m0(remembered8);
                    }
                    ChannelFactory.l((Function0) remembered8, null, false, null, null, null, ApkFiles.o, composerImpl12, 805306374, 510);
                } else {
                    composerImpl12.W();
                }
                return unit;
            case 13:
                ComposerScope composerScope13 = (ComposerScope) obj;
                int intValue13 = ((Integer) obj2).intValue();
                int skip13 = (intValue13 & 3) == 2 ? 1 : 0;
                int flag13 = intValue13 & 1;
                ComposerImpl composerImpl13 = (ComposerImpl) composerScope13;
                if (composerImpl13.T(flag13, skip13 == 0)) {
                    // Case 13 builds a layout node by hand: it takes the row policy, the key hash,
                    // local map and modifier first, then either creates the node (S true) or
                    // reuses it, then writes each value in turn.
                    av4 rowPolicy = zu4.a(new IconSpec(8.0f, true, new SwitchLambda2((byte) 6)), Key2.v, composerImpl13, 6);
                    int hashCode = Long.hashCode(composerImpl13.T);
                    zz3 localMap = composerImpl13.l();
                    Modifier2 materialized = ApkFiles.y(composerImpl13, modifierCompanion);
                    PreferenceDefaults.b.getClass();
                    SettingsPreference settingsPreference = PreferenceKeys.b;
                    composerImpl13.g0();
                    if (composerImpl13.S) {
                        composerImpl13.k(settingsPreference);
                    } else {
                        composerImpl13.p0();
                    }
                    StateWriter.N(composerImpl13, PreferenceKeys.f, rowPolicy);
                    StateWriter.N(composerImpl13, PreferenceKeys.e, localMap);
                    ComposeKey composeKey = PreferenceKeys.g;
                    // The hash is written only while inserting or when the stored value differs,
                    // so unchanged passes skip the write.
                    if (composerImpl13.S || !ObjectsUtil.s(composerImpl13.Q(), hashCode)) {
                        ComposerStore.u(hashCode, composerImpl13, hashCode, composeKey);
                    }
                    StateWriter.N(composerImpl13, PreferenceKeys.d, materialized);
                    Object remembered9 = composerImpl13.Q();
                    if (remembered9 == webDavTransfer) {
                        remembered9 = new UiActionLambda2(mutableState, (byte) 23);
                        composerImpl13.m0(remembered9);
                    }
                    // Two buttons are placed inside the node, each with its own remembered
                    // callback, and p(true) then closes the node opened by g0.
                    ChannelFactory.l((Function0) remembered9, null, false, null, null, null, ApkFiles.q, composerImpl13, 805306374, 510);
                    Object remembered10 = composerImpl13.Q();
                    if (remembered10 == webDavTransfer) {
                        remembered10 = new UiActionLambda2(mutableState, (byte) 24);
                        composerImpl13.m0(remembered10);
                    }
                    ChannelFactory.l((Function0) remembered10, null, false, null, null, null, ApkFiles.r, composerImpl13, 805306374, 510);
                    composerImpl13.p(true);
                } else {
                    composerImpl13.W();
                }
                return unit;
            case 14:
                ComposerScope composerScope14 = (ComposerScope) obj;
                int intValue14 = ((Integer) obj2).intValue();
                int skip14 = (intValue14 & 3) == 2 ? 1 : 0;
                int flag14 = intValue14 & 1;
                ComposerImpl composerImpl14 = (ComposerImpl) composerScope14;
                if (composerImpl14.T(flag14, skip14 == 0)) {
                    Object remembered11 = composerImpl14.Q();
                    if (remembered11 == webDavTransfer) {
                        remembered11 = new UiActionLambda2(mutableState, (byte) 21);
                        composerImpl14.m0(remembered11);
                    }
                    ChannelFactory.l((Function0) remembered11, null, false, null, null, null, ApkFiles.s, composerImpl14, 805306374, 510);
                } else {
                    composerImpl14.W();
                }
                return unit;
            case 15:
                ComposerScope composerScope15 = (ComposerScope) obj;
                int intValue15 = ((Integer) obj2).intValue();
                int skip15 = (intValue15 & 3) == 2 ? 1 : 0;
                int flag15 = intValue15 & 1;
                ComposerImpl composerImpl15 = (ComposerImpl) composerScope15;
                if (composerImpl15.T(flag15, skip15 == 0)) {
                    Object remembered12 = composerImpl15.Q();
                    if (remembered12 == webDavTransfer) {
                        remembered12 = new UiActionLambda2(mutableState, (byte) 29);
                        composerImpl15.m0(remembered12);
                    }
                    ChannelFactory.l((Function0) remembered12, null, false, null, null, null, Closeables.y, composerImpl15, 805306374, 510);
                } else {
                    composerImpl15.W();
                }
                return unit;
            case 16:
                ComposerScope composerScope16 = (ComposerScope) obj;
                int intValue16 = ((Integer) obj2).intValue();
                int skip16 = (intValue16 & 3) == 2 ? 1 : 0;
                int flag16 = intValue16 & 1;
                ComposerImpl composerImpl16 = (ComposerImpl) composerScope16;
                if (composerImpl16.T(flag16, skip16 == 0)) {
                    // Each toggle is selected when the state number equals its index, 0 or 1; any
                    // other value leaves both unselected.
                    boolean firstSelected = ((Number) mutableState.getValue()).intValue() == 0;
                    Object remembered13 = composerImpl16.Q();
                    if (remembered13 == webDavTransfer) {
                        remembered13 = new SrSettingsToggle(mutableState, (byte) 10);
                        composerImpl16.m0(remembered13);
                    }
                    ToggleHelper.b(firstSelected, (Function0) remembered13, null, false, IconBuilder.q, 0L, 0L, composerImpl16, 24624, 492);
                    boolean secondSelected = ((Number) mutableState.getValue()).intValue() == 1;
                    Object remembered14 = composerImpl16.Q();
                    if (remembered14 == webDavTransfer) {
                        remembered14 = new SrSettingsToggle(mutableState, (byte) 13);
                        composerImpl16.m0(remembered14);
                    }
                    ToggleHelper.b(secondSelected, (Function0) remembered14, null, false, IconBuilder.r, 0L, 0L, composerImpl16, 24624, 492);
                } else {
                    composerImpl16.W();
                }
                return unit;
            case 17:
                ComposerScope composerScope17 = (ComposerScope) obj;
                int intValue17 = ((Integer) obj2).intValue();
                int skip17 = (intValue17 & 3) == 2 ? 1 : 0;
                int flag17 = intValue17 & 1;
                ComposerImpl composerImpl17 = (ComposerImpl) composerScope17;
                if (composerImpl17.T(flag17, skip17 == 0)) {
                    Object remembered15 = composerImpl17.Q();
                    if (remembered15 == webDavTransfer) {
                        remembered15 = new SrSettingsToggle(mutableState, (byte) 14);
                        composerImpl17.m0(remembered15);
                    }
                    ChannelFactory.l((Function0) remembered15, null, false, null, null, null, IconBuilder.E, composerImpl17, 805306374, 510);
                } else {
                    composerImpl17.W();
                }
                return unit;
            case 18:
                ComposerScope composerScope18 = (ComposerScope) obj;
                int intValue18 = ((Integer) obj2).intValue();
                int skip18 = (intValue18 & 3) == 2 ? 1 : 0;
                int flag18 = intValue18 & 1;
                ComposerImpl composerImpl18 = (ComposerImpl) composerScope18;
                if (composerImpl18.T(flag18, skip18 == 0)) {
                    Object remembered16 = composerImpl18.Q();
                    if (remembered16 == webDavTransfer) {
                        remembered16 = new SrSettingsToggle(mutableState, (byte) 15);
                        composerImpl18.m0(remembered16);
                    }
                    ChannelFactory.l((Function0) remembered16, null, false, null, null, null, CollectionUtils.N, composerImpl18, 805306374, 510);
                } else {
                    composerImpl18.W();
                }
                return unit;
            case 19:
                ComposerScope composerScope19 = (ComposerScope) obj;
                int intValue19 = ((Integer) obj2).intValue();
                int skip19 = (intValue19 & 3) == 2 ? 1 : 0;
                int flag19 = intValue19 & 1;
                ComposerImpl composerImpl19 = (ComposerImpl) composerScope19;
                if (composerImpl19.T(flag19, skip19 == 0)) {
                    // The state must hold a List, and its size is the count shown.
                    ActionButton.b(MiscHelpersKt.joinWithInt(((List) mutableState.getValue()).size(), "加入 ", " 本未增强的书"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl19, 0, 0, 131070);
                } else {
                    composerImpl19.W();
                }
                return unit;
            case 20:
                ComposerScope composerScope20 = (ComposerScope) obj;
                int intValue20 = ((Integer) obj2).intValue();
                int skip20 = (intValue20 & 3) == 2 ? 1 : 0;
                int flag20 = intValue20 & 1;
                ComposerImpl composerImpl20 = (ComposerImpl) composerScope20;
                if (composerImpl20.T(flag20, skip20 == 0)) {
                    // The second branch opens a group under a separate key and closes it right
                    // away so both paths keep the group calls balanced.
                    if (((String) mutableState.getValue()).length() > 0) {
                        composerImpl20.c0(1249056385);
                        Object remembered17 = composerImpl20.Q();
                        if (remembered17 == webDavTransfer) {
                            remembered17 = new SrSettingsToggle(mutableState, (byte) 21);
                            composerImpl20.m0(remembered17);
                        }
                        ObjectsUtil.m((Function0) remembered17, null, false, null, BuildersKt2.t, composerImpl20, 196614, 30);
                        composerImpl20.p(false);
                    } else {
                        composerImpl20.c0(1249208223);
                        composerImpl20.p(false);
                    }
                } else {
                    composerImpl20.W();
                }
                return unit;
            case 21:
                ComposerScope composerScope21 = (ComposerScope) obj;
                int intValue21 = ((Integer) obj2).intValue();
                int skip21 = (intValue21 & 3) == 2 ? 1 : 0;
                int flag21 = intValue21 & 1;
                ComposerImpl composerImpl21 = (ComposerImpl) composerScope21;
                if (composerImpl21.T(flag21, skip21 == 0)) {
                    Object remembered18 = composerImpl21.Q();
                    if (remembered18 == webDavTransfer) {
                        remembered18 = new SrSettingsToggle(mutableState, (byte) 24);
                        composerImpl21.m0(remembered18);
                    }
                    ChannelFactory.l((Function0) remembered18, null, false, null, null, null, BuildersKt2.Q, composerImpl21, 805306374, 510);
                } else {
                    composerImpl21.W();
                }
                return unit;
            case 22:
                ComposerScope composerScope22 = (ComposerScope) obj;
                int intValue22 = ((Integer) obj2).intValue();
                int skip22 = (intValue22 & 3) == 2 ? 1 : 0;
                int flag22 = intValue22 & 1;
                ComposerImpl composerImpl22 = (ComposerImpl) composerScope22;
                if (composerImpl22.T(flag22, skip22 == 0)) {
                    Object remembered19 = composerImpl22.Q();
                    if (remembered19 == webDavTransfer) {
                        remembered19 = new SrSettingsToggle(mutableState, (byte) 18);
                        composerImpl22.m0(remembered19);
                    }
                    ChannelFactory.l((Function0) remembered19, null, false, null, null, null, BuildersKt2.N, composerImpl22, 805306374, 510);
                } else {
                    composerImpl22.W();
                }
                return unit;
            case 23:
                ComposerScope composerScope23 = (ComposerScope) obj;
                int intValue23 = ((Integer) obj2).intValue();
                int skip23 = (intValue23 & 3) == 2 ? 1 : 0;
                int flag23 = intValue23 & 1;
                ComposerImpl composerImpl23 = (ComposerImpl) composerScope23;
                if (composerImpl23.T(flag23, skip23 == 0)) {
                    if (((Number) mutableState.getValue()).intValue() <= 1) {
                        i = 0;
                    }
                    ButtonItem.a(IconCache.t(), i != 0 ? "上一步" : "返回", null, 0L, composerImpl23, 0, 12);
                } else {
                    composerImpl23.W();
                }
                return unit;
            case 24:
                ComposerScope composerScope24 = (ComposerScope) obj;
                int intValue24 = ((Integer) obj2).intValue();
                int skip24 = (intValue24 & 3) == 2 ? 1 : 0;
                int flag24 = intValue24 & 1;
                ComposerImpl composerImpl24 = (ComposerImpl) composerScope24;
                if (composerImpl24.T(flag24, skip24 == 0)) {
                    Object remembered20 = composerImpl24.Q();
                    if (remembered20 == webDavTransfer) {
                        remembered20 = new UiActionLambda3(mutableState, (byte) 7);
                        composerImpl24.m0(remembered20);
                    }
                    ChannelFactory.l((Function0) remembered20, null, false, null, null, null, PreferenceUtils.t0, composerImpl24, 805306374, 510);
                } else {
                    composerImpl24.W();
                }
                return unit;
            case 25:
                ComposerScope composerScope25 = (ComposerScope) obj;
                int intValue25 = ((Integer) obj2).intValue();
                int skip25 = (intValue25 & 3) == 2 ? 1 : 0;
                int flag25 = intValue25 & 1;
                ComposerImpl composerImpl25 = (ComposerImpl) composerScope25;
                if (composerImpl25.T(flag25, skip25 == 0)) {
                    ActionButton.b((String) mutableState.getValue(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl25, 0, 0, 131070);
                } else {
                    composerImpl25.W();
                }
                return unit;
            case 26:
                ComposerScope composerScope26 = (ComposerScope) obj;
                int intValue26 = ((Integer) obj2).intValue();
                int skip26 = (intValue26 & 3) == 2 ? 1 : 0;
                int flag26 = intValue26 & 1;
                ComposerImpl composerImpl26 = (ComposerImpl) composerScope26;
                if (composerImpl26.T(flag26, skip26 == 0)) {
                    Object remembered22 = composerImpl26.Q();
                    if (remembered22 == webDavTransfer) {
                        remembered22 = new UiActionLambda3(mutableState, (byte) 8);
                        composerImpl26.m0(remembered22);
                    }
                    ChannelFactory.l((Function0) remembered22, null, false, null, null, null, PreferenceUtils.c0, composerImpl26, 805306374, 510);
                } else {
                    composerImpl26.W();
                }
                return unit;
            case 27:
                ComposerScope composerScope27 = (ComposerScope) obj;
                int intValue27 = ((Integer) obj2).intValue();
                boolean shouldRun27 = (intValue27 & 3) != 2;
                int flag27 = intValue27 & 1;
                ComposerImpl composerImpl27 = (ComposerImpl) composerScope27;
                if (composerImpl27.T(flag27, shouldRun27)) {
                    // The button is added only for non-empty text; both branches close their group
                    // at the shared p(false).
                    if (((String) mutableState.getValue()).length() > 0) {
                        composerImpl27.c0(-2021291349);
                        Object remembered23 = composerImpl27.Q();
                        if (remembered23 == webDavTransfer) {
                            remembered23 = new UiActionLambda3(mutableState, (byte) 2);
                            composerImpl27.m0(remembered23);
                        }
                        ObjectsUtil.m((Function0) remembered23, null, false, null, PreferenceUtils.k0, composerImpl27, 196614, 30);
                    } else {
                        composerImpl27.c0(-2021212547);
                    }
                    composerImpl27.p(false);
                } else {
                    composerImpl27.W();
                }
                return unit;
            default:
                ComposerScope composerScope28 = (ComposerScope) obj;
                int intValue28 = ((Integer) obj2).intValue();
                int skip28 = (intValue28 & 3) == 2 ? 1 : 0;
                int flag28 = intValue28 & 1;
                ComposerImpl composerImpl28 = (ComposerImpl) composerScope28;
                if (composerImpl28.T(flag28, skip28 == 0)) {
                    Object remembered24 = composerImpl28.Q();
                    if (remembered24 == webDavTransfer) {
                        remembered24 = new UiActionLambda3(mutableState, (byte) 13);
                        composerImpl28.m0(remembered24);
                    }
                    ChannelFactory.l((Function0) remembered24, null, false, null, null, null, AppSettings.x, composerImpl28, 805306374, 510);
                } else {
                    composerImpl28.W();
                }
                return unit;
        }
    }
}
