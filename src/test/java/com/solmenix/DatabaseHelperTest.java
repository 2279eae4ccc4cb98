/*
 * Robolectric tests that run DatabaseHelper on the shipped database copied into the app's files
 * directory. They cover the version-based recopy, filter precedence and ordering in getDoctors,
 * column choice in searchadv, favourites, programs and info rows. Every test starts from
 * prepare(), which makes sure data.db exists. execPlain and storedVersion open that same file
 * directly to change or read dbversion outside the helper. Expected numbers come from the shipped
 * rows, so editing that data changes them. sorted() is used wherever the helper's order is not
 * what is tested.
 */
package com.solmenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import dz.sebrou.docts_guide.app.info_generale;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules DatabaseHelper applies to the shipped data (db/data.sql, copied from assets/data/data.db). */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    /**
     * The same sentinel the app passes to the helper in place of a filter.
     */
    private static final int ALL = 10121991;

    private DatabaseHelper helper;
    private File dbFile;

    @Before
    public void prepare() throws Exception {
        Application ctx = RuntimeEnvironment.getApplication();
        helper = new DatabaseHelper(ctx, ctx.getFilesDir().getAbsolutePath());
        // Must name the file the helper writes, since the helpers below open it directly.
        dbFile = new File(ctx.getFilesDir(), "data.db");
        helper.prepareDatabase();
    }

    // ---- prepareDatabase: re-copy when the stored version is older ----

    @Test
    public void prepareRecopiesTheAssetWhenStoredVersionIsBelow73() throws Exception {
        // A favourite is stored, then the version is lowered. An empty favourite list afterwards
        // shows the whole file was replaced from the asset, not patched.
        helper.insertFav(6601, 1);
        execPlain("UPDATE dbversion SET version = 72");

        helper.prepareDatabase();

        assertEquals(Collections.emptyList(), helper.getFav());
        assertEquals(73, storedVersion());
    }

    @Test
    public void aFailedCopyReachesTheCaller() {
        Application ctx = RuntimeEnvironment.getApplication();
        // A directory that does not exist makes the copy fail, and the IOException must reach the
        // caller instead of being swallowed.
        DatabaseHelper nowhere = new DatabaseHelper(ctx, new File(ctx.getFilesDir(), "missing").getAbsolutePath());
        assertThrows(IOException.class, nowhere::prepareDatabase);
    }

    // ---- getDoctors: filter precedence ----

    @Test
    public void specialityWithWilayaWinsOverDoctorNumberAndSortsBySecondThenFirstPhone() {
        // Tel2 DESC then Tel1 DESC: "0551908172" > "021634512" > "" ("0661..." > "0215..." on the tie).
        assertEquals(Arrays.asList(6603, 6601, 6602, 6604), nums(helper.getDoctors(6649, 1, 16, "x")));
    }

    @Test
    public void doctorNumberWinsOverSpecialityAlone() {
        // With no wilaya filter, doctor 6649 is returned alone even though speciality 2 is also
        // given.
        assertEquals(Arrays.asList(6649), nums(helper.getDoctors(6649, 2, ALL, "x")));
    }

    @Test
    public void specialityAloneSortsByWilayaThenPhones() {
        // Speciality 2 alone returns six doctors, ordered by wilaya and then by phones.
        assertEquals(Arrays.asList(6616, 6614, 6615, 6618, 6617, 6619), nums(helper.getDoctors(ALL, 2, ALL, "x")));
    }

    @Test
    public void allSentinelsSearchNameAddressAndDescriptionCappedAt30WithTheTextBound() {
        // 35 shipped rows match "a", so exactly 30 back proves the cap.
        List<doctors_items> many = helper.getDoctors(ALL, ALL, ALL, "a"); // 35 rows match
        assertEquals(30, many.size());
        // Starting below any real wilaya lets the first row pass the ordering check.
        int lastWilaya = Integer.MIN_VALUE;
        for (doctors_items d : many) {
            // Lower-casing the joined text means a row matching only through a capital "A" still
            // passes.
            String text = (d.getName_doct() + d.getAdress_doct() + d.getDescription_doct()).toLowerCase(Locale.ROOT);
            assertTrue(d.getNum_doct() + " does not contain a", text.contains("a"));
            assertTrue("ordered by wilaya", d.getWilaya_doct() >= lastWilaya);
            lastWilaya = d.getWilaya_doct();
        }

        // A quote in the text is data, not SQL: "Boulevard de l'ALN" and "Avenue de l'ALN".
        assertEquals(Arrays.asList(6618, 6662), sorted(nums(helper.getDoctors(ALL, ALL, ALL, "l'ALN"))));
    }

    // ---- searchadv: filters and the searched column ----

    @Test
    public void searchadvSpecialityOnly() {
        // "مناوبة ليلية" is in 6604 (speciality 1) and 6639 (speciality 51).
        assertEquals(Arrays.asList(6639), nums(helper.searchadv(51, 0, 3, "مناوبة")));
    }

    @Test
    public void searchadvWilayaOnly() {
        // 16 addresses contain "Rue"; five of them are in Oran.
        assertEquals(Arrays.asList(6605, 6622, 6627, 6641, 6660), sorted(nums(helper.searchadv(0, 31, 2, "Rue"))));
    }

    @Test
    public void searchadvWithoutFiltersSearchesPhonesWithColumn4() {
        // 6601 and 6633 by the first phone, 6603 and 6616 by the second.
        assertEquals(Arrays.asList(6601, 6603, 6616, 6633), sorted(nums(helper.searchadv(0, 0, 4, "0551"))));
    }

    @Test
    public void searchadvSearchesOnlyTheChosenColumnAndAllOfThemWithZero() {
        // Each column number matches its own subset, and 0 matches their union. For "ali", columns
        // 1, 2 and 5 give {6601, 6607, 6633}, {6614, 6625} and {6601, 6633}, five distinct
        // doctors, which is exactly column 0's result.
        assertEquals(Arrays.asList(6601, 6607, 6633), sorted(nums(helper.searchadv(0, 0, 1, "ali"))));
        assertEquals(Arrays.asList(6614, 6625), sorted(nums(helper.searchadv(0, 0, 2, "ali"))));
        assertEquals(Arrays.asList(6604, 6639), sorted(nums(helper.searchadv(0, 0, 3, "مناوبة"))));
        assertEquals(Arrays.asList(6601, 6633), sorted(nums(helper.searchadv(0, 0, 5, "ali"))));
        assertEquals(Arrays.asList(6601, 6607, 6614, 6625, 6633), sorted(nums(helper.searchadv(0, 0, 0, "ali"))));
        // With column 0 the phones are searched too, so a number fragment finds doctors 6601 and
        // 6639.
        assertEquals(Arrays.asList(6601, 6639), sorted(nums(helper.searchadv(0, 0, 0, "02163"))));
    }

    // ---- the load-new row's last number ----

    @Test
    public void lastnumdocIsTheHighestDoctorNumber() {
        // 6662 is the highest doctor number in the shipped rows.
        assertEquals(6662, helper.lastnumdoc());
    }

    // ---- favourites ----

    @Test
    public void favouritesNewestFirstPerDoctorAndDeletedByFavId() {
        helper.insertFav(6601, 1);
        helper.insertFav(6633, 1);
        // A repeated doctor gives a second row, not a merge, so three rows exist and two belong to
        // 6601.
        helper.insertFav(6601, 1);

        List<Fav_list> all = helper.getFav();
        assertEquals(Arrays.asList(6601, 6633, 6601), favDoctors(all));
        // Newest first shows as strictly falling id_fav values down the list.
        assertTrue(all.get(0).getId_fav() > all.get(1).getId_fav());
        assertTrue(all.get(1).getId_fav() > all.get(2).getId_fav());
        assertEquals(2, helper.getFav(6601).size());

        int oldest6601 = all.get(2).getId_fav();
        // 6601 matches no id_fav, so all three rows remain.
        helper.delFav(6601); // a doctor number, not an id_fav: nothing goes
        assertEquals(3, helper.getFav().size());
        helper.delFav(oldest6601);

        List<Fav_list> left = helper.getFav(6601);
        assertEquals(1, left.size());
        assertEquals(all.get(0).getId_fav(), left.get(0).getId_fav());
        assertEquals(Arrays.asList(6633), favDoctors(helper.getFav(6633)));
    }

    // ---- programs and general information ----

    @Test
    public void getProgTextSearchCoversBothNamesAndDescriptionCappedAt5() {
        assertEquals(Arrays.asList(1, 4), sorted(progIds(helper.getProg(0, 0, "Medic")))); // English names
        assertEquals(Arrays.asList(6), progIds(helper.getProg(0, 0, "إدارة"))); // Arabic name
        assertEquals(Arrays.asList(2), progIds(helper.getProg(0, 0, "رسم بياني"))); // description
        // An empty text matches all six programs, and the result stops at five.
        assertEquals(5, helper.getProg(0, 0, "").size()); // all 6 match
    }

    @Test
    public void aSentinelBuiltAtRunTimeStillSelectsByProgramOrCategory() {
        // The text is assembled at run time rather than written as a literal, and the id arguments
        // still decide the result.
        String sentinel = new StringBuilder("10x").append(91).toString();
        assertEquals(Arrays.asList(2), progIds(helper.getProg(2, 0, sentinel)));
        // getProg2 returns a map; its "list_prog" entry holds the programs of category 2, here 3
        // and 4.
        assertEquals(Arrays.asList(3, 4), sorted(progIds(helper.getProg2(0, 2, sentinel).get("list_prog"))));
    }

    @Test
    public void getinfoByParentOrAll() {
        // (1, 1) returns three info rows and (4, 0) all six.
        assertEquals(Arrays.asList(1, 2, 3), sorted(infoIds(helper.getinfo(1, 1))));
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), sorted(infoIds(helper.getinfo(4, 0))));
    }

    // ---- helpers ----

    private void execPlain(String sql) {
        // Opened outside the helper and closed in finally so the next helper call finds the file
        // free.
        android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(
                dbFile.getAbsolutePath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READWRITE);
        try {
            db.execSQL(sql);
        } finally {
            db.close();
        }
    }

    private int storedVersion() {
        android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(
                dbFile.getAbsolutePath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY);
        // The cursor closes with the try block. Asserting moveToFirst makes an empty dbversion
        // table fail the test instead of throwing.
        try (Cursor c = db.rawQuery("SELECT version FROM dbversion", null)) {
            assertTrue(c.moveToFirst());
            return c.getInt(0);
        } finally {
            db.close();
        }
    }

    private static List<Integer> nums(List<doctors_items> doctors) {
        List<Integer> out = new ArrayList<Integer>();
        for (doctors_items d : doctors) {
            out.add(d.getNum_doct());
        }
        return out;
    }

    private static List<Integer> favDoctors(List<Fav_list> favs) {
        List<Integer> out = new ArrayList<Integer>();
        for (Fav_list f : favs) {
            out.add(f.getNum_doct());
        }
        return out;
    }

    private static List<Integer> progIds(List<Prog_list> progs) {
        List<Integer> out = new ArrayList<Integer>();
        for (Prog_list p : progs) {
            out.add(p.getId_prog());
        }
        return out;
    }

    private static List<Integer> infoIds(List<info_generale> infos) {
        List<Integer> out = new ArrayList<Integer>();
        for (info_generale i : infos) {
            out.add(i.getId_info());
        }
        return out;
    }

    private static List<Integer> sorted(List<Integer> values) {
        // Sorts a copy so the list under test is left untouched.
        List<Integer> copy = new ArrayList<Integer>(values);
        Collections.sort(copy);
        return copy;
    }
}
