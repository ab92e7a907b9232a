/*
 * Wraps each SeatingArrangementModel in an unselected SelectableItem and lists them as checkable
 * rows. Each SelectableViewHolder calls onItemSelected here after it changes its own item; in
 * single mode this clears every other selected item and redraws, and in both modes the call is
 * then passed to the outer listener. Binding picks the theme's single- or multiple-choice check
 * drawable and restores each row's checked state from its item. getSelectedItems returns the
 * selected items in list order.
 */
package adapter;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.work.stctravel.R;

import java.util.ArrayList;
import java.util.List;

import model.SeatingArrangementModel;

/**
 * Adapter used to show a simple {@link RecyclerView} with several different items.
 * The adapter supports single/multiple selection
 */
public class SelectableAdapter extends RecyclerView.Adapter implements SelectableViewHolder.OnItemSelectedListener {


    /**
     * Selection state lives in these wrappers, not in the SeatingArrangementModel objects passed
     * in.
     */
    private List<SelectableItem> mValues = new ArrayList<>();

    private boolean isMultiSelectionEnabled = false;
    SelectableViewHolder.OnItemSelectedListener listener;


    /**
     * Builds a new wrapper list, so adding to or removing from the caller's list later does not
     * change the rows.
     */
    public SelectableAdapter(SelectableViewHolder.OnItemSelectedListener listener, List<SeatingArrangementModel> data, boolean isMultiSelectionEnabled) {
        this.listener = listener;
        this.isMultiSelectionEnabled = isMultiSelectionEnabled;
        mValues = new ArrayList<>();
        for (SeatingArrangementModel eachData : data) {
            mValues.add(new SelectableItem(eachData, false));
        }
    }


    /**
     * Every position gets the same view type; the holder reads it on click to decide between
     * toggling and always checking.
     */
    @Override
    public int getItemViewType(int position) {
        if (isMultiSelectionEnabled) {
            return SelectableViewHolder.MULTI_SELECTION;
        } else {
            return SelectableViewHolder.SINGLE_SELECTION;
        }
    }

    @Override
    public SelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // The same layout serves both modes, and R.id.name in it must be a CheckedTextView for the
        // holder's cast.
        view = (View) LayoutInflater.from(parent.getContext()).inflate(R.layout.user_row_item, parent, false);
        return new SelectableViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        SelectableViewHolder selectableViewHolder = (SelectableViewHolder) holder;
        SelectableItem selectableItem = mValues.get(position);
        String title = selectableItem.getSeartNo();
        selectableViewHolder.textView.setText(title);
        int resourceId;
        // Takes the platform's check-box or radio drawable from the current theme, so the
        // indicator follows the app theme.
        if (isMultiSelectionEnabled) {
            TypedValue value = new TypedValue();
            selectableViewHolder.textView.getContext().getTheme().resolveAttribute(android.R.attr.listChoiceIndicatorMultiple, value, true);
            resourceId = value.resourceId;
        } else {
            TypedValue value = new TypedValue();
            selectableViewHolder.textView.getContext().getTheme().resolveAttribute(android.R.attr.listChoiceIndicatorSingle, value, true);
            resourceId = value.resourceId;
        }
        selectableViewHolder.textView.setCheckMarkDrawable(resourceId);
        // item must be assigned before setChecked, because setChecked writes the selection into
        // item.
        selectableViewHolder.item = selectableItem;
        selectableViewHolder.setChecked(selectableViewHolder.item.isSelected());

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public void onItemSelected(SelectableItem selectableItem) {
        // In single mode the holder has already set the tapped item to true, so the loop only
        // clears the others: if A is selected and B is tapped, A becomes false and B stays true,
        // then all rows redraw.
        if (!isMultiSelectionEnabled) {
            for (SelectableItem item : mValues) {
                if (!item.equals(selectableItem) && item.isSelected()) {
                    item.setSelected(false);
                } else if (item.equals(selectableItem) && selectableItem.isSelected()) {
                    item.setSelected(true);
                }
            }
            notifyDataSetChanged();
        }
        // The outer listener is called in both modes, after the local selection has been updated.
        listener.onItemSelected(selectableItem);
    }

    /**
     * @return the selected items of the list.
     */
    public List<SeatingArrangementModel> getSelectedItems() {
        // Each selected wrapper is added as a SeatingArrangementModel, which the list type allows
        // because SelectableItem is added into it directly.
        List<SeatingArrangementModel> seats = new ArrayList<>();
        for (SelectableItem item : mValues) {
            if (item.isSelected()) {
                seats.add(item);
            }
        }
        return seats;
    }
}
