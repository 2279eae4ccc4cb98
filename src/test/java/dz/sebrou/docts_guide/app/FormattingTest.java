/*
 * Robolectric tests that pin down how the app renders doctor phone numbers, the wilaya labels of
 * four list adapters and search highlighting. Before each test the database is prepared and its
 * wilaya rows are read, and those rows serve as the expected values for the label checks. Details
 * pages are hosted in a bare activity through details, and list labels are collected by inflating
 * every adapter row in labels. The three highlightText implementations all go through the same
 * assertions via highlighters, and blueSpans turns their spans into sorted start and end pairs.
 */
package dz.sebrou.docts_guide.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solmenix.DatabaseHelper;
import com.solmenix.wilayet_items;

import dz.sebrou.docts_guide.app.androidViewPagerExample.AndroidViewPagerExample;
import dz.sebrou.docts_guide.app.androidViewPagerExample.FragmentViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BiFunction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** How phones, wilaya labels and search matches are shown to the user. */
@RunWith(RobolectricTestRunner.class)
public class FormattingTest {

    /**
     * Prefixes the share text is expected to put before the first and the second phone. The
     * assertions append the formatted number directly after them, so any change in these labels
     * breaks the contains checks.
     */
    private static final String SHARE_PHONE = "\nرقم الهاتف:";
    private static final String SHARE_PHONE2 = "\nرقم الهاتف الثاني:";

    /**
     * Both fields are filled in prepareDatabase before each test. wilayas is the reference for
     * every wilaya label assertion.
     */
    private Context context;
    private List<wilayet_items> wilayas;

