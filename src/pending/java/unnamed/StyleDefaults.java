package unnamed;

public abstract class StyleDefaults {
    public static final ComposableLambda DefaultStyle;

    static {
        Key path = Key.altStyleContent;
        new ComposableLambda(false, -932273607, path);
        Key h = Key.styleContent;
        // Built once at class initialization and shared by every use of DefaultStyle.
        DefaultStyle = new ComposableLambda(false, -711844679, h);
    }
}
