/*
 * Holder of id, title and num_sp; the constructor takes mId first.
 */
package dz.sebrou.docts_guide.app;

public class Item_old {

    String mTitle;
    int num_sp;
    int mId;

    Item_old(int mId,String mTitle,int num_sp) {
        this.mTitle = mTitle;
        this.mId = mId;
        this.num_sp = num_sp;
    }
}
