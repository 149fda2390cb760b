package unnamed;

import android.content.Context;

import com.dorvatix.wifitransfer.WifiTransferService;

import io.ktor.server.routing.Route;
import io.ktor.server.routing.Routing;
import io.ktor.server.routing.RoutingBuilderKt;

/**
 * Builds the transfer server routes. Constructor order selects the role: classId 0 registers the
 * root pages, and classId 1 registers the /api subroutes.
 */
public final class WifiTransferRouting implements Function1 {
    public final byte classId;
    public final Context context;
    public final TransferSession session;
    public final WifiTransferService service;

    public WifiTransferRouting(Context context, WifiTransferService wifiTransferService, TransferSession transferSession) {
        // This constructor takes its context first and produces the root-level router.
        this.classId = 0;
        this.context = context;
        this.service = wifiTransferService;
        this.session = transferSession;
    }

    public WifiTransferRouting(WifiTransferService wifiTransferService, TransferSession transferSession, Context context) {
        // This constructor takes the service first and produces the nested router for /api.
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
        TransferSession transferSession = this.session;
        WifiTransferService wifiTransferService = this.service;
        switch (b) {
            case 0:
                Routing routing = (Routing) obj;
                RoutingBuilderKt.get(routing, "/", new ServeIndexPageHandler(context, null));
                RoutingBuilderKt.get(routing, "/assets/style.css", new StyleCssRoute(context, null));
                RoutingBuilderKt.get(routing, "/assets/script.js", new ScriptJsRoute(context, null));
                RoutingBuilderKt.get(routing, "/icon", new IconRoute(context, null));
                RoutingBuilderKt.get(routing, "/donation-qr", new DonationQrHandler(context, null));
                // The /api block reuses this class with classId 1. That registers /api/files,
                // /api/download/{name}, /api/upload and /api/delete.
                RoutingBuilderKt.route(routing, "/api", new WifiTransferRouting(wifiTransferService, transferSession, context));
                return unit;
            default:
                RoutingBuilderKt.get((Route) obj, "/files", new FileListRoute(wifiTransferService, transferSession, null));
                // The file name comes from the {name} path parameter.
                RoutingBuilderKt.get((Route) obj, "/download/{name}", new RoutingFileHandler(null, transferSession, context, wifiTransferService));
                RoutingBuilderKt.post((Route) obj, "/upload", new UploadRouteCoroutine(wifiTransferService, transferSession, null));
                RoutingBuilderKt.post((Route) obj, "/delete", new MangaImportCoroutine(wifiTransferService, transferSession, null, (byte) 9));
                return unit;
        }
    }
}
