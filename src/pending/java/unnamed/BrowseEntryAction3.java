package unnamed;

import com.sydedex.elroro.library.BrowseEntryRemote;

/**
 * Action that copies the entry's name and the given text into two states, then shows the target
 * dialog or sheet.
 */
public final class BrowseEntryAction3 implements Action {
    public final byte mode;
    public final BrowseEntryRemote entry;
    public final String text;
    public final pe3 nameState;
    public final pe3 valueState;
    public final pe3 doneState;

    /**
     * The mode picks the target. Values 0 and 1 show the dialog, and 2 or any other value shows
     * the sheet.
     */
    public BrowseEntryAction3(BrowseEntryRemote entry, String text, pe3 nameState, pe3 valueState, pe3 doneState, byte mode) {
        this.mode = mode;
        this.entry = entry;
        this.text = text;
        this.nameState = nameState;
        this.valueState = valueState;
        this.doneState = doneState;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        e96 unit = e96.a;
        pe3 doneState = this.doneState;
        String text = this.text;
        pe3 valueState = this.valueState;
        BrowseEntryRemote entry = this.entry;
        pe3 nameState = this.nameState;
        // Each branch writes name and value before making it visible, so the view never appears
        // with stale fields.
        switch (mode) {
            case 0:
                nameState.setValue(entry.getName());
                valueState.setValue(text);
                BrowseRemoteDialog.setVisible(doneState, true);
                return unit;
            case 1:
                nameState.setValue(entry.getName());
                valueState.setValue(text);
                BrowseRemoteDialog.setVisible(doneState, true);
                return unit;
            case 2:
                nameState.setValue(entry.getName());
                valueState.setValue(text);
                BrowseRemoteSheet.setVisible(doneState, true);
                return unit;
            // Any mode other than 0 to 2 falls through to the sheet.
            default:
                nameState.setValue(entry.getName());
                valueState.setValue(text);
                BrowseRemoteSheet.setVisible(doneState, true);
                return unit;
        }
    }
}
