/*
 * Helpers shared by the Robolectric tests. They pause the executor behind the app's AsyncTasks, so
 * a test can check a screen before and after responses arrive. They also read or replace what a
 * list's rows show, and run a local HTTP server that answers fixed bodies and records what it got.
 * holdRequests must run before the code that starts the tasks, and finishRequests after it,
 * because the latter drains the executor the former installed.
 */
package all.messenger.video;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import all.messenger.video.holders.AdViewHolder;
import all.messenger.video.holders.ButtonViewHolder;
import all.messenger.video.holders.UnitViewHolder;
import all.messenger.video.universalRecycler.UniversalRecyclerView;
import all.messenger.video.util.StringUtils;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bubble.shooter.games.allinone.R;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public final class TestSupport {
    /** Holds the app's requests (ApiRequestTask) until {@link #finishRequests} runs them. */
    public static void holdRequests() {
        // A fresh executor on each call, so tasks held in an earlier hold are not run again by the
        // next finishRequests.
        requests = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(requests);
    }

    /** Runs the held requests and delivers their results on the main thread. */
    public static void finishRequests() {
        // runAll runs the tasks' background work on this thread. The idle then runs the result
        // callbacks they posted to the paused main looper.
        requests.runAll();
        shadowOf(getMainLooper()).idle();
    }

    private static PausedExecutorService requests;

    /** What each shown row of the list reads: an app's name, a unit's header, a button's text, "ad". */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Only children currently attached, that is laid out on screen, are read, so rows scrolled
        // out of view are missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            View row = holder.itemView;
            // The kind is picked by holder class. Any holder that is not an ad, unit or button row
            // is read as an app row, so its layout needs unit_app_name, or text throws.
            rows.add(holder instanceof AdViewHolder ? "ad"
                    : holder instanceof UnitViewHolder ? text(row, R.id.header_rv)
                    : holder instanceof ButtonViewHolder ? text(row, R.id.unit_button)
                    : text(row, R.id.unit_app_name));
        }
        return rows;
    }

    /** Hands the list these rows, given as a JSON array, and lays them out. */
    public static void setRows(UniversalRecyclerView list, String rows) throws JSONException {
        // setItems gets the rows as a list of JSONObjects. The idle lets the layout that follows
        // on the paused main looper run, so rows can be read right after.
        list.setItems(StringUtils.toJsonObjectList(new JSONArray(rows)));
        shadowOf(getMainLooper()).idle();
    }

    public static String text(View view, int id) {
        // Throws ClassCastException if the view with that id is not a TextView, and
        // NullPointerException if there is none.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** An HTTP server on 127.0.0.1 that stands for the APIs: each path answers its body. */
    public static class Server implements AutoCloseable {
        /** Each request that arrived, as "URI BODY". */
        public final List<String> requests = new CopyOnWriteArrayList<>();
        private final HttpServer server;

        public Server(String... pathsAndBodies) throws IOException {
            // Port 0 lets the OS pick a free port, which url reads back. The second 0 asks for the
            // default backlog.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            // Arguments come in pairs, path then body: ("/a", "x", "/b", "y") makes two contexts.
            // An odd count makes pathsAndBodies[i + 1] throw. HttpServer matches a context by path
            // prefix, so "/api" also answers "/api?q=1".
            for (int i = 0; i < pathsAndBodies.length; i += 2) {
                byte[] body = pathsAndBodies[i + 1].getBytes(UTF_8);
                server.createContext(pathsAndBodies[i], exchange -> {
                    // The request body is read before answering. A GET has an empty body, so it is
                    // recorded as "URI " with a trailing space.
                    requests.add(exchange.getRequestURI() + " " + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
                    // The length is fixed in the headers, so exactly body.length bytes must
                    // follow.
                    exchange.sendResponseHeaders(200, body.length);
                    exchange.getResponseBody().write(body);
                    exchange.close();
                });
            }
            server.start();
        }

        public String url(String path) {
            return "http://127.0.0.1:" + server.getAddress().getPort() + path;
        }

        @Override
        public void close() {
            // A delay of 0 stops at once, without waiting for open exchanges.
            server.stop(0);
        }
    }
}
