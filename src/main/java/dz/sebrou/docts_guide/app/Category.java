/*
 * Holds one title string, set once by the package-private constructor.
 */
package dz.sebrou.docts_guide.app;

public class Category {
    String mTitle;

    Category(String title){
        mTitle = title;
    }
}
