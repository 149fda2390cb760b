/*
 * Resolves a class name through a fixed ClassLoader and wraps its class key in a ClassResult
 * tagged 3.
 */
package unnamed;

public final class ClassFinder {
    public final ClassLoader loader;

    public ClassFinder(ClassLoader loader) {
        this.loader = loader;
    }

    public ClassResult findClass(String className) {
        Class<?> cls = null;
        try {
            // Passing false loads the class without running its static initializers. A
            // ClassNotFoundException leaves cls null, so an unknown name and a null key both yield
            // null.
            cls = Class.forName(className, false, loader);
        } catch (ClassNotFoundException e) {
        }
        if (cls == null) return null;
        ClassKey key = ClassKeys.toClassKey(cls);
        return key != null ? new ClassResult((byte) 3, key) : null;
    }
}
