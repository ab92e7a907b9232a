/*
 * Reads two layout heights in pixels: the tab bar height from a dimension resource, and the
 * toolbar height from the theme's action bar size attribute.
 */
package activity;

import android.content.Context;
import android.content.res.TypedArray;

import com.work.stctravel.R;

public class Utils {


    public static int getTabsHeight(Context ctx) {
        return (int) ctx.getResources().getDimension(R.dimen.tabsHeight);
    }
    public static int getToolbarHeight(Context ctx) {
        final TypedArray styledAttributes = ctx.getTheme().obtainStyledAttributes(
                new int[]{R.attr.actionBarSize});
        int toolbarHeight = (int) styledAttributes.getDimension(0, 0);
        styledAttributes.recycle();

        return toolbarHeight;
    }
}
