package activity;

import android.support.v7.widget.RecyclerView;

/**
 * Base of the seat-map adapters that let the user select seats.
 */
public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
