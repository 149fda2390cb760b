package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

/**
 * The settings panel offers the paper textures by the index the overlay draws them with, so a
 * stored texturePresetId shows the texture whose label was picked.
 */
public class TexturePresetsTest {
    @Test
    public void paperChoicesUseTheOverlayTextureIndex() {
        Payload texture = null;
        for (Object item : ReaderSettingsPanel.settingItems) {
            if ("textureEnabled".equals(((Payload) item).key)) {
                texture = (Payload) item;
            }
        }
        SubSetting preset = (SubSetting) ((GroupContent) texture.content).items.get(1);
        List options = ((ChoiceContent) preset.content).options;
        assertEquals(PaperTextures.textures.length, options.size());
        for (int i = 0; i < options.size(); i++) {
            ObjectPair option = (ObjectPair) options.get(i);
            assertEquals(PaperTextures.textures[i].getSecond(), option.first);
            assertEquals(i, option.second);
        }
    }
}
