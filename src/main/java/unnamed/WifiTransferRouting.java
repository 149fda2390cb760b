/*
 * Registers the routes of a local Wi-Fi file transfer web server on a Ktor routing tree. An
 * instance with classId 0, invoked on the root Routing, adds GET handlers for the index page, its
 * style sheet, script, icon and QR image, then nests an /api route whose body is a second instance
 * with classId 1. That instance, invoked on the /api Route, adds file listing, download by name,
 * upload and delete endpoints, all sharing one service, transfer folder and context.
 */
package unnamed;

import android.content.Context;

import androidx.documentfile.provider.DocumentFile;

import com.dorvatix.wifitransfer.WifiTransferService;

import io.ktor.server.routing.Route;
import io.ktor.server.routing.Routing;
import io.ktor.server.routing.RoutingBuilderKt;
import io.ktor.server.routing.RoutingContext;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WifiTransferRouting implements Function1 {
    public final byte classId;
    public final Context context;
    public final DocumentFile session;
    public final WifiTransferService service;

    /**
     * The two constructors differ only in parameter order, and the order picks the classId: this
     * one gives 0, the root routes.
     */
    public WifiTransferRouting(Context context, WifiTransferService wifiTransferService, DocumentFile transferSession) {
        this.classId = 0;
        this.context = context;
        this.service = wifiTransferService;
        this.session = transferSession;
    }

    /**
     * This order gives classId 1, the /api sub-routes, and is used by the classId 0 branch below.
     */
    public WifiTransferRouting(WifiTransferService wifiTransferService, DocumentFile transferSession, Context context) {
        this.classId = 1;
        this.service = wifiTransferService;
        this.session = transferSession;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.classId;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        DocumentFile transferSession = this.session;
        WifiTransferService wifiTransferService = this.service;
        switch (b) {
            case 0:
                Routing routing = (Routing) obj;
                RoutingBuilderKt.get(routing, "/", handler((call, cont) -> new ServeIndexPageHandler(context).handle(call, cont)));
                RoutingBuilderKt.get(routing, "/assets/style.css", handler((call, cont) -> StyleCssRouteKt.StyleCssRoute(call, context, cont)));
                RoutingBuilderKt.get(routing, "/assets/script.js", new ScriptJsRoute(context));
                RoutingBuilderKt.get(routing, "/icon", new IconRoute(context));
                RoutingBuilderKt.get(routing, "/donation-qr", new DonationQrHandler(context));
                // Ktor runs this nested builder on the /api Route, so the paths registered below
                // become /api/files, /api/download/{name}, /api/upload and /api/delete.
                RoutingBuilderKt.route(routing, "/api", new WifiTransferRouting(wifiTransferService, transferSession, context));
                return unit;
            default:
                RoutingBuilderKt.get((Route) obj, "/files", new FileListRoute(wifiTransferService, transferSession));
                // A new RoutingFileHandler is built for each download request; {name} is a path
                // parameter taken from the URL.
                RoutingBuilderKt.get((Route) obj, "/download/{name}", handler((call, cont) -> new RoutingFileHandler(wifiTransferService, transferSession, context).invoke(call, cont)));
                RoutingBuilderKt.post((Route) obj, "/upload", new UploadRouteCoroutine(wifiTransferService, transferSession));
                RoutingBuilderKt.post((Route) obj, "/delete", handler((call, cont) -> new MangaImportCoroutine().handleDelete(call, transferSession, cont)));
                return unit;
        }
    }

    /** A route body: the suspend call of a handler, given the request and its continuation. */
    private static Function2<RoutingContext, Continuation<? super Unit>, Object> handler(
            Function2<RoutingContext, Continuation<? super Unit>, Object> body) {
        // Returns the lambda unchanged; the call only fixes its type so Java infers the handler
        // signature that get and post expect.
        return body;
    }
}
