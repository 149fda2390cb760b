/*
 * Saves or deletes panel-guide presets kept in one shared preferences file, depending on mode.
 * Mode 0 copies every panel-guide setting of the ReaderConfig held in stateFlow into a new preset
 * named by the argument, inserts or replaces it in the stored list, and writes the reloaded
 * presets into selectedFlow. Any other mode takes the argument as a preset id, saves the list
 * without presets of that id, writes the reloaded list into stateFlow and clears selectedFlow if
 * it held that id. Each call reads, rewrites and reloads the whole list.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvatix.data.ReaderConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class PanelGuidePrefsAction implements Function1 {
   /**
    * Picks the branch in invoke: 0 saves a preset and any other value deletes one, so the two
    * states hold different kinds of value depending on it.
    */
   public final byte mode;
   public final Context context;
   public final MutableState stateFlow;
   public final MutableState selectedFlow;

   public PanelGuidePrefsAction(Context context, MutableState stateFlow, MutableState selectedFlow, byte mode) {
      this.mode = mode;
      this.context = context;
      this.stateFlow = stateFlow;
      this.selectedFlow = selectedFlow;
   }

   @Override
   public final Object invoke(Object p1) {
      byte mode = this.mode;
      Object unit = Unit.INSTANCE;
      int index = 0;
      MutableState selectedFlow = this.selectedFlow;
      MutableState stateFlow = this.stateFlow;
      Context context = this.context;
      switch (mode) {
         case 0: {
            String newName = (String) p1;
            MutableState config = stateFlow;
            // The preset gets a fresh random id, so in practice only a name match triggers
            // replacement below, and the replaced entry then carries the new id.
            PanelGuidePreset store = new PanelGuidePreset(UUID.randomUUID().toString(), newName, false,
                  ((ReaderConfig) config.getValue()).getPanelGuideSensitivity(),
                  ((ReaderConfig) config.getValue()).getPanelGuideDim(),
                  ((ReaderConfig) config.getValue()).getPanelGuideRtl(),
                  ((ReaderConfig) config.getValue()).getPanelGuideDimMode(),
                  ((ReaderConfig) config.getValue()).getPanelGuideSplitMode(),
                  ((ReaderConfig) config.getValue()).getPanelGuideTransition(),
                  ((ReaderConfig) config.getValue()).getPanelGuideDisplay(),
                  ((ReaderConfig) config.getValue()).getPanelGuideCrop(),
                  ((ReaderConfig) config.getValue()).getPanelGuideSlideMs(),
                  ((ReaderConfig) config.getValue()).getPanelGuidePrecision(),
                  ((ReaderConfig) config.getValue()).getPanelGuidePreview(),
                  ((ReaderConfig) config.getValue()).getPanelGuideProgress(),
                  ((ReaderConfig) config.getValue()).getPanelGuideSwipeInvert(),
                  ((ReaderConfig) config.getValue()).getPanelGuideTapInvert(),
                  ((ReaderConfig) config.getValue()).getPanelGuideFoldJoin(),
                  ((ReaderConfig) config.getValue()).getPanelGuideAutoRotate(),
                  ((ReaderConfig) config.getValue()).getPanelGuideAutoRotateDir(),
                  ((ReaderConfig) config.getValue()).getPanelGuideCrossPage(),
                  ((ReaderConfig) config.getValue()).getPanelGuideBubbleMerge(),
                  ((ReaderConfig) config.getValue()).getPanelGuideEngineMode(),
                  ((ReaderConfig) config.getValue()).getPanelGuideBorderWidth());
            // Mode 0 is the private mode; the delete branch opens the same file so both branches
            // see one stored list.
            SharedPreferences prefs = context.getSharedPreferences("dorvatix_global", 0);
            List saved = PanelGuidePresetStore.loadPresets(prefs);
            // Copied into an ArrayList so an entry can be replaced or appended before saving.
            ArrayList list = new ArrayList<>(saved);
            Iterator target = list.iterator();
            // find a preset with the same id or the same name to replace
            while (true) {
               if (!target.hasNext()) {
                  index = -1;
                  break;
               }
               PanelGuidePreset existing = (PanelGuidePreset) target.next();
               if (kotlin.jvm.internal.Intrinsics.areEqual(existing.id, store.id) || kotlin.jvm.internal.Intrinsics.areEqual(existing.name, store.name)) {
                  break;
               }
               index++;
            }
            if (index >= 0) {
               list.set(index, store);
            } else {
               list.add(store);
            }
            PanelGuidePresetStore.savePresets(prefs, list);
            selectedFlow.setValue(PanelGuidePresetStore.readPresets(context));
            return unit;
         }
         default: {
            String name = (String) p1;
            SharedPreferences prefs = context.getSharedPreferences("dorvatix_global", 0);
            Iterable store = PanelGuidePresetStore.loadPresets(prefs);
            ArrayList remaining = new ArrayList<>();
            for (Object it : store) {
               if (!kotlin.jvm.internal.Intrinsics.areEqual(((PanelGuidePreset) it).id, name)) {
                  remaining.add(it);
               }
            }
            PanelGuidePresetStore.savePresets(prefs, remaining);
            stateFlow.setValue(PanelGuidePresetStore.readPresets(context));
            // Checked only after saving and reloading, so the selection is dropped exactly when
            // the removed id was the selected one; a null selection is left alone.
            if (name.equals((String) selectedFlow.getValue())) {
               selectedFlow.setValue(null);
            }
            return unit;
         }
      }
   }
}
