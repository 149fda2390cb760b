/*
 * Function0 that yields one of ten values or actions, picked by the kind byte set at construction.
 * Most kinds build or fetch an object, such as a password store, an icon, a serializer or a path
 * format. Kind 2 instead clears the two SMB download directory settings and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import com.elroro.core.ui.icons.reader.WebtoonKt;
import com.sydedex.elroro.Settings;
import com.sydedex.elroro.library.ZipMemberCover;
import com.sydedex.elroro.library.ZipNameDecoder;
import com.sydedex.elroro.webdav.WebDavPasswordStore;

public final class DefaultValueProvider implements Function0 {
   public final byte kind;

   public DefaultValueProvider(byte kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke() {
      switch (this.kind) {
         case 0:
            return WebDavPasswordStore.newStore();
         case 1:
            return StateWriter.forValue(null);
         case 2:
            {
               Settings settings = Settings.INSTANCE;
               // The tree URI and the path are cleared together, so neither half of the saved
               // directory is left set.
               settings.getSmbDownloadDirTreeUri().setValue(null);
               settings.getSmbDownloadDirPath().setValue(null);
               return Unit.INSTANCE;
            }
         case 3:
            return WebtoonKt.buildIcon();
         case 4:
            return new ElementListSerializer(MissedPair.INSTANCE, (byte) 0);
         case 5:
            return new DefaultEntry();
         case 6:
            {
               // two segments joined by a '-' literal
               PathSetBuilder builder = new PathSetBuilder(new PathBuilder((byte) 0));
               PathSegments.appendHead(builder);
               PathChars.appendChar(builder, '-');
               PathSegments.appendTail(builder);
               // build() runs only after all three appends, so the format holds the complete
               // pattern.
               return new PathFormat(builder.build());
            }
         case 7:
            return PathFormats.defaultFormat();
         case 8:
            return ZipMemberCover.createDefault();
         default:
            // Kind 9 and any other unmatched byte land here.
            return ZipNameDecoder.newDecoder();
      }
   }
}
