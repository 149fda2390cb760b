package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.ui.platform.LocalContext
import com.dorvatix.App
import com.dorvatix.data.MangaDao
import com.dorvatix.data.ReaderConfig

/**
 * Composable screens written against the composer API directly, with remember slots read and
 * written in a fixed order.
 */
object ReaderScreens {

    /** Small label that runs an action built from [target] when clicked. */
    @JvmStatic
    fun clickableLabel(text: String, target: String, composer: UiComposer, changed: Int) {
        val impl = composer as UiComposerImpl
        impl.beginRestartGroup(-1873408934)
        // Runs the body unless no parameter changed and the composer allows skipping.
        if (impl.shouldRun(changed and 1, (changed and 0x13) != 18)) {
            val context = impl.readLocal(LocalContext) as Context
            val fontSize = Units.spOf(11)
            val color = (impl.readLocal(ThemeLocals.colors) as ColorPalette).primary
            val contextChanged = impl.instanceChanged(context)
            var storedClick = impl.remembered()
            // Rebuilt when the context differs, so the stored action never holds a stale context.
            if (contextChanged || storedClick === ComposerConstants.EMPTY) {
                storedClick = ContextAction(context, target, 2)
                impl.storeRemembered(storedClick)
            }
            val onClick = storedClick as Lambda0
            TextViews.label(
                text, Modifiers.withClick(ModifierRoot.INSTANCE, false, null, onClick, 15), color, fontSize, null, 0L,
                null, 0L, 0, false, 0, 0, null, impl, 3078, 0, 131056
            )
        } else {
            impl.skipGroup()
        }
        val scope = impl.closeRestartGroup()
        if (scope != null) {
            // Recomposes this label later with the same text, target and change flags.
            scope.updateBlock = TextRestart(text, target, changed, 2)
        }
    }

