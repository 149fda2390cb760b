package unnamed;

import android.content.SharedPreferences;

import com.dorvatix.MainActivity;
import com.dorvatix.data.MangaDao_Impl;

import java.util.List;

public final class ActionLambda2 implements Function1 {
    public final Object first;
    public final Object second;
    public final boolean enabled;
    public final Object third;
    public final byte variant;

    /**
     * This constructor always selects variant 3, which runs the default branch.
     */
    public ActionLambda2(boolean enabled, String first, String second, String third) {
        variant = 3;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public ActionLambda2(byte variant, Object first, Object second, Object third, boolean enabled) {
        this.variant = variant;
        this.first = first;
        this.enabled = enabled;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                // rysuje zawartość, opcjonalnie odbitą lustrzanie w poziomie
                Owner owner = (Owner) (MeasureScope) obj;
                owner.drawContent();
                Dimensions dimensions = owner.dimensions;
                // Content is always drawn first. The extra layer is drawn only when this callback
                // returns true.
                if (((Boolean) ((ActionCallback) first).invoke()).booleanValue()) {
                    ViewState viewState = (ViewState) second;
                    ConfigHolder configHolder = (ConfigHolder) third;
                    if (enabled) {
                        long center = dimensions.center();
                        Gate gate = dimensions.gate;
                        // The size is saved so the restore below can put it back together with the
                        // canvas state.
                        long previousSize = gate.getSize();
                        gate.getCanvas().save();
                        try {
                            ((DatabaseHolder) gate.transform).scale(-1.0f, 1.0f, center);
                            DrawScope.draw(owner, viewState, configHolder);
                        } finally {
                            // Runs in finally so the canvas is restored even if drawing throws.
                            // Otherwise later draws would stay mirrored.
                            ComposerStore.restore(gate, previousSize);
                        }
                    } else {
                        DrawScope.draw(owner, viewState, configHolder);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                ActionQueue actionQueue = (ActionQueue) obj;
                List list = (List) first;
                actionQueue.getClass();
                // The item count is taken from the list at enqueue time.
                int size = list.size();
                actionQueue.enqueueWith(size, null, new IndexedListAccessor((byte) 6, list), new ComposableLambda(true, 802480018, new BookListItemLambda(list, (Function1) second, (BookPageApi) third, (byte) 1)));
                // The default item is appended after the list items only when enabled is set.
                if (enabled) {
                    ActionQueue.enqueueDefault$default(actionQueue, null, ComparatorFactory.defaultContent, 3);
                }
                return Unit.INSTANCE;
            case 2:
                // rejestruje trasy nawigacji
                ConverterRegistry converterRegistry = (ConverterRegistry) obj;
                NavController navController = (NavController) first;
                boolean z = enabled;
                SharedPreferences sharedPreferences = (SharedPreferences) second;
                MainActivity mainActivity = (MainActivity) third;
                int i = MainActivity.STABILITY;
                converterRegistry.getClass();
                AppSettingsInitializer libraryContent = new AppSettingsInitializer(navController, z, sharedPreferences, mainActivity);
                Jobs.registerRoute(converterRegistry, "library", null, null, null, null, null, new ComposableLambda(true, -1992780781, libraryContent), 126);
                NavArgument[] navArgumentArr = {MiscUtils.argument("serverId", new NavArgumentType((byte) 12)), MiscUtils.argument("seriesId", new NavArgumentType((byte) 13))};
                RouteFactory seriesVolumesContent = new RouteFactory(navController, (byte) 2);
                Jobs.registerRoute(converterRegistry, "komgaSeriesVolumes/{serverId}/{seriesId}", CollectionUtils.listOf(navArgumentArr), null, null, null, null, new ComposableLambda(true, 1748635964, seriesVolumesContent), 124);
                RouteFactory historyContent = new RouteFactory(navController, (byte) 3);
                Jobs.registerRoute(converterRegistry, "history", null, null, null, null, null, new ComposableLambda(true, -2100794021, historyContent), 126);
                NavArgument[] navArgumentArr2 = {MiscUtils.argument("id", new NavArgumentType((byte) 14)), MiscUtils.argument("jump", new NavArgumentType((byte) 15)), MiscUtils.argument("startPage", new NavArgumentType((byte) 16))};
                NavArgumentType navArgumentType = new NavArgumentType((byte) 17);
                NavArgumentType navArgumentType2 = new NavArgumentType((byte) 18);
                NavArgumentType navArgumentType3 = new NavArgumentType((byte) 10);
                NavArgumentType navArgumentType4 = new NavArgumentType((byte) 11);
                RouteFactory readerContent = new RouteFactory(navController, (byte) 0);
                // The reader route takes id in the path, and jump and startPage as query
                // parameters, all declared in the list above.
                Jobs.registerRoute(converterRegistry, "reader/{id}?jump={jump}&startPage={startPage}", CollectionUtils.listOf(navArgumentArr2), navArgumentType, navArgumentType2, navArgumentType3, navArgumentType4, new ComposableLambda(true, -1655256710, readerContent), 4);
                RouteFactory settingsContent = new RouteFactory(navController, (byte) 1);
                Jobs.registerRoute(converterRegistry, "settings", null, null, null, null, null, new ComposableLambda(true, -1209719399, settingsContent), 126);
                return Unit.INSTANCE;
            default:
                ContentFilter contentFilter = (ContentFilter) obj;
                // Variant 3 and any unknown variant come here, passing the three strings and the
                // flag on as given.
                return MangaDao_Impl.runSetHiddenByFolderParams(enabled, (String) first, (String) second, (String) third, contentFilter);
        }
    }
}
