/*
 * Holder of a title and two ints; the constructor takes mIconRes, mTitle, then mId.
 */
package dz.sebrou.docts_guide.app;

public class Item_Right {

    String mTitle;
    int mIconRes;
    int mId;

    Item_Right(int mIconRes,String mTitle,int mId) {
        this.mTitle = mTitle;
        this.mIconRes = mIconRes;
        this.mId = mId;

    }
}
