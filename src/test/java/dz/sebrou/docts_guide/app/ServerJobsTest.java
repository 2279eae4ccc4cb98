/*
 * Robolectric tests of the launcher RightDrawerSample against a local stub server, which is
 * started once for the class from a data file and stopped after all tests. The version check is
 * run with a newer version served, with the shared server, and with a port nothing listens on. The
 * load-new flow taps a wilaya row and then the last row, waits for either a new adapter or a
 * toast, and follows a server doctor into its detail screen, dial intent and edit screen.
 * chooseSpeciality, loadNew and text are package-visible so other tests can reuse them.
 */
package dz.sebrou.docts_guide.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.androidtutorialpoint.googlemapsnearbyplaces.Add_doctors;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The launcher against the stubs/ server: the version check and "load new". */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {

    /**
     * The shared server serves this file, and its contents decide the doctors, numbers and
     * addresses asserted below.
     */
    static final String DATA = "stubs/doctors_server.tsv";

    /**
     * Static because one server process is shared by every test in the class, with url pointing at
     * it.
     */
    private static Process server;
    private static String url;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server and url are built from the same free port.
        int port = TestSupport.freePort();
        server = TestSupport.startServer(port, DATA);
        url = TestSupport.serverUrl(port);
    }

    @AfterClass
    public static void stopServer() {
        // server is null if startServer failed before the process existed, so destroy is skipped.
        if (server != null) {
            server.destroy();
        }
    }

    // ---- helpers shared with AddDoctorsTest ----

    /** Taps a speciality in the drawer, as a user would. */
    static void chooseSpeciality(RightDrawerSample activity, int drawerPosition) {
        TestSupport.click(TestSupport.drawerList(activity), drawerPosition);
    }

    /**
     * As a user: taps the wilaya row, then the last row "load new", and waits for the answer (a
     * new list or a toast).
     */
    static void loadNew(RightDrawerSample activity, int wilaya) {
        ListView list = TestSupport.list(activity);
        // The row is found by wilaya number through item_num_wilaya, so the tap hits whichever row
        // holds that wilaya.
        TestSupport.click(list, activity.item_num_wilaya.indexOf(wilaya));
        // The last row must be the load-new entry before it is tapped, so a wrong list fails here
        // rather than at the wait.
        assertEquals(" تحميل معلومات جديدة",
                TestSupport.rowTexts(list, R.id.name_doct).get(list.getAdapter().getCount() - 1));
        TestSupport.click(list, list.getAdapter().getCount() - 1);
        // Waits for either outcome: the list switching to CustomListAdapterweb on success, or a
        // toast for nothing new or no connection.
        TestSupport.waitUntil(() -> list.getAdapter() instanceof CustomListAdapterweb
                || ShadowToast.getTextOfLatestToast() != null);
    }

    // ---- version check ----

    @Test
    public void newerVersionOnServerShowsUpdateDialog() throws Exception {
        // A temporary file serving only a version line goes to a second server on its own port,
        // leaving the shared server's data untouched.
        File data = File.createTempFile("version93", ".tsv");
        Files.write(data.toPath(), "version\t93\n".getBytes(StandardCharsets.UTF_8));
        int port = TestSupport.freePort();
        Process newer = TestSupport.startServer(port, data.getPath());
        try {
            // The launcher is pointed at the second server, and the dialog appears asynchronously,
            // hence the wait.
            TestSupport.launch(new Intent(), TestSupport.serverUrl(port));
            TestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals("تحديث جديد على بلاي ستور", shadowOf(dialog).getMessage().toString());
        } finally {
            newer.destroy();
            data.delete();
        }
    }

    @Test
    public void sameVersionShowsNoDialog() {
        TestSupport.launch(new Intent(), url);
        // The check comes after backgroundDone so that the background version request has had its
        // chance to show a dialog.
        TestSupport.backgroundDone();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void serverDownShowsNoDialog() throws Exception {
        // Nothing listens on the freshly chosen port, so the connection fails. The launcher must
        // then stay silent, with no dialog and no toast.
        TestSupport.launch(new Intent(), TestSupport.serverUrl(TestSupport.freePort()));
        TestSupport.backgroundDone();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    // ---- load new ----

    @Test
    public void loadNewListsServerDoctorsAndOpensOne() {
        RightDrawerSample activity = TestSupport.launch(new Intent(), url);
        ListView list = TestSupport.list(activity);
        loadNew(activity, 16);

        assertTrue(list.getAdapter() instanceof CustomListAdapterweb);
        // Row 0 is the speciality heading and rows 1 and 2 are the server's doctors, each name
        // prefixed with a space.
        assertEquals(Arrays.asList("طب عام", " Dr. Benaissa Walid", " د. قريشي سعاد"),
                TestSupport.rowTexts(list, R.id.name_doct));
        assertEquals("الجزائر_16", TestSupport.rowTexts(list, R.id.wilaya_doc).get(1));

        // Tapping row 1 starts Newdocweb with that doctor's fields as extras, the phone included
        // as an int.
        TestSupport.click(list, 1);
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(Newdocweb.class.getName(), shown.getComponent().getClassName());
        assertEquals(6663, shown.getIntExtra("Num_doct", 0));
        assertEquals(552019384, shown.getIntExtra("Tel1_doct", 0));

        Newdocweb detail = Robolectric.buildActivity(Newdocweb.class, shown).setup().get();
        assertEquals(" Dr. Benaissa Walid", text(detail, R.id.namdoct));
        assertEquals("22 Rue Didouche Mourad, Alger\n ولاية الجزائر", text(detail, R.id.textdress));
        // The int phone 552019384 is shown as (+213) 552019384, and the second phone appears
        // without its leading zero.
        assertEquals("(+213) 552019384", text(detail, R.id.textphon1));
        assertEquals("(+213) 21648203", text(detail, R.id.textphon2));
        assertEquals("طب عام", text(detail, R.id.textsp));

        detail.findViewById(R.id.imagephon1).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        // The dial URI carries the displayed form, prefix and space included, as its
        // scheme-specific part.
        assertEquals("(+213) 552019384", dial.getData().getSchemeSpecificPart());

        detail.findViewById(R.id.btnedit).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(Add_doctors.class.getName(), edit.getComponent().getClassName());
        // The edit screen gets the doctor number under the lowercase key num_doct, unlike the
        // Num_doct key that Newdocweb reads.
        assertEquals(6663, edit.getIntExtra("num_doct", 0));

        // Opened with no extras at all, the screen keeps its layout as inflated.
        assertEquals("", text(Robolectric.buildActivity(Newdocweb.class).setup().get(), R.id.namdoct));
    }

    @Test
    public void loadNewWithNothingNewSaysSo() {
        RightDrawerSample activity = TestSupport.launch(new Intent(), url);
        // Drawer position 1 selects another speciality, for which wilaya 31 is expected to have
        // nothing new on the server.
        chooseSpeciality(activity, 1);
        loadNew(activity, 31);
        assertEquals(" لا يوجد معلومات جديدة ", ShadowToast.getTextOfLatestToast());
        // After the toast, the list keeps its local CustomListAdapter2 adapter.
        assertTrue(TestSupport.list(activity).getAdapter() instanceof CustomListAdapter2);
    }

    @Test
    public void loadNewWithServerDownSaysSo() throws Exception {
        RightDrawerSample activity = TestSupport.launch(new Intent(), TestSupport.serverUrl(TestSupport.freePort()));
        loadNew(activity, 16);
        // The port has no server, so the request fails and the connection-error toast is expected.
        assertEquals(" تعذر الإتصال بالخادم ", ShadowToast.getTextOfLatestToast());
        assertTrue(TestSupport.list(activity).getAdapter() instanceof CustomListAdapter2);
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
