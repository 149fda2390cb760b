package unnamed;

import kotlin.Pair;

/**
 * The paper texture presets offered by the settings menus: PaperTextures.textures as ObjectPair
 * items of asset path and label, in the same order, so an index is a texturePresetId.
 */
public abstract class TexturePresets {
    public static final ObjectPair[] presets;

    static {
        Pair[] textures = PaperTextures.textures;
        presets = new ObjectPair[textures.length];
        for (int i = 0; i < textures.length; i++) {
            presets[i] = new ObjectPair(textures[i].getFirst(), textures[i].getSecond());
        }
    }
}
