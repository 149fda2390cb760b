/*
 * Joins many function and marker interfaces so that a single implementation fits wherever any of
 * them is expected.
 */
package unnamed;

public interface ComposeCallbacks extends ActionCallback, OneArgFunction, ProviderMarker, PluginMarker, UpdateMarker, VisibilityMarker, WidthMarker, Marker, BaseMarker, ViewportTarget, ArgOne, ComposeInvoker, ArgTwo, ArgThree, ThreeArgFunction, ComposeFunction4, FiveArgFunction, ArgSeven, ArgEight, ArgNine, ArgTen, ReflectiveCallable, BlockFunction {
}
