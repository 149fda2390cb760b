package unnamed;

import kotlin.jvm.functions.Function2;

/** The fixed titles and texts of the WebDAV browser's dialogs. */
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
}