    @JvmStatic
    fun settingsScreen(onBack: Lambda0, onAction: Lambda3, composer: UiComposer, changed: Int) {
        val impl = composer as UiComposerImpl
        impl.beginRestartGroup(-1610541489)
        // Two bits per lambda mark whether onBack and onAction differ from the previous call; bits
        // 0x70 are checked below to rebuild the callbacks that capture onAction.
        val dirty = changed or (if (impl.instanceChanged(onBack)) 4 else 2) or (if (impl.instanceChanged(onAction)) 32 else 16)
        if (impl.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
            val context = impl.readLocal(LocalContext) as Context
            val app = context.applicationContext as App
            var storedDao = impl.remembered()
            val empty = ComposerConstants.EMPTY
            if (storedDao === empty) {
                // The DAO is looked up once and then reused for as long as this screen stays
                // composed.
                storedDao = app.database().mangaDao()
                impl.storeRemembered(storedDao)
            }
            val dao = storedDao as MangaDao
            var storedScope = impl.remembered()
            if (storedScope === empty) {
                storedScope = Effects.scopeFor(impl)
                impl.storeRemembered(storedScope)
            }
            val scope = storedScope as TaskScope
            var storedPreferences = impl.remembered()
            if (storedPreferences === empty) {
                // Mode 0 opens the preferences file as private to the app.
                storedPreferences = context.getSharedPreferences("manga_reader", 0)
                impl.storeRemembered(storedPreferences)
            }
            val preferences = storedPreferences as SharedPreferences
            var storedConfig = impl.remembered()
            if (storedConfig === empty) {
                // The config is loaded once when the screen first composes, not again on later
                // recompositions.
                storedConfig = States.mutableValue(ReaderConfig.load(context))
                impl.storeRemembered(storedConfig)
            }
            val readerConfig = storedConfig as MutableValue
            var storedSecondaryCount = impl.remembered()
            if (storedSecondaryCount === empty) {
                // Counters filled by the loader effects started further down.
                storedSecondaryCount = IntValue(0)
                impl.storeRemembered(storedSecondaryCount)
            }
            val secondaryCount = storedSecondaryCount as MutableInt
            var storedPrimaryCount = impl.remembered()
            if (storedPrimaryCount === empty) {
                storedPrimaryCount = IntValue(0)
                impl.storeRemembered(storedPrimaryCount)
            }
            val primaryCount = storedPrimaryCount as MutableInt
            var storedAbout = impl.remembered()
            if (storedAbout === empty) {
                storedAbout = States.mutableValue(false)
                impl.storeRemembered(storedAbout)
            }
            val showAboutDialog = storedAbout as MutableValue
            var storedConfigDialog = impl.remembered()
            if (storedConfigDialog === empty) {
                storedConfigDialog = States.mutableValue(false)
                impl.storeRemembered(storedConfigDialog)
            }
            val showConfigDialog = storedConfigDialog as MutableValue
            var storedOptionsMenu = impl.remembered()
            if (storedOptionsMenu === empty) {
                storedOptionsMenu = States.mutableValue(false)
                impl.storeRemembered(storedOptionsMenu)
            }
            val showOptionsMenu = storedOptionsMenu as MutableValue
            var storedConfirm = impl.remembered()
            if (storedConfirm === empty) {
                storedConfirm = States.mutableValue(false)
                impl.storeRemembered(storedConfirm)
            }
            val showConfirmDialog = storedConfirm as MutableValue
            var storedOption = impl.remembered()
            if (storedOption === empty) {
                storedOption = States.mutableValue(false)
                impl.storeRemembered(storedOption)
            }
            val showOptionDialog = storedOption as MutableValue
            var storedDetail = impl.remembered()
            if (storedDetail === empty) {
                storedDetail = States.mutableValue(false)
                impl.storeRemembered(storedDetail)
            }
            val showDetailDialog = storedDetail as MutableValue
            val helpKeys = arrayOfNulls<Any>(0)
            var storedHelpFactory = impl.remembered()
            if (storedHelpFactory === empty) {
                storedHelpFactory = StateFactory(28)
                impl.storeRemembered(storedHelpFactory)
            }
            // Unlike the plain flags, this one is kept through saved instance state, so the dialog
            // stays open after recreation; the action and secondary-action flags work the same
            // way.
            val showHelpDialog = Saveables.rememberSaved(helpKeys, storedHelpFactory as Lambda0, impl) as MutableValue
            var storedInfo = impl.remembered()
            if (storedInfo === empty) {
                storedInfo = States.mutableValue(false)
                impl.storeRemembered(storedInfo)
            }
            val showInfoDialog = storedInfo as MutableValue
            var storedStats = impl.remembered()
            if (storedStats === empty) {
                storedStats = States.mutableValue(false)
                impl.storeRemembered(storedStats)
            }
            val showStatsDialog = storedStats as MutableValue
            var storedActionSheet = impl.remembered()
            if (storedActionSheet === empty) {
                storedActionSheet = States.mutableValue(false)
                impl.storeRemembered(storedActionSheet)
            }
            val showActionSheet = storedActionSheet as MutableValue
            val actionKeys = arrayOfNulls<Any>(0)
            var storedActionFactory = impl.remembered()
            if (storedActionFactory === empty) {
                storedActionFactory = StateFactory(26)
                impl.storeRemembered(storedActionFactory)
            }
            val showActionDialog = Saveables.rememberSaved(actionKeys, storedActionFactory as Lambda0, impl) as MutableValue
            val secondaryKeys = arrayOfNulls<Any>(0)
            var storedSecondaryFactory = impl.remembered()
            if (storedSecondaryFactory === empty) {
                storedSecondaryFactory = StateFactory(27)
                impl.storeRemembered(storedSecondaryFactory)
            }
            val showSecondaryActions = Saveables.rememberSaved(secondaryKeys, storedSecondaryFactory as Lambda0, impl) as MutableValue
            var storedChoice = impl.remembered()
            if (storedChoice === empty) {
                storedChoice = States.mutableValue(false)
                impl.storeRemembered(storedChoice)
            }
            val showChoiceDialog = storedChoice as MutableValue
            var storedPicker = impl.remembered()
            if (storedPicker === empty) {
                storedPicker = States.mutableValue(false)
                impl.storeRemembered(storedPicker)
            }
            val showPickerDialog = storedPicker as MutableValue
            var storedNotice = impl.remembered()
            if (storedNotice === empty) {
                storedNotice = States.mutableValue(false)
                impl.storeRemembered(storedNotice)
            }
            val showNoticeDialog = storedNotice as MutableValue
            // The loader is rebuilt only when the DAO instance changes; Unit as the key means the
            // effect is launched once, not on each recomposition.
            val daoChanged = impl.instanceChanged(dao)
            var storedPrimaryLoader = impl.remembered()
            if (daoChanged || storedPrimaryLoader === empty) {
                storedPrimaryLoader = CountLoader(dao, primaryCount, null, 0)
                impl.storeRemembered(storedPrimaryLoader)
            }
            val primaryLoader = storedPrimaryLoader as Lambda2
            val unit = UnitValue.VALUE
            // Loads a count from the DAO into primaryCount in the background.
            Effects.launch(impl, primaryLoader, unit)
            val daoChangedAgain = impl.instanceChanged(dao)
            var storedSecondaryLoader = impl.remembered()
            if (daoChangedAgain || storedSecondaryLoader === empty) {
                // Same as the primary loader, but variant 1 fills secondaryCount.
                storedSecondaryLoader = CountLoader(dao, secondaryCount, null, 1)
                impl.storeRemembered(storedSecondaryLoader)
            }
            Effects.launch(impl, storedSecondaryLoader as Lambda2, unit)
            // Each dialog sits in its own replace group, with an empty group when hidden, so the
            // slots that follow keep stable positions whether it is shown or not.
            if (showConfigDialog.getValue() as Boolean) {
                impl.beginReplaceGroup(-559849290)
                var storedDismiss = impl.remembered()
                if (storedDismiss === empty) {
                    storedDismiss = StateSetter(showConfigDialog, 26)
                    impl.storeRemembered(storedDismiss)
                }
                Dialogs.alert(
                    storedDismiss as Lambda0, DialogSlots.buttonSlot, null, null, DialogSlots.headerSlot,
                    ComposableLambdas.lambdaOf(-764752643, ConfigDialogBody(context, readerConfig, showConfigDialog, 2), impl),
                    null, 0L, 0L, 0L, 0L, null, impl, 1769526, 16284
                )
                impl.endGroup(false)
            } else {
                impl.beginReplaceGroup(-558745101)
                impl.endGroup(false)
            }
            ScaffoldHost.layout(
                null, ComposableLambdas.lambdaOf(135429907, TopBarContent(onBack, 2), impl), null, null, null, 0, 0L, 0L, null,
                ComposableLambdas.lambdaOf(
                    1300514014,
                    SettingsContent(
                        preferences, context, showHelpDialog, showActionDialog, showSecondaryActions, scope, showStatsDialog,
                        showInfoDialog, showAboutDialog, showOptionsMenu, showActionSheet, showChoiceDialog,
                        showPickerDialog, showNoticeDialog
                    ),
                    impl
                ),
                impl, 805306416, 509
            )
            if (showActionSheet.getValue() as Boolean) {
                impl.beginReplaceGroup(-538496397)
                var storedDismiss = impl.remembered()
                if (storedDismiss === empty) {
                    storedDismiss = StateSetter(showActionSheet, 27)
                    impl.storeRemembered(storedDismiss)
                }
                val onDismiss = storedDismiss as Lambda0
                // True only when the caller passed a different onAction, so the adapter is rebuilt
                // to wrap the new one.
                val actionChanged = (dirty and 0x70) == 32
                var storedCallback = impl.remembered()
                if (actionChanged || storedCallback === empty) {
                    storedCallback = CallbackAdapter(onAction, 2)
                    impl.storeRemembered(storedCallback)
                }
                ActionSheet.show(onDismiss, storedCallback as Lambda2, impl, 6)
                impl.endGroup(false)
            } else {
                impl.beginReplaceGroup(-538281133)
                impl.endGroup(false)
            }
            if (showOptionsMenu.getValue() as Boolean) {
                impl.beginReplaceGroup(-538242228)
                var storedDismiss = impl.remembered()
                if (storedDismiss === empty) {
                    storedDismiss = StateSetter(showOptionsMenu, 28)
                    impl.storeRemembered(storedDismiss)
                }
                val onDismiss = storedDismiss as Lambda0
                var storedOpenOption = impl.remembered()
                if (storedOpenOption === empty) {
                    storedOpenOption = FlagSetter(showOptionDialog, 13)
                    impl.storeRemembered(storedOpenOption)
                }
                val openOption = storedOpenOption as Lambda0
                var storedOpenConfirm = impl.remembered()
                if (storedOpenConfirm === empty) {
                    storedOpenConfirm = StateSetter(showConfirmDialog, 13)
                    impl.storeRemembered(storedOpenConfirm)
                }
                val openConfirm = storedOpenConfirm as Lambda0
                var storedOpenDetail = impl.remembered()
                if (storedOpenDetail === empty) {
                    storedOpenDetail = StateSetter(showDetailDialog, 14)
                    impl.storeRemembered(storedOpenDetail)
                }
                OptionsMenu.show(onDismiss, openOption, openConfirm, storedOpenDetail as Lambda0, impl, 3510)
                impl.endGroup(false)
            } else {
                impl.beginReplaceGroup(-537989485)
                impl.endGroup(false)
            }
            if (showConfirmDialog.getValue() as Boolean) {
                impl.beginReplaceGroup(-537958857)
                var storedDismiss = impl.remembered()
                if (storedDismiss === empty) {
                    // Dismissing the confirm dialog works with the options menu flag as well as
                    // its own.
                    storedDismiss = PairDismiss(showConfirmDialog, showOptionsMenu, 25)
                    impl.storeRemembered(storedDismiss)
                }
                ConfirmDialog.show(storedDismiss as Lambda0, impl, 6)
                impl.endGroup(false)
            } else {
                impl.beginReplaceGroup(-537839693)
                impl.endGroup(false)
            }
            if (showOptionDialog.getValue() as Boolean) {
                impl.beginReplaceGroup(-537816970)
                var storedDismiss = impl.remembered()
                if (storedDismiss === empty) {
                    storedDismiss = StateSetter(showOptionDialog, 15)
                    impl.storeRemembered(storedDismiss)
                }
                FlowUi.optionDialog(storedDismiss as Lambda0, impl, 6)
                impl.endGroup(false)
            } else {
                impl.beginReplaceGroup(-537758349)
                impl.endGroup(false)
            }
            if (showDetailDialog.getValue() as Boolean) {
                impl.beginReplaceGroup(-537732216)
                var storedDismiss = impl.remembered()
                if (storedDismiss === empty) {
                    storedDismiss = StateSetter(showDetailDialog, 16)
                    impl.storeRemembered(storedDismiss)
                }
                ComposableLambdas.detailDialog(storedDismiss as Lambda0, impl, 6)
                impl.endGroup(false)
            } else {
                impl.beginReplaceGroup(-537660141)
                impl.endGroup(false)
            }
            if (showHelpDialog.getValue() as Boolean) {
                impl.beginReplaceGroup(-537624770)
                // This dialog's flag is a saved state that can be a new object after restore, so
                // the dismiss setter is rebuilt when that object changes.
                val stateChanged = impl.valueChanged(showHelpDialog)
                var storedDismiss = impl.remembered()
                if (stateChanged || storedDismiss === empty) {
                    storedDismiss = StateSetter(showHelpDialog, 17)
                    impl.storeRemembered(storedDismiss)
                }
                HelpDialog.show(storedDismiss as Lambda0, impl, 0)
                impl.endGroup(false)
            } else {
                impl.beginReplaceGroup(-537543085)
                impl.endGroup(false)
            }
            if (showInfoDialog.getValue() as Boolean) {
                impl.beginReplaceGroup(-537515092)
                var storedDismiss = impl.remembered()
                if (storedDismiss === empty) {
                    storedDismiss = StateSetter(showInfoDialog, 18)
                    impl.storeRemembered(storedDismiss)
                }
                CommonUi.infoDialog(storedDismiss as Lambda0, impl, 6)
                impl.endGroup(false)
            } else {
                impl.beginReplaceGroup(-537446861)
                impl.endGroup(false)
            }
            if (showStatsDialog.getValue() as Boolean) {
                impl.beginReplaceGroup(-537417814)
                var storedDismiss = impl.remembered()
                if (storedDismiss === empty) {
                    storedDismiss = StateSetter(showStatsDialog, 19)
                    impl.storeRemembered(storedDismiss)
                }
                StatsDialog.show(storedDismiss as Lambda0, impl, 6)
                impl.endGroup(false)
            } else {
                impl.beginReplaceGroup(-537347661)
                impl.endGroup(false)
            }
            if (showActionDialog.getValue() as Boolean) {
                impl.beginReplaceGroup(-537317901)
                val stateChanged = impl.valueChanged(showActionDialog)
                var storedDismiss = impl.remembered()
                if (stateChanged || storedDismiss === empty) {
                    storedDismiss = StateSetter(showActionDialog, 20)
                    impl.storeRemembered(storedDismiss)
                }
                val onDismiss = storedDismiss as Lambda0
                val actionChanged = (dirty and 0x70) == 32
                var storedCallback = impl.remembered()
                if (actionChanged || storedCallback === empty) {
                    storedCallback = CallbackAdapter(onAction, 0)
                    impl.storeRemembered(storedCallback)
                }
                CommonUi.actionDialog(onDismiss, storedCallback as Lambda2, impl, 0)
                impl.endGroup(false)
            } else {
                impl.beginReplaceGroup(-537164141)
                impl.endGroup(false)
            }
            if (showSecondaryActions.getValue() as Boolean) {
                impl.beginReplaceGroup(-537131126)
                val stateChanged = impl.valueChanged(showSecondaryActions)
                var storedDismiss = impl.remembered()
                if (stateChanged || storedDismiss === empty) {
                    storedDismiss = StateSetter(showSecondaryActions, 21)
                    impl.storeRemembered(storedDismiss)
                }
                val onDismiss = storedDismiss as Lambda0
                val actionChanged = (dirty and 0x70) == 32
                var storedCallback = impl.remembered()
                if (actionChanged || storedCallback === empty) {
                    storedCallback = CallbackAdapter(onAction, 1)
                    impl.storeRemembered(storedCallback)
                }
                SecondaryActions.show(onDismiss, storedCallback as Lambda2, impl, 0)
                impl.endGroup(false)
            } else {
                impl.beginReplaceGroup(-536968717)
                impl.endGroup(false)
            }
            if (showChoiceDialog.getValue() as Boolean) {
                impl.beginReplaceGroup(-536936942)
                var storedDismiss = impl.remembered()
                if (storedDismiss === empty) {
                    storedDismiss = StateSetter(showChoiceDialog, 22)
                    impl.storeRemembered(storedDismiss)
                }
                val onDismiss = storedDismiss as Lambda0
                val actionChanged = (dirty and 0x70) == 32
                var storedCallback = impl.remembered()
                if (actionChanged || storedCallback === empty) {
                    storedCallback = SingleArgAdapter(onAction, 1)
                    impl.storeRemembered(storedCallback)
                }
                ChoiceDialog.show(onDismiss, storedCallback as Lambda1, impl, 6)
                impl.endGroup(false)
            } else {
                impl.beginReplaceGroup(-536782221)
                impl.endGroup(false)
            }
            if (showPickerDialog.getValue() as Boolean) {
                impl.beginReplaceGroup(-536751531)
                var storedDismiss = impl.remembered()
                if (storedDismiss === empty) {
                    storedDismiss = StateSetter(showPickerDialog, 23)
                    impl.storeRemembered(storedDismiss)
                }
                val onDismiss = storedDismiss as Lambda0
                val actionChanged = (dirty and 0x70) == 32
                var storedCallback = impl.remembered()
                if (actionChanged || storedCallback === empty) {
                    storedCallback = SingleArgAdapter(onAction, 2)
                    impl.storeRemembered(storedCallback)
                }
                States.pickerDialog(onDismiss, storedCallback as Lambda1, impl, 6)
                impl.endGroup(false)
            } else {
                impl.beginReplaceGroup(-536599693)
                impl.endGroup(false)
            }
            if (showNoticeDialog.getValue() as Boolean) {
                impl.beginReplaceGroup(-536570646)
                var storedDismiss = impl.remembered()
                if (storedDismiss === empty) {
                    storedDismiss = StateSetter(showNoticeDialog, 24)
                    impl.storeRemembered(storedDismiss)
                }
                NoticeDialog.show(storedDismiss as Lambda0, impl, 6)
                impl.endGroup(false)
            } else {
                impl.beginReplaceGroup(-536500493)
                impl.endGroup(false)
            }
            if (showAboutDialog.getValue() as Boolean) {
                impl.beginReplaceGroup(-1541326301)
                var storedDismiss = impl.remembered()
                if (storedDismiss === empty) {
                    storedDismiss = StateSetter(showAboutDialog, 25)
                    impl.storeRemembered(storedDismiss)
                }
                AboutDialog.show(storedDismiss as Lambda0, impl, 6)
            } else {
                impl.beginReplaceGroup(-536425101)
            }
            // Unlike the other dialogs, both branches here share a single endGroup, so each branch
            // has to open exactly one group.
            impl.endGroup(false)
        } else {
            impl.skipGroup()
        }
        val scope = impl.closeRestartGroup()
        if (scope != null) {
            // Recomposes this screen later with the same callbacks and the original change flags.
            scope.updateBlock = ScreenRestart(onBack, onAction, changed, 22)
        }
    }
}
