/*
 * Shows only the name of each PassengerDetail, one row per passenger, using the item_recycler_view
 * layout. The row count and each row's text are read directly from the list given to the
 * constructor.
 */
package adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.work.stctravel.R;

import java.util.List;

import model.PassengerDetail;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    private Activity activity;
    private String[] strings;
    /**
     * The caller's list itself; getItemCount and onBindViewHolder read it on each call.
     */
    List<PassengerDetail> passengers;

    public RecyclerViewAdapter(Activity activity, List<PassengerDetail> passengers) {
        this.activity = activity;
        this.passengers = passengers;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the activity's inflater and passes false so that RecyclerView, not the inflater,
        // attaches the row to the parent.
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.item_recycler_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return passengers.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
            // Name is the only field bound; the row needs an R.id.text TextView.
            holder.textView.setText(passengers.get(position).getName());

        Log.e("tmodeDetails.get(position).getName()", "onBindViewHolder" + passengers.get(position).getName());
    }

    /**
     * Caches the single TextView so binding does not search the row each time.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
        }
    }
}
