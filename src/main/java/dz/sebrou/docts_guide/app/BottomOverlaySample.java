/*
 * Shows a screen whose content is a centered text label, with a menu drawer that slides over it
 * from the bottom edge. The drawer is attached in overlay mode before its menu layout and content
 * view are set.
 */
package dz.sebrou.docts_guide.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

public class BottomOverlaySample extends Activity {

    private MenuDrawer mDrawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDrawer = MenuDrawer.attach(this, MenuDrawer.Type.OVERLAY, Position.BOTTOM);
        // Fullscreen touch mode lets a drag anywhere on the content open the drawer, not just a
        // drag from the bottom edge.
        mDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_FULLSCREEN);
        mDrawer.setMenuView(R.layout.menu_bottom);

        TextView tv = new TextView(this);
        tv.setText("This is a sample of an overlayed bottom drawer.");
        tv.setGravity(Gravity.CENTER);
        // The label goes in through the drawer's setContentView rather than the activity's, so it
        // sits beneath the overlay drawer.
        mDrawer.setContentView(tv);
    }

}
