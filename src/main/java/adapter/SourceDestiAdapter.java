/*
 * Shows a list of place names in a RecyclerView and lets the user narrow it by typing and pick
 * one. The constructor keeps the same list twice: `operators` is what gets drawn, and
 * `operatorsnew` is the full set that every filter pass searches. Tapping a row stores the chosen
 * id and name in preferences under origin or destination keys, chosen by `from`. It then opens
 * NavigationActivity with matching extras and closes the host search screen.
 */
package adapter;

import activity.NavigationActivity;
import activity.SearchSourceActivity;
import activity.Utilities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.work.stctravel.R;

import java.util.ArrayList;
import java.util.List;

import model.SourceDestiModel;

import response.CategoryResponse;

public class SourceDestiAdapter extends RecyclerView.Adapter<SourceDestiAdapter.MyViewHolder> implements Filterable {
    private List<CategoryResponse> category = new ArrayList<>();
    /**
     * The rows currently shown and counted; the filter swaps this reference for each result list.
     */
    private List<SourceDestiModel> operators = new ArrayList<>();
    /**
     * The unfiltered list, never reassigned after construction, so clearing the search text brings
     * every row back.
     */
    private List<SourceDestiModel> operatorsnew = new ArrayList<>();
    private List<byte[]> imageList = new ArrayList<>();
    private Activity context;
    ValueFilter valueFilter;
    Utilities utilities;
    String label;
    String from;
    /**
     * Both lists start as the same caller-supplied reference. `from` selects the click branch and
     * must be non-null, since it is compared with equals.
     */
    public SourceDestiAdapter(Activity context, List<SourceDestiModel> operators, String from, String label) {
        this.context = context;
        this.operators = operators;
        this.operatorsnew = operators;
        utilities = new Utilities(context);
        this.label=label;
        this.from=from;

    }


    @Override
    public Filter getFilter() {
        // Built on first request and reused, so every call returns the same filter.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    @Override
    public int getItemCount() {

        Log.e("dataList", ".length" + operators.size());


        // Counts the current filtered list, not the full one.
        return operators.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Log.e("onBindViewHolder", "onBindViewHolder" + operators.size());


        // Stripes the rows: even positions get the light grey, odd positions get white, so row 0
        // is #fafafa and row 1 is #ffffff.
        if (position % 2 == 0) {
            holder.cardView.setBackgroundColor(Color.parseColor("#fafafa"));
        } else if (position % 2 == 1) {
            holder.cardView.setBackgroundColor(Color.parseColor("#ffffff"));
        }


        String operatorname = operators.get(position).getName();

        holder.urltitleTV.setText(operatorname);

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the item at the position captured when this row was bound.
                String getIds =operators.get(position).getID();
                Log.e("operators.get(position).getID()////","////"+operators.get(position).getID());


                Intent i = new Intent(context, NavigationActivity.class);
                Log.e("from","fromadapter"+from);
                // With "1" the prefs mark origin 1 and desti 0 and save the item as the origin.
                // The extras carry the same flags with from "1".
                if(from.equals("1")) {
                    utilities.setStringToPref("originsingleid",getIds);
                    utilities.setStringToPref("originsinglename",operators.get(position).getName());
                    Log.e("from","fromadapter if"+from);
                    utilities.setStringToPref("origin","1");
                    utilities.setStringToPref("desti","0");
                    utilities.setStringToPref("from","1");
                    i.putExtra("origin","1");
                    i.putExtra("desti","0");
                    i.putExtra("from","1");

                }else  if(from.equals("2")){
                    utilities.setStringToPref("originsingleid",getIds);
                    utilities.setStringToPref("originsinglename",operators.get(position).getName());
                    Log.e("from","fromadapter if"+from);
                    utilities.setStringToPref("origin","0");
                    utilities.setStringToPref("desti","0");
                    i.putExtra("origin","1");
                    i.putExtra("desti","0");
                    i.putExtra("from","2");
                    utilities.setStringToPref("from","2");

                }
                else if(from.equals("3")){
                    utilities.setStringToPref("destisingleid",getIds);
                    utilities.setStringToPref("destisinglename",operators.get(position).getName());
                    utilities.setStringToPref("origin","0");
                    utilities.setStringToPref("desti","1");
                    Log.e("from","fromadapter else"+from);
                    i.putExtra("desti","1");
                    i.putExtra("origin","1");
                    i.putExtra("from","3");
                    utilities.setStringToPref("from","3");

                }
                else {
                    utilities.setStringToPref("destisingleid",getIds);
                    utilities.setStringToPref("destisinglename",operators.get(position).getName());
                    utilities.setStringToPref("origin","1");
                    utilities.setStringToPref("desti","1");
                    Log.e("from","fromadapter else"+from);
                    i.putExtra("desti","1");
                    i.putExtra("origin","1");
                    i.putExtra("from","0");
                    utilities.setStringToPref("from","0");
                }
                context.startActivity(i);

                ((SearchSourceActivity)context).finish();


            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.city, parent, false);

        return new MyViewHolder(itemView);

    }

    /**
     * Of these views, only the name text and the row container are read in onBindViewHolder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView bustype, urltitleTV, time, rupees,rupeesactual, timeseconds, seats;
        LinearLayout cardView;
        ImageView logo;

        public MyViewHolder(View view) {
            super(view);
            bustype = (TextView) view.findViewById(R.id.bustype);
            timeseconds = (TextView) view.findViewById(R.id.timesecond);
            time = (TextView) view.findViewById(R.id.time);
            rupees = (TextView) view.findViewById(R.id.rupees);
            rupeesactual = (TextView) view.findViewById(R.id.rupeesactual);
            seats = (TextView) view.findViewById(R.id.seats);
            urltitleTV = (TextView) view.findViewById(R.id.name);
            cardView = (LinearLayout) view.findViewById(R.id.cardview);
            logo = (ImageView) view.findViewById(R.id.logo);
        }
    }

    /**
     * Matches case-insensitively on any part of the name. For example, "pu" becomes "PU" and
     * matches "Pune" because "PUNE" contains it.
     */
    private class ValueFilter extends Filter {
        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            Log.e("constraint","fromadapter constraint"+constraint);
            // A null or empty constraint skips matching and hands back the whole original list.
            if (constraint != null && constraint.length() > 0) {
                List<SourceDestiModel> filterList = new ArrayList<>();
                for (int i = 0; i < operatorsnew.size(); i++) {
                    Log.e("constraint","fromadapter operators.size()"+operatorsnew.size()+"+++"+operatorsnew.get(i).toString());
                    // Each item's name must be non-null, or toUpperCase throws.
                    if ((operatorsnew.get(i).getName().toUpperCase()).contains(constraint.toString().toUpperCase())) {
                        Log.e("constraint","fromadapter operators.get(i).toString().toUpperCase()"+
                                operatorsnew.get(i).toString().toUpperCase()+"//"+constraint.toString().toUpperCase());

                        filterList.add(operatorsnew.get(i));
                    }
                }

                results.count = filterList.size();
                Log.e("from","fromadapter results.count"+ results.count);
                results.values = filterList;
                Log.e("from","fromadapter results.results.values"+ results.values);

            } else {
                results.count = operatorsnew.size();

                results.values = operatorsnew;
            }
            return results;

        }


        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // This replaces the shown rows with the result; the next constraint searches all of
            // them again.
            operators = (List<SourceDestiModel>) results.values;
            Log.e("from","fromadapter operators.size after filter"+ operators.size());
            notifyDataSetChanged();
        }
    }

}
