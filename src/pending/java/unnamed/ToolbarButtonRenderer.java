package unnamed;

/**
 * Renders one fixed toolbar or dialog element, chosen by kind. One instance is made per element,
 * and invoke is called with a composer and an Integer flag word.
 */
public final class ToolbarButtonRenderer implements eq1 {
    /**
     * Values 0 to 28 select a specific label or icon. Every other byte value, including negative
     * ones, falls through to the default case.
     */
    public final byte kind;

    public ToolbarButtonRenderer(byte kind) {
        this.kind = kind;
    }

    // Each kind draws one fixed label or icon; drawing is skipped when the composer reports nothing changed.
    @Override
    public final Object invoke(Object param1Composer, Object param1Int) {
        // Each case must read its arguments as a ve0 composer and an Integer flags value. If the
        // wrong types are passed in, the casts below throw ClassCastException.
        switch (this.kind) {
            case 0: {
                ve0 composer = (ve0) param1Composer;
                int flags = (Integer) param1Int;
                // Only the lowest two bits of flags are used here. Bit 0 goes to T on its own, and
                // the second argument is false only when those two bits equal 2. When T returns
                // false, W is called and nothing is drawn.
                if (((df0) composer).T(flags & 1, (flags & 3) != 2)) {
                    // Text-only cases call c06.b with the label string and the composer. All the
                    // other arguments are left at the same defaults in every case except kind 10.
                    c06.b("端口 *", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (df0) composer, 6, 0, 131070);
                } else {
                    ((df0) composer).W();
                }
                // Every branch returns e96.a, whether or not it drew anything, so callers cannot
                // tell the two paths apart by the return value.
                return e96.a;
            }
            case 1: {
                ve0 composer = (ve0) param1Composer;
                int flags = (Integer) param1Int;
                if (((df0) composer).T(flags & 1, (flags & 3) != 2)) {
                    c06.b("域（可选）", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (df0) composer, 6, 0, 131070);
                } else {
                    ((df0) composer).W();
                }
                return e96.a;
            }
            case 2: {
                ve0 composer = (ve0) param1Composer;
                int flags = (Integer) param1Int;
                if (((df0) composer).T(flags & 1, (flags & 3) != 2)) {
                    c06.b("用户名", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (df0) composer, 6, 0, 131070);
                } else {
                    ((df0) composer).W();
                }
                return e96.a;
            }
            case 3: {
                ve0 composer = (ve0) param1Composer;
                int flags = (Integer) param1Int;
                if (((df0) composer).T(flags & 1, (flags & 3) != 2)) {
                    c06.b("密码", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (df0) composer, 6, 0, 131070);
                } else {
                    ((df0) composer).W();
                }
                return e96.a;
            }
            case 4: {
                ve0 composer = (ve0) param1Composer;
                int flags = (Integer) param1Int;
                if (((df0) composer).T(flags & 1, (flags & 3) != 2)) {
                    c06.b("选择操作", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (df0) composer, 6, 0, 131070);
                } else {
                    ((df0) composer).W();
                }
                return e96.a;
            }
            case 5: {
                ve0 composer = (ve0) param1Composer;
                int flags = (Integer) param1Int;
                if (((df0) composer).T(flags & 1, (flags & 3) != 2)) {
                    c06.b("大文件下载确认", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (df0) composer, 6, 0, 131070);
                } else {
                    ((df0) composer).W();
                }
                return e96.a;
            }
            case 6: {
                ve0 composer = (ve0) param1Composer;
                int flags = (Integer) param1Int;
                if (((df0) composer).T(flags & 1, (flags & 3) != 2)) {
                    // Kinds 6, 23 and 26 are identical: the same wb6.t icon with the "返回" label.
                    // Keep them in step if one of them changes.
                    xy1.a(wb6.t(), "返回", null, 0L, (df0) composer, 48, 12);
                } else {
                    ((df0) composer).W();
                }
                return e96.a;
            }
            case 7: {
                ve0 composer = (ve0) param1Composer;
                int flags = (Integer) param1Int;
                if (((df0) composer).T(flags & 1, (flags & 3) != 2)) {
                    xy1.a(h62.w(), "搜索", null, 0L, (df0) composer, 48, 12);
                } else {
                    ((df0) composer).W();
                }
                return e96.a;
            }
            case 8: {
                ve0 composer = (ve0) param1Composer;
                int flags = (Integer) param1Int;
                if (((df0) composer).T(flags & 1, (flags & 3) != 2)) {
                    xy1.a(fu0.t(), "退出多选", null, 0L, (df0) composer, 48, 12);
                } else {
                    ((df0) composer).W();
                }
                return e96.a;
            }
            case 9: {
                ve0 composer = (ve0) param1Composer;
                int flags = (Integer) param1Int;
                if (((df0) composer).T(flags & 1, (flags & 3) != 2)) {
                    xy1.a(m12.F(), "多选", null, 0L, (df0) composer, 48, 12);
                } else {
                    ((df0) composer).W();
                }
                return e96.a;
            }
            case 10: {
                ve0 composer = (ve0) param1Composer;
                int flags = (Integer) param1Int;
                if (((df0) composer).T(flags & 1, (flags & 3) != 2)) {
                    // This is the only text case that passes a non-default fourth argument,
                    // d32.t(13). Because of that it also uses different flag constants from the
                    // other text cases, so change the argument and the constants together.
                    c06.b("搜索当前目录及子目录", null, 0L, d32.t(13), null, 0L, null, 0L, 0, false, 0, 0, null, (df0) composer, 3078, 0, 131062);
                } else {
                    ((df0) composer).W();
                }
                return e96.a;
            }
            case 11: {
                ve0 composer = (ve0) param1Composer;
                int flags = (Integer) param1Int;
                if (((df0) composer).T(flags & 1, (flags & 3) != 2)) {
                    // Kind 11 draws the same h62.w icon as kind 7, but passes null instead of a
                    // label string.
                    xy1.a(h62.w(), null, null, 0L, (df0) composer, 48, 12);
                } else {
                    ((df0) composer).W();
                }
                return e96.a;
            }
            case 12: {
                ve0 composer = (ve0) param1Composer;
                int flags = (Integer) param1Int;
                if (((df0) composer).T(flags & 1, (flags & 3) != 2)) {
                    // Kind 12 draws the same fu0.t icon as kind 8, but without a label.
                    xy1.a(fu0.t(), null, null, 0L, (df0) composer, 48, 12);
                } else {
                    ((df0) composer).W();
                }
                return e96.a;
            }
            case 13: {
                ve0 composer = (ve0) param1Composer;
                int flags = (Integer) param1Int;
                if (((df0) composer).T(flags & 1, (flags & 3) != 2)) {
                    c06.b("未设置下载路径", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (df0) composer, 6, 0, 131070);
                } else {
                    ((df0) composer).W();
                }
                return e96.a;
            }
            case 14: {
                ve0 composer = (ve0) param1Composer;
                int flags = (Integer) param1Int;
                if (((df0) composer).T(flags & 1, (flags & 3) != 2)) {
                    c06.b("请先设置下载保存路径", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (df0) composer, 6, 0, 131070);
                } else {
                    ((df0) composer).W();
                }
                return e96.a;
            }
            case 15: {
                ve0 composer = (ve0) param1Composer;
                int flags = (Integer) param1Int;
                if (((df0) composer).T(flags & 1, (flags & 3) != 2)) {
                    c06.b("下载队列", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (df0) composer, 6, 0, 131070);
                } else {
                    ((df0) composer).W();
                }
                return e96.a;
            }
            case 16: {
                ve0 composer = (ve0) param1Composer;
                int flags = (Integer) param1Int;
                if (((df0) composer).T(flags & 1, (flags & 3) != 2)) {
                    c06.b("删除任务", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (df0) composer, 6, 0, 131070);
                } else {
                    ((df0) composer).W();
                }
                return e96.a;
            }
            case 17: {
                ve0 composer = (ve0) param1Composer;
                int flags = (Integer) param1Int;
                if (((df0) composer).T(flags & 1, (flags & 3) != 2)) {
                    c06.b("清空已完成", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (df0) composer, 6, 0, 131070);
                } else {
                    ((df0) composer).W();
                }
                return e96.a;
            }
            case 18: {
                ve0 composer = (ve0) param1Composer;
                int flags = (Integer) param1Int;
                if (((df0) composer).T(flags & 1, (flags & 3) != 2)) {
                    // This label holds a blank line, written as two newlines, so the text renders
                    // as two paragraphs.
                    c06.b("将清空所有已完成和失败的下载任务。\n\n选择是否同时删除已下载的文件。", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (df0) composer, 6, 0, 131070);
                } else {
                    ((df0) composer).W();
                }
                return e96.a;
            }
            case 19: {
                ve0 composer = (ve0) param1Composer;
                int flags = (Integer) param1Int;
                if (((df0) composer).T(flags & 1, (flags & 3) != 2)) {
                    c06.b("移除失效任务", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (df0) composer, 6, 0, 131070);
                } else {
                    ((df0) composer).W();
                }
                return e96.a;
            }
            case 20: {
                ve0 composer = (ve0) param1Composer;
                int flags = (Integer) param1Int;
                if (((df0) composer).T(flags & 1, (flags & 3) != 2)) {
                    // Kinds 20 to 22 pass a size modifier built from gb3.b and 18.0F. They also
                    // use different trailing constants from the other icon cases.
                    xy1.a(d32.r(), "暂停", d95.l(gb3.b, 18.0F), 0L, (df0) composer, 432, 8);
                } else {
                    ((df0) composer).W();
                }
                return e96.a;
            }
            case 21: {
                ve0 composer = (ve0) param1Composer;
                int flags = (Integer) param1Int;
                if (((df0) composer).T(flags & 1, (flags & 3) != 2)) {
                    xy1.a(c52.x(), "继续", d95.l(gb3.b, 18.0F), 0L, (df0) composer, 432, 8);
                } else {
                    ((df0) composer).W();
                }
                return e96.a;
            }
            case 22: {
                ve0 composer = (ve0) param1Composer;
                int flags = (Integer) param1Int;
                if (((df0) composer).T(flags & 1, (flags & 3) != 2)) {
                    // Only kind 22 reads a value from the composer before drawing. It takes field
                    // s of the z90 resolved from ba0.a and passes it where the other icon cases
                    // pass 0L.
                    xy1.a(wb6.v(), "删除", d95.l(gb3.b, 18.0F), ((z90) ((df0) composer).j(ba0.a)).s, (df0) composer, 432, 0);
                } else {
                    ((df0) composer).W();
                }
                return e96.a;
            }
            case 23: {
                ve0 composer = (ve0) param1Composer;
                int flags = (Integer) param1Int;
                if (((df0) composer).T(flags & 1, (flags & 3) != 2)) {
                    xy1.a(wb6.t(), "返回", null, 0L, (df0) composer, 48, 12);
                } else {
                    ((df0) composer).W();
                }
                return e96.a;
            }
            case 24: {
                ve0 composer = (ve0) param1Composer;
                int flags = (Integer) param1Int;
                if (((df0) composer).T(flags & 1, (flags & 3) != 2)) {
                    c06.b("SMB 服务器", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (df0) composer, 6, 0, 131070);
                } else {
                    ((df0) composer).W();
                }
                return e96.a;
            }
            case 25: {
                ve0 composer = (ve0) param1Composer;
                int flags = (Integer) param1Int;
                if (((df0) composer).T(flags & 1, (flags & 3) != 2)) {
                    c06.b("删除服务器", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (df0) composer, 6, 0, 131070);
                } else {
                    ((df0) composer).W();
                }
                return e96.a;
            }
            case 26: {
                ve0 composer = (ve0) param1Composer;
                int flags = (Integer) param1Int;
                if (((df0) composer).T(flags & 1, (flags & 3) != 2)) {
                    xy1.a(wb6.t(), "返回", null, 0L, (df0) composer, 48, 12);
                } else {
                    ((df0) composer).W();
                }
                return e96.a;
            }
            case 27: {
                ve0 composer = (ve0) param1Composer;
                int flags = (Integer) param1Int;
                if (((df0) composer).T(flags & 1, (flags & 3) != 2)) {
                    // This icon carries the same "下载队列" text that kind 15 shows as a plain label.
                    xy1.a(xo6.t(), "下载队列", null, 0L, (df0) composer, 48, 12);
                } else {
                    ((df0) composer).W();
                }
                return e96.a;
            }
            case 28: {
                ve0 composer = (ve0) param1Composer;
                int flags = (Integer) param1Int;
                if (((df0) composer).T(flags & 1, (flags & 3) != 2)) {
                    xy1.a(h62.x(), "SMB 设置", null, 0L, (df0) composer, 48, 12);
                } else {
                    ((df0) composer).W();
                }
                return e96.a;
            }
            default: {
                ve0 composer = (ve0) param1Composer;
                int flags = (Integer) param1Int;
                if (((df0) composer).T(flags & 1, (flags & 3) != 2)) {
                    // The default case serves kind 29 and every unlisted kind. Adding a new kind
                    // means adding an explicit case above this one, or the new kind will draw this
                    // icon.
                    xy1.a(wb6.s(), "添加服务器（向导）", null, 0L, (df0) composer, 48, 12);
                } else {
                    ((df0) composer).W();
                }
                return e96.a;
            }
        }
    }
}
