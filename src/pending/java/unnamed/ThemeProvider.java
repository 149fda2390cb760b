/*
 * Gives access to a theme's shapes and colour palette.
 */
package unnamed;

public interface ThemeProvider {
    ShapeScheme getShapes();

    ColorPalette getColors();
}
