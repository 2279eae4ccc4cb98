package dz.sebrou.docts_guide.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.widget.ListView;

import dz.sebrou.docts_guide.app.androidViewPagerExample.AndroidViewPagerExample;
import dz.sebrou.docts_guide.app.androidViewPagerExample.FragmentViewPager;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Shared by the tests: the stubs/ server on a free loopback port, and waiting for AsyncTasks. */
final class TestSupport {

    private TestSupport() {
    }

    static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** The server1 address of a port; with nothing listening there, the server is down. */
    static String serverUrl(int port) {
        return "http://127.0.0.1:" + port + "/user/";
    }

    /** Starts `java stubs/DoctorsServer.java PORT DATAFILE` and waits until it listens. */
    static Process startServer(int port, String dataFile) throws Exception {
        new File("target").mkdirs();
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/DoctorsServer.java", String.valueOf(port), dataFile)
                .redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.appendTo(new File("target/doctors-server.log")))
                .start();
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return process;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        process.destroy();
        throw new IllegalStateException("the doctors server did not start");
    }

    /** Runs the main looper until the condition holds; AsyncTasks work on real threads. */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until every AsyncTask started so far (they run one at a time) has delivered its result. */
    static void backgroundDone() {
        boolean[] done = {false};
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... none) {
                return null;
            }

            @Override
            protected void onPostExecute(Void none) {
                done[0] = true;
            }
        }.execute();
        waitUntil(() -> done[0]);
    }

    /** Opens the launcher as Android would, its server1 pointed at the given address. */
    static RightDrawerSample launch(Intent intent, String server) {
        ActivityController<RightDrawerSample> controller = Robolectric.buildActivity(RightDrawerSample.class, intent);
        controller.get().server1 = server;
        RightDrawerSample activity = controller.setup().get();
        waitUntil(() -> list(activity).getAdapter() != null);
        return activity;
    }

    static ListView list(android.app.Activity activity) {
        return (ListView) activity.findViewById(R.id.listView_frag);
    }

    /** The texts of a TextView in every row of a list, in order. */
    static List<String> rowTexts(ListView list, int textViewId) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            texts.add(((android.widget.TextView) row.findViewById(textViewId)).getText().toString());
        }
        return texts;
    }

    static void click(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The drawer's list of a BaseListSample screen. */
    static ListView drawerList(BaseListSample activity) {
        return (ListView) activity.mMenuDrawer.getMenuView();
    }

    /** The details pager's page of one doctor. */
    static FragmentViewPager detailsPage(AndroidViewPagerExample pager, int numDoct) {
        for (Fragment f : pager.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("num_doct") == numDoct) {
                return (FragmentViewPager) f;
            }
        }
        throw new AssertionError("no page for " + numDoct);
    }

    static MenuItem item(int id) {
        return new org.robolectric.fakes.RoboMenuItem(id);
    }
}
