/*
 * Robolectric tests that drive Add_doctors end to end. A local server process is started once for
 * the whole class. Each send is judged by its latest toast and by isFinishing. For a sent doctor,
 * the test also runs the launcher's load-new flow to see what the server now lists. send waits for
 * a toast because the post runs on an AsyncTask. Toasts are reset before loadNew so its own waits
 * start clean.
 */
package dz.sebrou.docts_guide.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.androidtutorialpoint.googlemapsnearbyplaces.Add_doctors;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The Add_doctors form against its own stubs/ server (what it adds must not reach ServerJobsTest,
 * which expects nothing new for speciality 2 in wilaya 31). It sits in this package, not in the
 * form's, because checking a sent doctor needs the launcher and TestSupport, both reachable only
 * from here; the form's package-private server1 is set by reflection.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDoctorsTest {

    /**
     * Shared by every test in the class, so doctors sent by one test stay on the server for the
     * others.
     */
    private static Process server;
    private static String url;

    @BeforeClass
    public static void startServer() throws Exception {
        // The port is found first and passed to the server, and the same port gives the URL the
        // forms post to.
        int port = TestSupport.freePort();
        server = TestSupport.startServer(port, ServerJobsTest.DATA);
        url = TestSupport.serverUrl(port);
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            // Null when startup failed before the process existed, so teardown does not throw on
            // top of that failure.
            server.destroy();
        }
    }

    /** Opens the form as Android would, its server1 pointed at the given address. */
    private static Add_doctors form(Intent intent, String server) throws Exception {
        ActivityController<Add_doctors> controller = Robolectric.buildActivity(Add_doctors.class, intent);
        // Set after the controller has built the activity, so the field initializer has already
        // run. Set before setup(), so the value is in place before any click.
        Field server1 = Add_doctors.class.getDeclaredField("server1");
        server1.setAccessible(true);
        server1.set(controller.get(), server);
        return controller.setup().get();
    }

    private static EditText field(Add_doctors form, int id) {
        return (EditText) form.findViewById(id);
    }

    /** Picks the spinner entry with this label, as a user would. */
    private static void pick(Add_doctors form, int spinnerId, String label) {
        Spinner spinner = (Spinner) form.findViewById(spinnerId);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // Labels are compared exactly, including the "number_name" form of the wilaya entries.
            if (label.equals(spinner.getAdapter().getItem(i))) {
                spinner.setSelection(i);
                return;
            }
        }
        // Failing here keeps a missing entry from silently posting the default first id.
        throw new AssertionError("no spinner entry " + label);
    }

    private static String picked(Add_doctors form, int spinnerId) {
        return (String) ((Spinner) form.findViewById(spinnerId)).getSelectedItem();
    }

    private static void send(Add_doctors form) {
        form.findViewById(R.id.add_send).performClick();
        // Relies on no toast being recorded yet, so a leftover toast from earlier in the test
        // would end the wait at once.
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /** The names in the launcher's list after "load new" for a wilaya. */
    private static List<String> loadNew(int drawerPosition, int wilaya) {
        RightDrawerSample launcher = TestSupport.launch(new Intent(), url);
        // Drawer position 1 here must be the speciality picked in the form, or the new doctor
        // would not be listed.
        ServerJobsTest.chooseSpeciality(launcher, drawerPosition);
        ServerJobsTest.loadNew(launcher, wilaya);
        ListView list = TestSupport.list(launcher);
        // Checks that the rows came through that adapter before reading names from them.
        assertTrue(list.getAdapter() instanceof CustomListAdapterweb);
        return TestSupport.rowTexts(list, R.id.name_doct);
    }

    @Test
    public void sentDoctorIsListedByLoadNew() throws Exception {
        Add_doctors form = form(new Intent(), url);
        field(form, R.id.add_name).setText("Dr. Saidi Nadia");
        pick(form, R.id.add_spinner_sp, "طب الأطفال");
        pick(form, R.id.add_spinner_wilaya, "31_وهران");
        field(form, R.id.add_adress).setText("Boulevard Millenium, Oran");
        field(form, R.id.add_tel1).setText("0550112233");
        field(form, R.id.add_email).setText("n.saidi@mail.example");
        field(form, R.id.add_description).setText("طب الأطفال");
        send(form);
        assertEquals("تم الإرسال، شكرا لك", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        ShadowToast.reset();
        // The first text is the speciality label, then the sent name with a leading space, as the
        // rows show it.
        assertEquals(Arrays.asList("طب الأطفال", " Dr. Saidi Nadia"), loadNew(1, 31));
    }

    @Test
    public void emptyNameIsAskedForAndNothingSent() throws Exception {
        Add_doctors form = form(new Intent(), url);
        field(form, R.id.add_tel1).setText("0550112233");
        form.findViewById(R.id.add_send).performClick();
        // Runs any pending background work, so a post, if one had started, would have added its
        // own toast; a count of 1 shows none did.
        TestSupport.backgroundDone();
        assertEquals("يرجى إدخال الإسم", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(form.isFinishing());
    }

    @Test
    public void reportOnLocalDoctorStartsFilledAndAddsNoDoctor() throws Exception {
        Intent intent = new Intent();
        // Doctor 6601 exists locally, so the form opens filled from its row.
        intent.putExtra("num_doct", 6601);
        intent.putExtra("report", 1);
        Add_doctors form = form(intent, url);
        assertEquals("إبلاغ عن معلومات خاطئة", form.getSupportActionBar().getTitle().toString());
        assertEquals("Dr. Benali Karim", field(form, R.id.add_name).getText().toString());
        assertEquals("12 Rue Didouche Mourad, Alger Centre", field(form, R.id.add_adress).getText().toString());
        assertEquals("0551234567", field(form, R.id.add_tel1).getText().toString());
        assertEquals("طب عام", picked(form, R.id.add_spinner_sp));
        assertEquals("16_الجزائر", picked(form, R.id.add_spinner_wilaya));

        field(form, R.id.add_description).setText("الرقم لا يجيب");
        send(form);
        assertEquals("تم الإرسال، شكرا لك", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        ShadowToast.reset();
        // The reported doctor's name is absent from the wilaya 16 list, so the report added no
        // doctor there.
        assertEquals(Arrays.asList("طب عام", " Dr. Benaissa Walid", " د. قريشي سعاد"), loadNew(0, 16));
    }

    @Test
    public void sendWithServerDownSaysSo() throws Exception {
        // A free port with nothing listening makes the connection fail, so the task returns null
        // and the form stays open.
        Add_doctors form = form(new Intent(), TestSupport.serverUrl(TestSupport.freePort()));
        field(form, R.id.add_name).setText("Dr. Saidi Nadia");
        send(form);
        assertEquals(" تعذر الإتصال بالخادم ", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
