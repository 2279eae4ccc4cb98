/*
 * Launches the launcher activity under Robolectric, pointed at a server address with nothing
 * listening, and checks what its list shows. A plain start shows 50 rows, 13 entries in mAdapter
 * and a drawer that is not closed. The extras "fav", "wily" and "num_wilaya_daira" switch the list
 * to favourites, 48 wilayas or dairas.
 */
package dz.sebrou.docts_guide.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startListsSpecialitiesAndWilayas() throws Exception {
        // freePort releases its socket before returning, so nothing listens on that port and every
        // request to the server fails.
        RightDrawerSample activity = TestSupport.launch(new Intent(), TestSupport.serverUrl(TestSupport.freePort()));
        List<String> rows = TestSupport.rowTexts(TestSupport.list(activity), R.id.name_doct);
        assertEquals(" جميع الولايات", rows.get(0));
        assertEquals(" خارج الوطن", rows.get(1));
        assertEquals(2 + 48, rows.size());
        assertEquals(13, activity.mAdapter.getCount());
        assertTrue(activity.mMenuDrawer.getDrawerState() != net.simonvt.menudrawer.MenuDrawer.STATE_CLOSED);
    }

    @Test
    public void startExtrasOpenFavouritesWilayasOrDairas() throws Exception {
        String down = TestSupport.serverUrl(TestSupport.freePort());
        RightDrawerSample first = TestSupport.launch(new Intent(), down);
        // The favourite must be inserted before the "fav" launch, which reads the same database.
        first.dbHelper.insertFav(6612, 1);

        RightDrawerSample fav = TestSupport.launch(new Intent().putExtra("fav", 1), down);
        assertEquals(Arrays.asList(" Dr. Benmoussa Yacine"), TestSupport.rowTexts(TestSupport.list(fav), R.id.name_doct));
        assertEquals(net.simonvt.menudrawer.MenuDrawer.STATE_CLOSED, fav.mMenuDrawer.getDrawerState());

        RightDrawerSample wily = TestSupport.launch(new Intent().putExtra("wily", 1), down);
        assertEquals(48, TestSupport.list(wily).getAdapter().getCount());

        RightDrawerSample dairas = TestSupport.launch(new Intent().putExtra("num_wilaya_daira", 31), down);
        assertEquals(" وهران", TestSupport.rowTexts(TestSupport.list(dairas), R.id.name_doct).get(0));
        assertEquals(3, TestSupport.list(dairas).getAdapter().getCount());
    }
}
