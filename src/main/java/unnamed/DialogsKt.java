package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * AlertDialog as the WebDAV browser's Java code calls it (the dismiss action, confirm button,
 * modifier, dismiss button, title and text, then shape, colours and properties, which keep their
 * defaults), and the fixed titles and texts of its dialogs.
 */
public final class DialogsKt {
    private DialogsKt() {
    }

    /** Title of the confirmation of a download over 128 MiB. */
    public static final WebDavDialogContent downloadDialogTitle = new WebDavDialogContent((byte) 17);
    /** Title and text of the dialog asking for a download folder first. */
    public static final WebDavDialogContent permissionDialogTitle = new WebDavDialogContent((byte) 25);
    public static final WebDavDialogContent permissionDialogText = new WebDavDialogContent((byte) 26);
    /** Text of the new folder dialog. */
    public static final Function2 createFolderDialogText = WebDavBrowseCallsKt.getCreateFolderText();

    public static void alertDialog(Function0 onDismissRequest, Function2 confirmButton, Object modifier, Function2 dismissButton, Function2 title, Function2 text, Object shape, long containerColor, long iconColor, long titleColor, long textColor, Object properties, Composer composer, int changed, int mask) {
        WebDavBrowseCallsKt.BrowseAlertDialog(onDismissRequest, confirmButton, dismissButton, title, text, composer, 0);
    }
}
