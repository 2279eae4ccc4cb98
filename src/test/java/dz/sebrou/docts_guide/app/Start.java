/*
 * Starts the stub server and launches RightDrawerSample against it. After background work and two
 * seconds of main-looper time, it prints the action bar title, the drawer entries and the list
 * rows, then saves a PNG of the window. Native graphics mode and the fixed w360dp-h640dp-xhdpi
 * qualifiers give the decor view real pixels and a set size to draw. The server process is
 * destroyed when the run ends.
 */
package dz.sebrou.docts_guide.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): opens the launcher RightDrawerSample under Robolectric with the
 * stubs/ server running, prints what the screen shows and saves a picture of it to
 * target/start.png. Not a test: surefire runs it only when named, with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        int port = TestSupport.freePort();
        Process server = TestSupport.startServer(port, "stubs/doctors_server.tsv");
        try {
            RightDrawerSample activity = TestSupport.launch(new Intent(), TestSupport.serverUrl(port));
            TestSupport.backgroundDone();
            // Advancing the main looper by two seconds lets delayed UI work run before the screen
            // is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

            System.out.println("== RightDrawerSample, server at " + TestSupport.serverUrl(port));
            System.out.println("Action bar title: " + activity.getSupportActionBar().getTitle());
            System.out.println("Drawer (" + activity.mAdapter.getCount() + " specialities, drawer "
                    + (activity.mMenuDrawer.isMenuVisible() ? "open" : "closed") + "):");
            for (int i = 0; i < activity.mAdapter.getCount(); i++) {
                // The active speciality at mActivePosition is marked with an asterisk.
                System.out.println("  " + (i == activity.mActivePosition ? "* " : "  ") + activity.mAdapter.getItem(i).mTitle);
            }
            ListView list = TestSupport.list(activity);
            System.out.println("List (" + list.getAdapter().getCount() + " rows):");
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Each row is inflated fresh with the list as parent. Newlines in the wilaya label
                // are replaced so every row prints on one line.
                View row = list.getAdapter().getView(i, null, list);
                System.out.println("  " + ((TextView) row.findViewById(R.id.name_doct)).getText().toString().trim()
                        + " | " + ((TextView) row.findViewById(R.id.wilaya_doc)).getText().toString().replace('\n', ' '));
            }

            View decor = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size and decor.draw renders the whole
            // window into it. PNG is lossless, so the quality value of 100 does not change the
            // output.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/start.png (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        } finally {
            // The server is destroyed in finally, so it is stopped even if printing or saving the
            // picture throws.
            server.destroy();
        }
    }
}
