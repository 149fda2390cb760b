/*
 * Builds two fixed Compose `ColorScheme` objects for a byte variant, all inside the constructor,
 * and hands them out through the two getters. Each of two switches on the variant picks a set of
 * ARGB constants, converts them with `ColorValues.fromArgb`, and passes them to
 * `ColorSchemeBuilder`: the first pass uses `darkColorScheme` and the second uses
 * `lightColorScheme`. Values 1 to 4 each select their own palette, and every other byte value,
 * including 0 and negatives, takes the default. All three fields are final, so an instance never
 * changes after construction.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;

/**
 * Each instance holds only the two schemes built for its variant. Nothing is recomputed later, so
 * a palette edit only reaches instances created afterwards.
 */
public final class SeedVariant extends ColorSchemeBase {
   /**
    * The value is stored as given, even when it lies outside 1 to 4; both switches then treat it
    * as the default.
    */
   public final byte variant;
   /**
    * Built once in the constructor from the first switch. `getLightScheme` returns this same
    * instance on every call.
    */
   public final ColorScheme lightScheme;
   /**
    * Built once in the constructor from the second switch. `getDarkScheme` returns this same
    * instance on every call.
    */
   public final ColorScheme darkScheme;

   public SeedVariant(byte variant) {
      this.variant = variant;
      // Used only by the first pass; the second pass writes `darkScheme` directly. Every
      // first-pass branch assigns it, which is what lets it be read after the switch.
      ColorScheme scheme;
      long primary;
      // Every first-pass branch must assign this. Second-pass case 3 reads it, and Java's
      // definite-assignment rule would reject the code if any branch skipped it.
      long onColor;
      // Set only in the second pass. It is passed in the on-primary slot, the surface slot and, in
      // all branches except case 3, the on-secondary slot.
      long baseColor;
      long secondary;
      long background;
      // Assigned only in the first pass. The second pass neither reassigns nor passes it and puts
      // `baseColor` in the surface slot instead.
      long surface;
      long onBackground;
      long onSurface;
      long surfaceVariant;
      long onSurfaceVariant;
      long error;
      long primaryContainer;
      long onPrimaryContainer;
      long secondaryContainer;
      long onSecondaryContainer;
      long tertiaryContainer;
      long onTertiaryContainer;
      long surfaceContainerHigh;
      long surfaceContainerHighest;
      long surfaceContainerLow;
      // This pass builds the scheme stored as lightScheme. It uses the dark background and surface
      // values and ColorValues.BLACK as the color on primary and secondary.
      switch(variant) {
      // In every first-pass branch, the values from background through error, the tertiary
      // container pair and the three surface containers are identical. Only primary, secondary and
      // the primary and secondary container pairs vary, so changing a shared neutral means editing
      // all five branches.
      case 1:
         primary = ColorValues.fromArgb(4286695300L);
         onColor = ColorValues.BLACK;
         secondary = ColorValues.fromArgb(4289058471L);
         background = ColorValues.fromArgb(4279374354L);
         surface = ColorValues.fromArgb(4280163870L);
         onBackground = ColorValues.fromArgb(4292927712L);
         onSurface = ColorValues.fromArgb(4292927712L);
         surfaceVariant = ColorValues.fromArgb(4281084972L);
         onSurfaceVariant = ColorValues.fromArgb(4290624957L);
         error = ColorValues.fromArgb(4293874512L);
         // Here primaryContainer and secondaryContainer get the same value, and so do their
         // on-colors. Case 3 follows the same pattern; cases 2 and 4 give onSecondaryContainer its
         // own value.
         primaryContainer = ColorValues.fromArgb(4281236786L);
         onPrimaryContainer = ColorValues.fromArgb(4291356361L);
         secondaryContainer = ColorValues.fromArgb(4281236786L);
         onSecondaryContainer = ColorValues.fromArgb(4291356361L);
         tertiaryContainer = ColorValues.fromArgb(4282722208L);
         onTertiaryContainer = ColorValues.fromArgb(4291937513L);
         surfaceContainerHigh = ColorValues.fromArgb(4280953386L);
         surfaceContainerHighest = ColorValues.fromArgb(4281677109L);
         surfaceContainerLow = ColorValues.fromArgb(4279834905L);
         // Arguments are matched by position, so moving or dropping one shifts every later slot.
         // The `0L` slots and the two trailing ints are the same in all ten builder calls. The
         // extra `fromArgb` constant after the run of zeros is fixed within each pass.
         scheme = ColorSchemeBuilder.darkColorScheme(primary, onColor, primaryContainer, onPrimaryContainer, 0L, secondary, onColor, secondaryContainer, onSecondaryContainer, 0L, 0L, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, 0L,
               0L, 0L, error, 0L, 0L, 0L, 0L, 0L, 0L, 0L, ColorValues.fromArgb(4280558628L), surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, 0L, 0L,
               1069024784, 12);
         break;
      case 2:
         primary = ColorValues.fromArgb(4291728344L);
         onColor = ColorValues.BLACK;
         secondary = ColorValues.fromArgb(4292984551L);
         background = ColorValues.fromArgb(4279374354L);
         surface = ColorValues.fromArgb(4280163870L);
         onBackground = ColorValues.fromArgb(4292927712L);
         onSurface = ColorValues.fromArgb(4292927712L);
         surfaceVariant = ColorValues.fromArgb(4281084972L);
         onSurfaceVariant = ColorValues.fromArgb(4290624957L);
         error = ColorValues.fromArgb(4293874512L);
         primaryContainer = ColorValues.fromArgb(4285143962L);
         onPrimaryContainer = ColorValues.fromArgb(4292984551L);
         secondaryContainer = ColorValues.fromArgb(4285143962L);
         // Unlike case 1, onSecondaryContainer differs from onPrimaryContainer in this branch.
         onSecondaryContainer = ColorValues.fromArgb(4294174197L);
         tertiaryContainer = ColorValues.fromArgb(4282722208L);
         onTertiaryContainer = ColorValues.fromArgb(4291937513L);
         surfaceContainerHigh = ColorValues.fromArgb(4280953386L);
         surfaceContainerHighest = ColorValues.fromArgb(4281677109L);
         surfaceContainerLow = ColorValues.fromArgb(4279834905L);
         scheme = ColorSchemeBuilder.darkColorScheme(primary, onColor, primaryContainer, onPrimaryContainer, 0L, secondary, onColor, secondaryContainer, onSecondaryContainer, 0L, 0L, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, 0L,
               0L, 0L, error, 0L, 0L, 0L, 0L, 0L, 0L, 0L, ColorValues.fromArgb(4280558628L), surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, 0L, 0L,
               1069024784, 12);
         break;
      case 3:
         primary = ColorValues.fromArgb(4294954112L);
         onColor = ColorValues.BLACK;
         secondary = ColorValues.fromArgb(4294959282L);
         background = ColorValues.fromArgb(4279374354L);
         surface = ColorValues.fromArgb(4280163870L);
         onBackground = ColorValues.fromArgb(4292927712L);
         onSurface = ColorValues.fromArgb(4292927712L);
         surfaceVariant = ColorValues.fromArgb(4281084972L);
         onSurfaceVariant = ColorValues.fromArgb(4290624957L);
         error = ColorValues.fromArgb(4293874512L);
         primaryContainer = ColorValues.fromArgb(4293284096L);
         // In case 3, onPrimaryContainer and onSecondaryContainer reuse the same value as
         // secondary.
         onPrimaryContainer = ColorValues.fromArgb(4294959282L);
         secondaryContainer = ColorValues.fromArgb(4293284096L);
         onSecondaryContainer = ColorValues.fromArgb(4294959282L);
         tertiaryContainer = ColorValues.fromArgb(4282722208L);
         onTertiaryContainer = ColorValues.fromArgb(4291937513L);
         surfaceContainerHigh = ColorValues.fromArgb(4280953386L);
         surfaceContainerHighest = ColorValues.fromArgb(4281677109L);
         surfaceContainerLow = ColorValues.fromArgb(4279834905L);
         scheme = ColorSchemeBuilder.darkColorScheme(primary, onColor, primaryContainer, onPrimaryContainer, 0L, secondary, onColor, secondaryContainer, onSecondaryContainer, 0L, 0L, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, 0L,
               0L, 0L, error, 0L, 0L, 0L, 0L, 0L, 0L, 0L, ColorValues.fromArgb(4280558628L), surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, 0L, 0L,
               1069024784, 12);
         break;
      case 4:
         primary = ColorValues.fromArgb(4294217649L);
         onColor = ColorValues.BLACK;
         secondary = ColorValues.fromArgb(4294491088L);
         background = ColorValues.fromArgb(4279374354L);
         surface = ColorValues.fromArgb(4280163870L);
         onBackground = ColorValues.fromArgb(4292927712L);
         onSurface = ColorValues.fromArgb(4292927712L);
         surfaceVariant = ColorValues.fromArgb(4281084972L);
         onSurfaceVariant = ColorValues.fromArgb(4290624957L);
         error = ColorValues.fromArgb(4293874512L);
         primaryContainer = ColorValues.fromArgb(4289533015L);
         onPrimaryContainer = ColorValues.fromArgb(4294491088L);
         secondaryContainer = ColorValues.fromArgb(4289533015L);
         onSecondaryContainer = ColorValues.fromArgb(4294763756L);
         tertiaryContainer = ColorValues.fromArgb(4282722208L);
         onTertiaryContainer = ColorValues.fromArgb(4291937513L);
         surfaceContainerHigh = ColorValues.fromArgb(4280953386L);
         surfaceContainerHighest = ColorValues.fromArgb(4281677109L);
         surfaceContainerLow = ColorValues.fromArgb(4279834905L);
         scheme = ColorSchemeBuilder.darkColorScheme(primary, onColor, primaryContainer, onPrimaryContainer, 0L, secondary, onColor, secondaryContainer, onSecondaryContainer, 0L, 0L, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, 0L,
               0L, 0L, error, 0L, 0L, 0L, 0L, 0L, 0L, 0L, ColorValues.fromArgb(4280558628L), surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, 0L, 0L,
               1069024784, 12);
         break;
      // Catches every variant other than 1 to 4. Example: `new SeedVariant((byte) 9)` takes this
      // branch here and in the second pass, so both stored schemes use the default palette.
      default:
         primary = ColorValues.fromArgb(4284790262L);
         onColor = ColorValues.BLACK;
         secondary = ColorValues.fromArgb(4286630852L);
         background = ColorValues.fromArgb(4279374354L);
         surface = ColorValues.fromArgb(4280163870L);
         onBackground = ColorValues.fromArgb(4292927712L);
         onSurface = ColorValues.fromArgb(4292927712L);
         surfaceVariant = ColorValues.fromArgb(4281084972L);
         onSurfaceVariant = ColorValues.fromArgb(4290624957L);
         error = ColorValues.fromArgb(4293874512L);
         primaryContainer = ColorValues.fromArgb(4279592384L);
         onPrimaryContainer = ColorValues.fromArgb(4290502395L);
         // In the default palette secondaryContainer and onSecondaryContainer differ from the
         // primary pair, unlike cases 1 and 3.
         secondaryContainer = ColorValues.fromArgb(4278217052L);
         onSecondaryContainer = ColorValues.fromArgb(4289912795L);
         tertiaryContainer = ColorValues.fromArgb(4282722208L);
         onTertiaryContainer = ColorValues.fromArgb(4291937513L);
         surfaceContainerHigh = ColorValues.fromArgb(4280953386L);
         surfaceContainerHighest = ColorValues.fromArgb(4281677109L);
         surfaceContainerLow = ColorValues.fromArgb(4279834905L);
         scheme = ColorSchemeBuilder.darkColorScheme(primary, onColor, primaryContainer, onPrimaryContainer, 0L, secondary, onColor, secondaryContainer, onSecondaryContainer, 0L, 0L, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, 0L,
               0L, 0L, error, 0L, 0L, 0L, 0L, 0L, 0L, 0L, ColorValues.fromArgb(4280558628L), surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, 0L, 0L,
               1069024784, 12);
      }

      // Every first-pass branch sets `scheme`, so this final field is assigned exactly once, after
      // the switch.
      this.lightScheme = scheme;
      // This pass builds the scheme stored as darkScheme, using light backgrounds and
      // ColorValues.WHITE. It switches on the stored field, which holds the same value as the
      // parameter.
      switch(this.variant) {
      // In every second-pass branch, background, onBackground, onSurface, surfaceVariant,
      // onSurfaceVariant, error, the tertiary pair and the three surface containers match across
      // branches. Only the primary and secondary values and their container pairs change per
      // variant.
      case 1:
         primary = ColorValues.fromArgb(4281896508L);
         baseColor = ColorValues.WHITE;
         secondary = ColorValues.fromArgb(4284922730L);
         background = ColorValues.fromArgb(4294309365L);
         onBackground = ColorValues.fromArgb(4280361249L);
         onSurface = ColorValues.fromArgb(4280361249L);
         surfaceVariant = ColorValues.fromArgb(4292927712L);
         onSurfaceVariant = ColorValues.fromArgb(4284572001L);
         error = ColorValues.fromArgb(4292030255L);
         // In every branch of this pass, primaryContainer equals the first pass's
         // onPrimaryContainer for the same variant. Keep the two in step when editing either one.
         primaryContainer = ColorValues.fromArgb(4291356361L);
         onPrimaryContainer = ColorValues.fromArgb(4279983648L);
         secondaryContainer = ColorValues.fromArgb(4291356361L);
         onSecondaryContainer = ColorValues.fromArgb(4279983648L);
         // This tertiaryContainer equals the first pass's onTertiaryContainer. Likewise,
         // surfaceVariant here equals the first pass's onBackground.
         tertiaryContainer = ColorValues.fromArgb(4291937513L);
         onTertiaryContainer = ColorValues.fromArgb(4281408402L);
         surfaceContainerHigh = ColorValues.fromArgb(4293454056L);
         surfaceContainerHighest = ColorValues.fromArgb(4291875024L);
         surfaceContainerLow = ColorValues.fromArgb(4294440951L);
         // Unlike the first pass, each branch assigns the final field directly. Every branch,
         // including default, has to do so or the class does not compile.
         darkScheme = ColorSchemeBuilder.lightColorScheme(primary, baseColor, primaryContainer, onPrimaryContainer, 0L, secondary, baseColor, secondaryContainer, onSecondaryContainer, 0L, 0L, tertiaryContainer, onTertiaryContainer, background, onBackground, baseColor, onSurface, surfaceVariant, onSurfaceVariant, 0L,
               0L, 0L, error, 0L, 0L, 0L, 0L, 0L, 0L, 0L, ColorValues.fromArgb(4293914607L), surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, 0L, 0L,
               1069024784, 12);
         break;
      case 2:
         primary = ColorValues.fromArgb(4286259106L);
         baseColor = ColorValues.WHITE;
         secondary = ColorValues.fromArgb(4289415100L);
         background = ColorValues.fromArgb(4294309365L);
         onBackground = ColorValues.fromArgb(4280361249L);
         onSurface = ColorValues.fromArgb(4280361249L);
         surfaceVariant = ColorValues.fromArgb(4292927712L);
         onSurfaceVariant = ColorValues.fromArgb(4284572001L);
         error = ColorValues.fromArgb(4292030255L);
         primaryContainer = ColorValues.fromArgb(4292984551L);
         onPrimaryContainer = ColorValues.fromArgb(4283045004L);
         secondaryContainer = ColorValues.fromArgb(4294174197L);
         onSecondaryContainer = ColorValues.fromArgb(4283045004L);
         tertiaryContainer = ColorValues.fromArgb(4291937513L);
         onTertiaryContainer = ColorValues.fromArgb(4281408402L);
         surfaceContainerHigh = ColorValues.fromArgb(4293454056L);
         surfaceContainerHighest = ColorValues.fromArgb(4291875024L);
         surfaceContainerLow = ColorValues.fromArgb(4294440951L);
         darkScheme = ColorSchemeBuilder.lightColorScheme(primary, baseColor, primaryContainer, onPrimaryContainer, 0L, secondary, baseColor, secondaryContainer, onSecondaryContainer, 0L, 0L, tertiaryContainer, onTertiaryContainer, background, onBackground, baseColor, onSurface, surfaceVariant, onSurfaceVariant, 0L,
               0L, 0L, error, 0L, 0L, 0L, 0L, 0L, 0L, 0L, ColorValues.fromArgb(4293914607L), surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, 0L, 0L,
               1069024784, 12);
         break;
      case 3:
         primary = ColorValues.fromArgb(4294278144L);
         baseColor = ColorValues.WHITE;
         secondary = ColorValues.fromArgb(4294948685L);
         background = ColorValues.fromArgb(4294309365L);
         onBackground = ColorValues.fromArgb(4280361249L);
         onSurface = ColorValues.fromArgb(4280361249L);
         surfaceVariant = ColorValues.fromArgb(4292927712L);
         onSurfaceVariant = ColorValues.fromArgb(4284572001L);
         error = ColorValues.fromArgb(4292030255L);
         // In case 3 the primary container pair is the first pass's pair with the two values
         // swapped, and the secondary pair follows the same swap.
         primaryContainer = ColorValues.fromArgb(4294959282L);
         onPrimaryContainer = ColorValues.fromArgb(4293284096L);
         secondaryContainer = ColorValues.fromArgb(4294959282L);
         onSecondaryContainer = ColorValues.fromArgb(4293284096L);
         tertiaryContainer = ColorValues.fromArgb(4291937513L);
         onTertiaryContainer = ColorValues.fromArgb(4281408402L);
         surfaceContainerHigh = ColorValues.fromArgb(4293454056L);
         surfaceContainerHighest = ColorValues.fromArgb(4291875024L);
         surfaceContainerLow = ColorValues.fromArgb(4294440951L);
         // Unlike the other cases, the on-secondary slot here gets onColor from the first pass and
         // not baseColor. That value is ColorValues.BLACK, because the first switch assigned it
         // on every path.
         darkScheme = ColorSchemeBuilder.lightColorScheme(primary, baseColor, primaryContainer, onPrimaryContainer, 0L, secondary, onColor, secondaryContainer, onSecondaryContainer, 0L, 0L, tertiaryContainer, onTertiaryContainer, background, onBackground, baseColor, onSurface, surfaceVariant, onSurfaceVariant, 0L,
               0L, 0L, error, 0L, 0L, 0L, 0L, 0L, 0L, 0L, ColorValues.fromArgb(4293914607L), surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, 0L, 0L,
               1069024784, 12);
         break;
      case 4:
         primary = ColorValues.fromArgb(4290910299L);
         baseColor = ColorValues.WHITE;
         secondary = ColorValues.fromArgb(4293673082L);
         background = ColorValues.fromArgb(4294309365L);
         onBackground = ColorValues.fromArgb(4280361249L);
         onSurface = ColorValues.fromArgb(4280361249L);
         surfaceVariant = ColorValues.fromArgb(4292927712L);
         onSurfaceVariant = ColorValues.fromArgb(4284572001L);
         error = ColorValues.fromArgb(4292030255L);
         primaryContainer = ColorValues.fromArgb(4294491088L);
         onPrimaryContainer = ColorValues.fromArgb(4287106639L);
         secondaryContainer = ColorValues.fromArgb(4294763756L);
         onSecondaryContainer = ColorValues.fromArgb(4287106639L);
         tertiaryContainer = ColorValues.fromArgb(4291937513L);
         onTertiaryContainer = ColorValues.fromArgb(4281408402L);
         surfaceContainerHigh = ColorValues.fromArgb(4293454056L);
         surfaceContainerHighest = ColorValues.fromArgb(4291875024L);
         surfaceContainerLow = ColorValues.fromArgb(4294440951L);
         darkScheme = ColorSchemeBuilder.lightColorScheme(primary, baseColor, primaryContainer, onPrimaryContainer, 0L, secondary, baseColor, secondaryContainer, onSecondaryContainer, 0L, 0L, tertiaryContainer, onTertiaryContainer, background, onBackground, baseColor, onSurface, surfaceVariant, onSurfaceVariant, 0L,
               0L, 0L, error, 0L, 0L, 0L, 0L, 0L, 0L, 0L, ColorValues.fromArgb(4293914607L), surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, 0L, 0L,
               1069024784, 12);
         break;
      // The default light palette uses one value for both primary and secondary, and one pair for
      // both the primary and secondary containers.
      default:
         primary = ColorValues.fromArgb(4279858898L);
         baseColor = ColorValues.WHITE;
         secondary = ColorValues.fromArgb(4279858898L);
         background = ColorValues.fromArgb(4294309365L);
         onBackground = ColorValues.fromArgb(4280361249L);
         onSurface = ColorValues.fromArgb(4280361249L);
         surfaceVariant = ColorValues.fromArgb(4292927712L);
         onSurfaceVariant = ColorValues.fromArgb(4284572001L);
         error = ColorValues.fromArgb(4292030255L);
         primaryContainer = ColorValues.fromArgb(4290502395L);
         onPrimaryContainer = ColorValues.fromArgb(4279060385L);
         secondaryContainer = ColorValues.fromArgb(4290502395L);
         onSecondaryContainer = ColorValues.fromArgb(4279060385L);
         tertiaryContainer = ColorValues.fromArgb(4291937513L);
         onTertiaryContainer = ColorValues.fromArgb(4281408402L);
         surfaceContainerHigh = ColorValues.fromArgb(4293454056L);
         surfaceContainerHighest = ColorValues.fromArgb(4291875024L);
         surfaceContainerLow = ColorValues.fromArgb(4294440951L);
         darkScheme = ColorSchemeBuilder.lightColorScheme(primary, baseColor, primaryContainer, onPrimaryContainer, 0L, secondary, baseColor, secondaryContainer, onSecondaryContainer, 0L, 0L, tertiaryContainer, onTertiaryContainer, background, onBackground, baseColor, onSurface, surfaceVariant, onSurfaceVariant, 0L,
               0L, 0L, error, 0L, 0L, 0L, 0L, 0L, 0L, 0L, ColorValues.fromArgb(4293914607L), surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, 0L, 0L,
               1069024784, 12);
      }

   }

   @Override
   public final ColorScheme getLightScheme() {
      // No scheme is built here; this returns the one the first switch produced.
      return this.lightScheme;
   }

   @Override
   public final ColorScheme getDarkScheme() {
      // No scheme is built here; this returns the one the second switch produced.
      return this.darkScheme;
   }
}
