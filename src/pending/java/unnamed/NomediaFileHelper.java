/*
 * Runs as a Kotlin suspend lambda: invoke builds a fresh instance through create and calls
 * invokeSuspend with Unit, which reads or writes the tree through the scanner's Context content
 * resolver and returns a Boolean. invokeSuspend has no suspension point, so the provider calls
 * block on whatever thread runs it. Exceptions from those calls are logged under the "Scanner" tag
 * and turn into false. Only a failed Result passed into invokeSuspend is rethrown.
 */
package unnamed;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

// Lambda id 0 checks the tree for a ".nomedia" file, any other id creates one.
public final class NomediaFileHelper extends SuspendLambda implements Function2 {
    public final byte lambdaId;
    public final Uri treeUri;
    public final LibraryScanner2 scanner;

    public NomediaFileHelper(byte b, Continuation continuation, LibraryScanner2 libraryScanner2, Uri uri) {
        super(2, continuation);
        this.lambdaId = b;
        this.treeUri = uri;
        this.scanner = libraryScanner2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Ignores value and copies scanner and treeUri into a new instance; any nonzero id becomes
        // 1, which still lands in the creating branch.
        switch (this.lambdaId) {
            case 0:
                return new NomediaFileHelper((byte) 0, continuation, this.scanner, this.treeUri);
            default:
                return new NomediaFileHelper((byte) 1, continuation, this.scanner, this.treeUri);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        byte lambdaId = this.lambdaId;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (lambdaId) {
            case 0:
                // Both branches are identical and always run the body on a new instance built by
                // create, so this instance only carries the captured fields.
                return ((NomediaFileHelper) create(coroutineScope, continuation)).invokeSuspend(unit);
            default:
                return ((NomediaFileHelper) create(coroutineScope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Uri uri = this.treeUri;
        LibraryScanner2 libraryScanner2 = this.scanner;
        switch (this.lambdaId) {
            case 0:
                // Rethrows the exception when result holds a failure, before any provider call is
                // made.
                kotlin.ResultKt.throwOnFailure(result);
                boolean found = false;
                try {
                    // Lists the children of the tree's root document, so only a marker directly in
                    // that folder counts.
                    Uri buildChildDocumentsUriUsingTree = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
                    Cursor query = libraryScanner2.context.getContentResolver().query(buildChildDocumentsUriUsingTree, new String[]{"_display_name"}, null, null, null);
                    // A null cursor leaves found false, the same outcome as a folder without the
                    // marker.
                    if (query != null) {
                        boolean hasNomedia = false;
                        try {
                            int columnIndex = query.getColumnIndex("_display_name");
                            while (query.moveToNext()) {
                                String string = query.getString(columnIndex);
                                // The match ignores case, and the loop stops at the first hit
                                // without reading further rows.
                                if (string != null && string.equalsIgnoreCase(".nomedia")) {
                                    hasNomedia = true;
                                    break;
                                }
                            }
                        } catch (Throwable th) {
                            // Closes the cursor while keeping the original exception before
                            // rethrowing it; the outer catch then logs any Exception, so the
                            // method returns false.
                            kotlin.io.CloseableKt.closeFinally(query, th);
                            throw th;
                        }
                        query.close();
                        found = hasNomedia;
                    }
                } catch (Exception e) {
                    StringUtils.logError("checkNomedia: ", e.getMessage(), "Scanner");
                }
                // Returns false whenever the query failed, even if a marker exists.
                return Boolean.valueOf(found);
            default:
                kotlin.ResultKt.throwOnFailure(result);
                boolean created;
                try {
                    // Creates the marker with MIME type application/octet-stream under the URI
                    // built from the tree and its root document id.
                    DocumentsContract.createDocument(libraryScanner2.context.getContentResolver(), DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri)), "application/octet-stream", ".nomedia");
                    // Set only when createDocument returns without throwing; the Uri it returns is
                    // not examined.
                    created = true;
                } catch (Exception e2) {
                    StringUtils.logError("createNomedia: ", e2.getMessage(), "Scanner");
                    created = false;
                }
                return Boolean.valueOf(created);
        }
    }
}