    @Before
    public void prepareDatabase() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The database is prepared under the app's files directory and then queried once for the
        // wilaya rows that later tests compare against.
        DatabaseHelper helper = new DatabaseHelper(context, context.getFilesDir().getAbsolutePath());
        helper.prepareDatabase();
        wilayas = helper.getwilayet(10121991);
    }

    // ---- phones on the details page ----

    @Test
    public void detailsPageOfADoctorShows14AsIsAndDropsTheLeadingZeroAfterTheCountryCode() {
        // Doctor 6649 (db/data.sql): Tel1 "14", Tel2 "021235512".
        Intent intent = new Intent(context, AndroidViewPagerExample.class).putExtra("num_doct", 6649);
        // setup drives the activity through create, start and resume. Idling the main looper then
        // lets the pager attach its fragments before they are looked up.
        AndroidViewPagerExample activity = Robolectric.buildActivity(AndroidViewPagerExample.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The tag is built in the android:switcher:<pager id>:<item> form, with current_item as
        // the item, to find the fragment for the page currently shown.
        Fragment page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + activity.current_item);
        assertNotNull(page);
        View root = page.getView();
        assertEquals("14", text(root, R.id.textphon1));
        // Worked case: Tel2 021235512 loses its leading 0 and gets the (+213) prefix, giving
        // (+213) 21235512. The two-character Tel1 14 is expected unchanged.
        assertEquals("(+213) 21235512", text(root, R.id.textphon2));
        assertEquals(View.VISIBLE, root.findViewById(R.id.rootphon2).getVisibility());
    }

    @Test
    public void nineDigitsWithoutZeroGetTheCountryCodeAndElevenOrMoreCharactersGetAPlus() {
        // 551234567 has nine digits and no leading zero, so (+213) is expected in front of it.
        // 00331456789 is eleven characters, so it is expected with "+ " in front instead.
        View root = details("551234567", "00331456789").getView(); // 11 characters
        assertEquals("(+213) 551234567", text(root, R.id.textphon1));
        assertEquals("+ 00331456789", text(root, R.id.textphon2));
    }

    @Test
    public void emptySecondPhoneHidesItsRowAndDivider() {
        // Only the second phone is empty, so row 1 must stay visible while the second row and its
        // divider underpho2 collapse to GONE.
        View root = details("0551234567", "").getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.rootphon1).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.rootphon2).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.underpho2).getVisibility());
    }

    @Test
    public void shareTextWritesNumbersWithPlusAndNoSpaces() {
        String share = details("0551234567", "0033145678901").getDefaultShareIntent().getStringExtra(Intent.EXTRA_TEXT);
        // Shared numbers carry no parentheses or spaces: 0551234567 becomes +213551234567, while
        // the thirteen-character 0033145678901 only gains a +. The trailing newline checks that
        // the first phone line ends before the second label.
        assertTrue(share, share.contains(SHARE_PHONE + "+213551234567\n"));
        assertTrue(share, share.contains(SHARE_PHONE2 + "+0033145678901"));
    }

    @Test
    public void shareTextLeavesOutEmptyAndZeroPhones() {
        // An empty first phone and a second phone of 0 must both be omitted, so neither the phone
        // label nor a +213 prefix may appear anywhere in the share text.
        String share = details("", "0").getDefaultShareIntent().getStringExtra(Intent.EXTRA_TEXT);
        assertFalse(share, share.contains("رقم الهاتف"));
        assertFalse(share, share.contains("+213"));
    }

    @Test
    public void pendingDoctorPageGetsPhonesAsNumbersAndHidesAnAbsentOne() {
        // Newdocweb receives the doctor as separate extras, with Tel1_doct as an int. No Tel2_doct
        // extra is put, and that absent phone is the one the test expects hidden.
        Intent intent = new Intent(context, Newdocweb.class)
                .putExtra("Num_doct", 7001).putExtra("Name_doct", "Dr. Test").putExtra("Num_sp", 1)
                .putExtra("Adress_doct", "Rue A").putExtra("Tel1_doct", 551234567)
                .putExtra("Email_doct", "").putExtra("Wilaya_doct", 16)
                .putExtra("description_doct", "").putExtra("namsp", "طب عام");
        Newdocweb activity = Robolectric.buildActivity(Newdocweb.class, intent).setup().get();

        // The int 551234567 is expected in the same form as the nine-digit string on the details
        // page.
        assertEquals("(+213) 551234567", ((TextView) activity.findViewById(R.id.textphon1)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.rootphon2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.underpho2).getVisibility());
    }

    // ---- wilaya labels in the lists ----

    @Test
    public void doctorRowsShowNameUnderscoreNumberAndNothingFor0And100() {
        // wil holds wilaya numbers 0 through 48 followed by 100, fifty rows in all. Position i
        // therefore holds wilaya i up to 48, and position 49 holds 100.
        List<Integer> wil = new ArrayList<Integer>();
        List<String> docs = new ArrayList<String>();
        List<Integer> nums = new ArrayList<Integer>();
        for (int w = 0; w <= 48; w++) {
            wil.add(w);
        }
        wil.add(100);
        for (int i = 0; i < wil.size(); i++) {
            docs.add("doc" + i);
            nums.add(6601 + i);
        }
        // CustomListAdapter2 takes parallel lists of wilaya, name and doctor number, indexed
        // alike.
        List<String> labels = labels(new CustomListAdapter2(context, R.layout.custom_list, wil, docs, nums, "طب عام", 1));

        assertEquals("", labels.get(0));
        for (wilayet_items w : wilayas) {
            // Because position equals wilaya number here, each database wilaya is checked at index
            // getNum_wilaya. trim drops any padding around the name_number label.
            assertEquals(w.getWilaya_ar() + "_" + w.getNum_wilaya(), labels.get(w.getNum_wilaya()).trim());
        }
        // Index 49 is wilaya 100, which is expected to show an empty label just like wilaya 0.
        assertEquals("", labels.get(49));
    }

    @Test
    public void wilayaRowsShowNumberFrenchNameAndPhoneWithItsZero() {
        List<Integer> num = new ArrayList<Integer>();
        List<String> ar = new ArrayList<String>();
        List<String> fr = new ArrayList<String>();
        List<Integer> tel = new ArrayList<Integer>();
        for (wilayet_items w : wilayas) {
            num.add(w.getNum_wilaya());
            ar.add(w.getWilaya_ar());
            fr.add(w.getWilaya_fr());
            tel.add(w.getTel_wilaya());
        }
        // Two extra rows with numbers 0 and 100 are appended after the database wilayas to check
        // that both render an empty label.
        num.addAll(Arrays.asList(0, 100));
        ar.addAll(Arrays.asList("x", "y"));
        fr.addAll(Arrays.asList("X", "Y"));
        tel.addAll(Arrays.asList(1, 2));
        List<String> labels = labels(new CustomListAdapter_wilayet(context, R.layout.custom_list, num, ar, fr, tel));

        // Spot check: index 15 is expected to be wilaya 16, French name Alger, with the stored
        // phone 21731530 shown with a leading 0 restored.
        assertEquals(" 16_Alger\nرقم الهاتف:021731530", labels.get(15));
        // The loop relies on the database returning 48 wilayas in order, so indices 48 and 49 are
        // the appended 0 and 100 rows.
        for (int i = 0; i < 48; i++) {
            assertEquals(" " + num.get(i) + "_" + fr.get(i) + "\nرقم الهاتف:0" + tel.get(i), labels.get(i));
        }
        assertEquals("", labels.get(48));
        assertEquals("", labels.get(49));
    }

    @Test
    public void pendingDoctorRowsShowNameUnderscoreNumberAndNothingFor0And100() {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (int w = 0; w <= 48; w++) {
            rows.add(webRow(w));
        }
        rows.add(webRow(100));
        // Positions 0 to 48 hold the wilaya equal to their index and position 49 holds wilaya 100,
        // as in the CustomListAdapter2 test.
        List<String> labels = labels(new CustomListAdapterweb(context, R.layout.custom_list, rows, "طب عام", 1));

        assertEquals("", labels.get(0));
        for (wilayet_items w : wilayas) {
            assertEquals(w.getWilaya_ar() + "_" + w.getNum_wilaya(), labels.get(w.getNum_wilaya()).trim());
        }
        assertEquals("", labels.get(49));
    }

    @Test
    public void searchRowsShowTheWilayaName() {
        List<Integer> wil = new ArrayList<Integer>();
        List<CharSequence> docs = new ArrayList<CharSequence>();
        for (wilayet_items w : wilayas) {
            wil.add(w.getNum_wilaya());
            docs.add("doc");
        }
        // Only wilaya numbers and doctor names are given. The label is expected to be the Arabic
        // wilaya name alone, with no number appended.
        List<String> labels = labels(new CustomListAdapter_search(context, R.layout.custom_list, wil, docs));

        for (int i = 0; i < wilayas.size(); i++) {
            assertEquals(wilayas.get(i).getWilaya_ar(), labels.get(i).trim());
        }
    }

    // ---- highlightText (RightDrawerSample, RightDrawerSample2, FragmentViewPager) ----

    @Test
    public void highlightColoursEachNonOverlappingMatchBlue() {
        for (BiFunction<String, String, CharSequence> highlight : highlighters()) {
            // Matches are expected left to right without overlap. aa in aaaaa gives 0 to 2 and 2
            // to 4, leaving the last a uncovered. ana in banana gives only 1 to 4, because the
            // next candidate at 3 would overlap it.
            assertArrayEquals(new int[] {0, 2, 2, 4}, blueSpans(highlight.apply("aa", "aaaaa")));
            assertArrayEquals(new int[] {1, 4}, blueSpans(highlight.apply("ana", "banana")));
        }
    }

    @Test
    public void highlightIgnoresCaseAccentsAndHamzaOfTheOriginal() {
        for (BiFunction<String, String, CharSequence> highlight : highlighters()) {
            // The search caf must match both CAFÉ and café, at 3 to 6 and 12 to 15, while the
            // returned text keeps its original capitals and accents.
            CharSequence out = highlight.apply("caf", "Le CAFÉ, le café");
            assertArrayEquals(new int[] {3, 6, 12, 15}, blueSpans(out));
            assertEquals("Le CAFÉ, le café", out.toString());
            // NFD splits the hamza off أ and إ: the span must still cover the match itself.
            assertArrayEquals(new int[] {18, 22}, blueSpans(highlight.apply("ولية", "دليل الإسعافات الأولية")));
        }
    }

    // NFD splits each Hangul letter into several, so the normalized text outruns the original.
    @Test
    public void highlightEndsWhenTheNormalizedTextIsLonger() throws Exception {
        for (BiFunction<String, String, CharSequence> highlight : highlighters()) {
            // The call runs on another thread with a ten-second limit. If a highlighter loops on
            // the longer normalized Hangul text, the test fails with a timeout instead of hanging,
            // and the output must equal the input text.
            assertEquals("김민준 Kim", CompletableFuture.supplyAsync(() -> highlight.apply("kim", "김민준 Kim"))
                    .get(10, TimeUnit.SECONDS).toString());
        }
    }

    @Test
    public void highlightWithoutMatchOrSearchGivesTheOriginalBack() {
        String original = "Dr. Benali Karim";
        for (BiFunction<String, String, CharSequence> highlight : highlighters()) {
            // assertSame requires the very same String object back, not an equal copy or a Spanned
            // wrapper. This holds for a missing match, an empty search and a null search.
            assertSame(original, highlight.apply("xyz", original));
            assertSame(original, highlight.apply("", original));
            assertSame(original, highlight.apply(null, original));
        }
    }

    // ---- helpers ----

    /** A details page for a made-up doctor 7001 in Alger, hosted like AndroidViewPagerExample hosts it. */
    private FragmentViewPager details(String tel1, String tel2) {
        // A bare AppCompatActivity hosts the fragment, so the test controls the phones passed in
        // rather than reading them from the database.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentViewPager page = FragmentViewPager.newInstance(7001, "Dr. Test", 1, "Rue A", tel1, tel2,
                "", 16, "", null, "طب عام");
        // commitNow adds the page synchronously, and idling the looper lets posted work finish
        // before the view is read.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Each row is inflated with getView and a null convertView, so every label comes from a fresh
     * view. Only the wilaya_doc text is read.
     */
    private List<String> labels(ArrayAdapter<?> adapter) {
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            out.add(text(adapter.getView(i, null, null), R.id.wilaya_doc));
        }
        return out;
    }

    /**
     * Num_doct is 7001 plus the wilaya, so every row has a distinct doctor number while only the
     * wilaya varies.
     */
    private static Map<String, Object> webRow(int wilaya) {
        Map<String, Object> row = new HashMap<String, Object>();
        row.put("Num_doct", 7001 + wilaya);
        row.put("Name_doct", "doc");
        row.put("Num_sp", 1);
        row.put("Adress_doct", "");
        row.put("Tel1_doct", 551234567);
        row.put("Tel2_doct", 0);
        row.put("Email_doct", "");
        row.put("Wilaya_doct", wilaya);
        row.put("description_doct", "");
        return row;
    }

    /**
     * All three classes expose a static highlightText taking the search first and the original
     * second, so each highlight test runs against all of them.
     */
    private static List<BiFunction<String, String, CharSequence>> highlighters() {
        return Arrays.<BiFunction<String, String, CharSequence>>asList(
                RightDrawerSample::highlightText, RightDrawerSample2::highlightText, FragmentViewPager::highlightText);
    }

    /** Start and end of every blue span, in text order. */
    private static int[] blueSpans(CharSequence text) {
        assertTrue(text instanceof Spanned);
        Spanned spanned = (Spanned) text;
        ForegroundColorSpan[] spans = spanned.getSpans(0, text.length(), ForegroundColorSpan.class);
        // The spans are sorted by start position so the comparison with the expected start and end
        // pairs does not depend on the order getSpans returns.
        Arrays.sort(spans, (a, b) -> spanned.getSpanStart(a) - spanned.getSpanStart(b));
        int[] out = new int[spans.length * 2];
        for (int i = 0; i < spans.length; i++) {
            // Every foreground span found must be exactly Color.BLUE, not just the first.
            assertEquals(Color.BLUE, spans[i].getForegroundColor());
            out[2 * i] = spanned.getSpanStart(spans[i]);
            out[2 * i + 1] = spanned.getSpanEnd(spans[i]);
        }
        return out;
    }
}
