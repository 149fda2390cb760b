/*
 * Serves a fixed set of HTML pages and a PNG from a local HTTP server for the older screens'
 * tests, and points those screens at it through system properties. The constructor builds every
 * page around the server's port, starts the server and sets the properties, so a test creates a
 * site before launching anything and closes it afterwards. The static helpers run the main looper
 * until a condition holds, lay out lists and tap their first rows, which lets tests move through
 * screens whose data arrive from background work.
 */
package com.dorvatix.View;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * A small site on this machine for the older screens' tests: the pages their scrapers read, the
 * Firebase stand-in's values pointing at it, and, as HTTP proxy, the answer to the connectivity
 * probe.
 */
public class OldAppSite implements AutoCloseable {
    public final String base;
    public int probeStatus = 200;
    final HttpServer server;
    /**
     * Page bodies are keyed by path plus "?" and the raw query, the same key the handler builds,
     * and are wrapped in html and body tags when sent.
     */
    final Map<String, String> pages = new HashMap<>();

    public OldAppSite() throws IOException {
        // Port 0 lets the system choose a free port, which is read back on the next line.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        int port = server.getAddress().getPort();
        base = "http://127.0.0.1:" + port;
        // This one entry, the title One at /title/one with cover, genre, status and latest
        // chapter, is reused by every list page.
        String entry = "<div class='entry'><a href='" + base + "/title/one' title='One'><img src='" + base + "/img/1.png'></a>"
                + "<div class='content'><div class='genre'>Action</div><div class='status'>Ongoing</div><a class='chap'>Chapter 2</a></div></div>";
        String grid = "<div class='comics-grid'>" + entry + "</div>";
        // The home page holds the slider, the popular and latest lists, the genre menu and the top
        // list, one entry each.
        pages.put("/", "<div class='slides'><a class='entry' href='" + base + "/title/one' title='One'><img src='" + base + "/img/1.png'></a></div>"
                + "<div class='comics-flex style-1'><div class='entry vertical'><a class='thumb' href='" + base + "/title/one' title='One'><img src='" + base + "/img/1.png'></a><a class='chap'>Chapter 2</a></div></div>"
                + "<div class='comics-flex style-2'><div class='entry horizontal'><a class='thumb' href='" + base + "/title/one' title='One'><img src='" + base + "/img/1.png'></a><div class='content'>Chapter 2</div></div></div>"
                + "<ul><li class='menu-item menu-item-type-custom menu-item-has-children menu-item-object-custom menu-item-3'><ul class='sub-menu'><li><a href='/genre/action/'>Action</a></li></ul></li></ul>"
                + "<div class='top-wrapper'><div class='entry'><div class='long'><a href='" + base + "/title/one' title='One'><div class='thumb'><img src='" + base + "/img/1.png'></div></a>"
                + "<div class='content'><a class='chap'>Chapter 2</a><div class='genre'>Action</div></div></div></div></div>");
        for (String list : new String[]{"/genre/full-color/", "/latest-update/", "/completed/", "/genre/action/"}) {
            // Each list page links to a next page, and the page-1/ entry holds the grid with no
            // pagination.
            pages.put(list, grid + "<div class='pagination'><a class='next page-numbers' href='" + base + list + "page-1'>1</a></div>");
            pages.put(list + "page-1/", grid);
        }
        pages.put("/?s=one", grid);
        // The title page lists Chapter 2 before Chapter 1, so tests find Chapter 2 in row 0 and
        // Chapter 1 in row 1.
        pages.put("/title/one", "<div class='genre'>Action</div><div class='status'>Ongoing</div><ul class='chapter-list'>"
                + "<li><a href='" + base + "/title/one/chapter-2'>Chapter 2</a><span class='date'>2024-01-02</span></li>"
                + "<li><a href='" + base + "/title/one/chapter-1'>Chapter 1</a><span class='date'>2024-01-01</span></li></ul>");
        for (String chap : new String[]{"/title/one/chapter-1", "/title/one/chapter-2"}) {
            // Both chapter pages hold the same two pictures.
            pages.put(chap, "<div class='chapter-content-inner text-center'><p><img src='" + base + "/img/1.png'></p><p><img src='" + base + "/img/2.png'></p></div>");
        }
        server.createContext("/", exchange -> {
            // With the proxy properties set, requests for any host arrive here: the probe is
            // recognised by its Host header and every other request by its path, for example
            // /img/2.png returns the PNG and an unknown path gets an empty 404.
            String host = exchange.getRequestHeaders().getFirst("Host");
            String query = exchange.getRequestURI().getRawQuery();
            String path = exchange.getRequestURI().getPath() + (query == null ? "" : "?" + query);
            byte[] body = new byte[0];
            int status = 404;
            if (host != null && host.startsWith("www.google.com")) {
                status = probeStatus;
            } else if (path.startsWith("/img/")) {
                status = 200;
                body = png();
            } else if (pages.containsKey(path)) {
                status = 200;
                body = ("<html><body>" + pages.get(path) + "</body></html>").getBytes("UTF-8");
            }
            // A length of -1 tells HttpServer that no body follows, which covers the empty 404 and
            // probe replies; writing the empty array then sends nothing.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // http.proxyHost and http.proxyPort send the process's plain HTTP connections through this
        // server, the probe included.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        // The app reads these properties for its config values; firebase.lt becomes the stored
        // link and firebase.lpkn the package value, as MainActivityTest checks.
        System.setProperty("firebase.cn", "1");
        System.setProperty("firebase.lt", base);
        System.setProperty("firebase.lpkn", "com.dorvatix");
        // KiemTraDownload is a static field that outlives each test.
        MainActivity.KiemTraDownload = 0;
        // Android installs the provider that gives Picasso its context; Robolectric does not.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    public static byte[] png() throws IOException {
        // A 4 by 6 RGB image left at its default black pixels and encoded as PNG becomes the body
        // for every /img/ path.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(4, 6, java.awt.image.BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Starts the launch screen and waits until its checks have passed and the tabs are up. */
    public MainActivity launch() {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Returns once the viewpager has an adapter, which the tests treat as the tabs being up.
        waitFor(() -> activity.viewpager.getAdapter() != null);
        return activity;
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // The condition is checked before any wait, so one already true returns at once; otherwise
        // each round advances the main looper by 20 ms and sleeps 10 ms so background threads can
        // progress, failing after ten seconds.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the list under root with this id has rows, and lays them out. */
    public static RecyclerView filled(View root, int id) {
        final RecyclerView list = root.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Measuring and laying out at 1000 by 3000 makes the list create its row views for
        // getChildAt; a missing id would fail inside the wait with a NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /** Taps the view with this id in the list's first row and returns the activity it starts. */
    public static Intent clickFirst(RecyclerView list, int id) {
        // Row 0 must already be laid out, as filled does; the result is null when the tap starts
        // nothing.
        list.getChildAt(0).findViewById(id).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Override
    public void close() {
        // Clears every property the constructor set, including a firebase.lt that a test overrode.
        server.stop(0);
        for (String key : new String[]{"http.proxyHost", "http.proxyPort", "firebase.cn", "firebase.lt", "firebase.lpkn"}) {
            System.clearProperty(key);
        }
    }
}
