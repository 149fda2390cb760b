/*
 * Reads attributes for a vector drawable from an XML resource parser, returning defaults when the
 * current tag lacks the named attribute. Every read ORs the typed array's changing configurations
 * into config, so config gathers the configuration bits that any value read so far depends on.
 * Equality, hashing and toString cover only the parser and config.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public final class AndroidVectorParser {
   public final XmlPullParser xmlParser;
   public int config;
   public final VectorBuilder builder;

   public AndroidVectorParser(XmlResourceParser parser) {
      this.xmlParser = parser;
      this.config = 0;
      VectorBuilder vectorBuilder = new VectorBuilder();
      vectorBuilder.values = new float[64];
      this.builder = vectorBuilder;
   }

   /**
    * Resolution order: an absent attribute gives color 0; a color literal gives its int directly;
    * otherwise the resource id is inflated. A failed or null inflate also falls back to color 0.
    * All four exits record the changing configurations.
    */
   public final ComplexColor parseComplexColor(TypedArray attrs, Resources.Theme theme, String name, int resourceId) {
      ComplexColor color;
      if (ResultKt.hasAttribute(this.xmlParser, name)) {
         TypedValue typedValue = new TypedValue();
         attrs.getValue(resourceId, typedValue);
         // color literal types (TYPE_FIRST_COLOR_INT..TYPE_LAST_COLOR_INT)
         if (typedValue.type >= 28 && typedValue.type <= 31) {
            // The literal's color int is used as is, with no inflate.
            color = new ComplexColor(null, typedValue.data, (byte)1);
            this.addConfig(attrs.getChangingConfigurations());
            return color;
         } else {
            Resources res = attrs.getResources();
            // A missing resource id yields 0, which is still passed to inflate. Any exception
            // there is logged and treated as no color.
            int id = attrs.getResourceId(resourceId, 0);
            ComplexColor complexColor = null;

            try {
               complexColor = ComplexColor.inflate(res, id, theme);
            } catch (Exception e) {
               Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
            }

            if (complexColor != null) {
               ComplexColor inflated = complexColor;
               this.addConfig(attrs.getChangingConfigurations());
               return inflated;
            } else {
               color = new ComplexColor(null, 0, (byte)1);
               this.addConfig(attrs.getChangingConfigurations());
               return color;
            }
         }
      } else {
         color = new ComplexColor(null, 0, (byte)1);
         this.addConfig(attrs.getChangingConfigurations());
         return color;
      }
   }

   public final float readFloatAttr(TypedArray attrs, String name, int resourceId, float defaultValue) {
      float value = defaultValue;
      if (ResultKt.hasAttribute(this.xmlParser, name)) {
         // getFloat is consulted only when the tag has the attribute; otherwise defaultValue is
         // returned unchanged.
         value = attrs.getFloat(resourceId, defaultValue);
      }

      // Recorded even when the default is returned.
      this.addConfig(attrs.getChangingConfigurations());
      return value;
   }

   public final void addConfig(int config) {
      // Bits only accumulate and are never cleared. Example: 0x1 then 0x4 leaves 0x5.
      this.config = config | this.config;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AndroidVectorParser)) {
         return false;
      } else if (!Intrinsics.areEqual(this.xmlParser, ((AndroidVectorParser)other).xmlParser)) {
         return false;
      } else {
         return this.config == ((AndroidVectorParser)other).config;
      }
   }

   public final int hashCode() {
      // Uses the same fields as equals, so equal instances hash alike.
      return Integer.hashCode(this.config) + this.xmlParser.hashCode() * 31;
   }

   public final String toString() {
      StringBuilder sb = new StringBuilder("AndroidVectorParser(xmlParser=");
      sb.append((Object)this.xmlParser);
      sb.append(", config=");
      return ComposerStore.appendAndClose(sb, this.config, ')');
   }
}
