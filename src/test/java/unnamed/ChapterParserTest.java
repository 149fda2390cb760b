/*
 * Checks ChapterParser.formatTitle on sample file names, passing an empty list and a conversion
 * flag, and checks stripExtension on two names.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChapterParserTest {

    @Test
    public void formatTitleNamesVolumesAndChapters() {
        // The bracketed group prefix and .cbz are dropped, and Vol.03 keeps its zero padding.
        assertEquals("Berserk Vol.03", ChapterParser.formatTitle("[Group] Berserk Vol.03.cbz", Collections.emptyList(), false));
        // A decimal chapter number such as 1012.5 is kept whole.
        assertEquals("One Piece Ch.1012.5", ChapterParser.formatTitle("One Piece Ch.1012.5.zip", Collections.emptyList(), false));
        // The 第N话 form becomes Ch.N.
        assertEquals("进击的巨人 Ch.12", ChapterParser.formatTitle("进击的巨人 第12话.rar", Collections.emptyList(), false));
        // A bare number range becomes a chapter range padded to two digits, so 001-003 gives
        // Ch.01-Ch.03.
        assertEquals("Some Manga Ch.01-Ch.03", ChapterParser.formatTitle("Some Manga 001-003.cbz", Collections.emptyList(), false));
        // A name with no volume or chapter number gets the [短篇] tag.
        assertEquals("Oneshot Story [短篇]", ChapterParser.formatTitle("Oneshot Story.zip", Collections.emptyList(), false));
    }

    @Test
    public void toSimplifiedConvertsTraditionalTitles() {
        // With true, traditional characters become simplified, and 第3卷 becomes Vol.03.
        assertEquals("钢之炼金术师 Vol.03", ChapterParser.formatTitle("鋼之鍊金術師 第3卷.zip", Collections.emptyList(), true));
    }

    @Test
    public void onlyKnownExtensionsAreStripped() {
        assertEquals("Book", ChapterParser.stripExtension("Book.CBZ"));
        // v2 is not a known extension, so the name stays whole; CBZ shows that the match ignores
        // case.
        assertEquals("Notes.v2", ChapterParser.stripExtension("Notes.v2"));
    }
}
