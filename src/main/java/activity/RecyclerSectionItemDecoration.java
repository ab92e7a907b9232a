/*
 * Decorates a RecyclerView; its SectionCallback says, for each adapter position, whether a section
 * starts there and what its header text is.
 */
package activity;

import android.support.v7.widget.RecyclerView;

/**
 * Section headers for a list; SectionCallback tells where a section starts and its header.
 */
public class RecyclerSectionItemDecoration extends RecyclerView.ItemDecoration {

    public interface SectionCallback {
        boolean isSection(int position);

        CharSequence getSectionHeader(int position);
    }
}
