/*
 * Holds the settings for one RecyclerView setup (an item decoration, a layout manager, and layout,
 * style and title resource ids) as plain getter and setter pairs with no checks, so each setter
 * stores its value as given and an int that was never set reads as 0.
 */
package Utilities;

import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v7.widget.RecyclerView;

public class DemoConfiguration {

    private RecyclerView.ItemDecoration itemDecoration;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * The resource-type annotations mark which kind of resource id each int holds: a layout here,
     * and a style and a string below.
     */
    @LayoutRes
    private int layoutResource;
    @StyleRes
    private int styleResource;
    @StringRes
    private int titleResource;

    public RecyclerView.ItemDecoration getItemDecoration() {
        return itemDecoration;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public int getLayoutResource() {
        return layoutResource;
    }

    public int getStyleResource() {
        return styleResource;
    }

    public int getTitleResource() {
        return titleResource;
    }

    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setLayoutResource(int layoutResource) {
        this.layoutResource = layoutResource;
    }

    public void setStyleResource(int styleResource) {
        this.styleResource = styleResource;
    }

    public void setTitleResource(int titleResource) {
        this.titleResource = titleResource;
    }
}
