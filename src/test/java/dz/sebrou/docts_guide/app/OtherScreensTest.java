/*
 * Robolectric smoke tests that start each sample activity with an empty intent and check one
 * visible result: list rows, the search action view, the drawer state and its first entry, the
 * overlay text, or a layout view. menu builds an options menu off-screen to reach the search
 * item's action view. find walks the view tree depth-first to locate a MenuDrawer anywhere under
 * the decor view.
 */
package dz.sebrou.docts_guide.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.simonvt.menudrawer.MenuDrawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sample screens, each opened with a plain launch intent. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Test
    public void mainActivityListsTwentyItems() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        List<String> expected = new ArrayList<String>();
        for (int i = 1; i <= 20; i++) {
            expected.add("Item " + i);
        }
        // Rows are read from the activity's list by their text1 view and must equal Item 1 through
        // Item 20, in order.
        assertEquals(expected, TestSupport.rowTexts(TestSupport.list(activity), android.R.id.text1));
    }

    @Test
    public void searchviewScreenMenuHasAnAppcompatSearchView() {
        MainActivity_Searchview activity = Robolectric.buildActivity(MainActivity_Searchview.class, new Intent()).setup().get();
        assertTrue(menu(activity) instanceof SearchView);
    }

    @Test
    public void menudrawerScreenOpensItsDrawerAtStart() {
        Menudrawer_act activity = Robolectric.buildActivity(Menudrawer_act.class, new Intent()).setup().get();
        MenuDrawer drawer = find(activity.getWindow().getDecorView(), MenuDrawer.class);
        assertNotNull(drawer);
        int state = drawer.getDrawerState();
        // Either opening or open is accepted, because the state is read right after setup while
        // the drawer may still be moving.
        assertTrue("state " + state, state == MenuDrawer.STATE_OPENING || state == MenuDrawer.STATE_OPEN);
        // The first child of the drawer's menu view is expected to be a TextView holding the first
        // entry's label.
        assertEquals("العنصر 1", ((TextView) ((ViewGroup) drawer.getMenuView()).getChildAt(0)).getText().toString());
    }

    @Test
    public void sample22MenuHasASearchViewAndConsumesSettings() {
        Main22Activity_sample activity = Robolectric.buildActivity(Main22Activity_sample.class, new Intent()).setup().get();
        assertTrue(menu(activity) instanceof SearchView);
        // A true return for action_settings means the screen reports that item as handled.
        assertTrue(activity.onOptionsItemSelected(TestSupport.item(R.id.action_settings)));
    }

    @Test
    public void bottomOverlayShowsItsSampleText() {
        BottomOverlaySample activity = Robolectric.buildActivity(BottomOverlaySample.class, new Intent()).setup().get();
        MenuDrawer drawer = find(activity.getWindow().getDecorView(), MenuDrawer.class);
        // The sample text is expected as the first child of the drawer's content container.
        TextView content = (TextView) drawer.getContentContainer().getChildAt(0);
        assertEquals("This is a sample of an overlayed bottom drawer.", content.getText().toString());
    }

    @Test
    public void main4ShowsTheDoctorDetailLayout() {
        Main4Activity activity = Robolectric.buildActivity(Main4Activity.class, new Intent()).setup().get();
        assertNotNull(activity.findViewById(R.id.namdoct));
    }

    /** Builds the activity's options menu and returns the action view of its menu_search item. */
    private static View menu(Activity activity) {
        // MenuBuilder is a concrete Menu that can be filled without an action bar.
        // onCreateOptionsMenu must return true, or the menu would not be shown.
        Menu menu = new MenuBuilder(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        return MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));
    }

    /**
     * Pre-order search: the view itself is tested first, then each child in index order, and the
     * first match wins. null comes back when nothing in the subtree has the type.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
