package dz.sebrou.docts_guide.app;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer of BaseListSample over the program categories of R.array.prog_categories. Each row's
 * mId is its position, which is also the category's id_cat.
 */
public abstract class BaseListSample2 extends BaseListSample {

    @Override
    protected List<Item_old> getMenuItems() {
        String[] categories = getResources().getStringArray(R.array.prog_categories);
        List<Item_old> items = new ArrayList<Item_old>();
        for (int i = 0; i < categories.length; i++) {
            items.add(new Item_old(i, categories[i], i));
        }
        return items;
    }
}
