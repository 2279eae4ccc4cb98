package dz.sebrou.docts_guide.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startListsSpecialitiesAndWilayas() throws Exception {
        RightDrawerSample activity = TestSupport.launch(new Intent(), TestSupport.serverUrl(TestSupport.freePort()));
        List<String> rows = TestSupport.rowTexts(TestSupport.list(activity), R.id.name_doct);
        assertEquals(" جميع الولايات", rows.get(0));
        assertEquals(" خارج الوطن", rows.get(1));
        assertEquals(2 + 48, rows.size());
        assertEquals(13, activity.mAdapter.getCount());
        assertTrue(activity.mMenuDrawer.getDrawerState() != net.simonvt.menudrawer.MenuDrawer.STATE_CLOSED);
    }
}
