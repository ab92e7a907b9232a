/*
 * Holds one checkable row of SelectableAdapter and reports clicks on it. A click sets the row's
 * checked state, writing it both to the CheckedTextView and to the bound SelectableItem, then
 * calls the listener given at construction. The adapter must assign item before the row is shown
 * or clicked, because both setChecked and the click handler read it.
 */
package adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;

import com.work.stctravel.R;

public class SelectableViewHolder extends RecyclerView.ViewHolder {

    /**
     * View type values returned by SelectableAdapter.getItemViewType and compared in the click
     * handler.
     */
    public static final int SINGLE_SELECTION = 1;
    public static final int MULTI_SELECTION = 2;
    OnItemSelectedListener listener;

    SelectableItem item ;
    CheckedTextView textView;

    public SelectableViewHolder(View itemView, final OnItemSelectedListener listener) {
        super(itemView);
        this.listener = listener;
        this.textView = (CheckedTextView) itemView.findViewById(R.id.name);
        /** called when user clicks the view */
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In multi mode this flips the item; in any other mode it always checks, so
                // tapping a row that is already checked keeps it checked.
                setChecked(!item.isSelected() || getItemViewType()!= SelectableViewHolder.MULTI_SELECTION);
                SelectableViewHolder.this.listener.onItemSelected(item);
            }
        });
    }

    /**
     * Mark the ViewHolder as checked.
     */
    public void setChecked(boolean checked) {
        // A checked row gets a light grey background, and an unchecked row has its background
        // removed.
        if (checked) {
            textView.setBackgroundColor(Color.LTGRAY);
        } else {
            textView.setBackground(null);
        }
        item.setSelected(checked);
        textView.setChecked(checked);
    }

    /**
     * Callback that will notify the adapter when a item is selected/deselected.
     */
    public interface OnItemSelectedListener{
        public void onItemSelected(SelectableItem item);
    }
}
