/*
 * Lets the user pick a city from a searchable list and passes the choice back to
 * NavigationActivity. The constructor stores the city list as both the shown list and the full
 * list; getFilter hands out one ValueFilter, whose performFiltering builds case-insensitive name
 * matches from the full list and whose publishResults swaps them into the shown list and redraws.
 * A row click writes the city's id and name, plus origin, desti and from flags, to preferences
 * through Utilities, puts the same flags in the intent extras, starts NavigationActivity and
 * finishes the hosting activity. The from string given at construction decides whether the city
 * fills the origin or destination keys and which flag values are written.
 */
package adapter;

import activity.CityList;
import activity.NavigationActivity;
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

public class SDAdapter extends RecyclerView.Adapter<SDAdapter.MyViewHolder> implements Filterable {
    private List<CategoryResponse> category = new ArrayList<>();
    /**
     * The currently shown list; publishResults replaces it with each filter result, and binding
     * and clicks read from it.
     */
    private List<SourceDestiModel> operators = new ArrayList<>();
    private List<SourceDestiModel> operatorsnew = new ArrayList<>();

    /**
     * Created on the first getFilter call and reused after that, so every search goes through the
     * same instance.
     */
    ValueFilter filter;
    private List<byte[]> imageList = new ArrayList<>();
    private Activity context;
    Utilities utilities;
    /**
     * from must not be null, because a click calls from.equals on it.
     */
    String from, origin;

    @Override
    public Filter getFilter() {
        if(filter == null) {
            filter = new ValueFilter();
        }
        return filter;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView bustype, timeseconds, time, rupees, rupeesactual, seats, urltitleTV;
        ImageView logo;
        LinearLayout linearLayout;

        public MyViewHolder(View view) {
            super(view);
            bustype = (TextView) view.findViewById(R.id.bustype);
            timeseconds = (TextView) view.findViewById(R.id.timesecond);
            time = (TextView) view.findViewById(R.id.time);
            rupees = (TextView) view.findViewById(R.id.rupees);
            rupeesactual = (TextView) view.findViewById(R.id.rupeesactual);
            seats = (TextView) view.findViewById(R.id.seats);
            urltitleTV = (TextView) view.findViewById(R.id.name);
            // The row's click target and background; the LinearLayout is found by the
            // R.id.cardview id.
            linearLayout = (LinearLayout) view.findViewById(R.id.cardview);
            logo = (ImageView) view.findViewById(R.id.logo);
        }
    }

    public SDAdapter(Activity context, List<SourceDestiModel> list, String from, String origin) {
        this.context = context;
        this.operators = list;
        // full list kept so the filter can always start from every city
        this.operatorsnew = list;
        utilities = new Utilities(context);
        this.from = from;
        this.origin = origin;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.city, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        Log.e("onBindViewHolder", "onBindViewHolder" + operators.size());

        // Even positions get the light grey and odd ones white, so after filtering the stripes
        // follow the new order.
        if (position % 2 == 0) {
            holder.linearLayout.setBackgroundColor(Color.parseColor("#fafafa"));
        } else if (position % 2 == 1) {
            holder.linearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        String name = operators.get(position).getName();
        holder.urltitleTV.setText(name);

        // Position is captured at bind time; filtering calls notifyDataSetChanged, which rebinds
        // rows, so the index matches the shown list when clicked.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String id = operators.get(position).getID();
                Log.e("operators.get(position).getID()////", "////" + operators.get(position).getID());

                Intent intent = new Intent(context, NavigationActivity.class);
                Log.e("from", "fromadapter" + from);
                // from "1" stores the city as origin, with origin "1" and desti "0" written the
                // same way to preferences and extras.
                if (from.equals("1")) {
                    utilities.setStringToPref("originsingleid", id);
                    utilities.setStringToPref("originsinglename", operators.get(position).getName());
                    Log.e("from", "fromadapter if" + from);
                    utilities.setStringToPref("origin", "1");
                    utilities.setStringToPref("desti", "0");
                    utilities.setStringToPref("from", "1");
                    intent.putExtra("origin", "1");
                    intent.putExtra("desti", "0");
                    intent.putExtra("from", "1");
                } else if (from.equals("2")) {
                    utilities.setStringToPref("originsingleid", id);
                    utilities.setStringToPref("originsinglename", operators.get(position).getName());
                    Log.e("from", "fromadapter if" + from);
                    utilities.setStringToPref("origin", "0");
                    utilities.setStringToPref("desti", "0");
                    intent.putExtra("origin", "1");
                    intent.putExtra("desti", "0");
                    intent.putExtra("from", "2");
                    utilities.setStringToPref("from", "2");
                } else if (from.equals("3")) {
                    utilities.setStringToPref("destisingleid", id);
                    utilities.setStringToPref("destisinglename", operators.get(position).getName());
                    utilities.setStringToPref("origin", "0");
                    utilities.setStringToPref("desti", "1");
                    Log.e("from", "fromadapter else" + from);
                    intent.putExtra("desti", "1");
                    intent.putExtra("origin", "1");
                    intent.putExtra("from", "3");
                    utilities.setStringToPref("from", "3");
                } else {
                    utilities.setStringToPref("destisingleid", id);
                    utilities.setStringToPref("destisinglename", operators.get(position).getName());
                    utilities.setStringToPref("origin", "1");
                    utilities.setStringToPref("desti", "1");
                    Log.e("from", "fromadapter else" + from);
                    intent.putExtra("desti", "1");
                    intent.putExtra("origin", "1");
                    intent.putExtra("from", "0");
                    utilities.setStringToPref("from", "0");
                }
                // The cast needs the adapter to be built with a CityList activity; any other
                // Activity makes it throw ClassCastException after the new activity has been
                // started.
                context.startActivity(intent);
                ((CityList) context).finish();
            }
        });

    }


    @Override
    public int getItemCount() {
        Log.e("dataList", ".length" + operators.size());
        return operators.size();
    }

    /**
     * Filters by name against operatorsnew, never against operators, so a shorter search term can
     * bring back cities that an earlier, longer one removed.
     */
    private class ValueFilter extends Filter {
        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            Log.e("constraint", "fromadapter constraint" + constraint);
            // A null or empty constraint returns the full list, which restores every city when the
            // search box is cleared.
            if (constraint != null && constraint.length() > 0) {
                List<SourceDestiModel> filterList = new ArrayList<SourceDestiModel>();
                for (int i = 0; i < operatorsnew.size(); i++) {
                    Log.e("constraint", "fromadapter operators.size()" + operatorsnew.size() + "+++" + operatorsnew.get(i).toString());
                    // Both sides are upper-cased in the default locale before a substring test, so
                    // "cc" matches "Accra" because "ACCRA" contains "CC".
                    if ((operatorsnew.get(i).getName().toUpperCase()).contains(constraint.toString().toUpperCase())) {
                        Log.e("constraint", "fromadapter operators.get(i).toString().toUpperCase()" + operatorsnew.get(i).toString().toUpperCase() + "//" + constraint.toString().toUpperCase());
                        filterList.add(operatorsnew.get(i));
                    }
                }
                results.count = filterList.size();
                Log.e("from", "fromadapter results.count" + results.count);
                results.values = filterList;
                Log.e("from", "fromadapter results.results.values" + results.values);
            } else {
                results.count = operatorsnew.size();
                results.values = operatorsnew;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread after performFiltering; the unchecked cast holds because
            // performFiltering only ever stores a List of SourceDestiModel.
            operators = (List<SourceDestiModel>) results.values;
            Log.e("from", "fromadapter operators.size after filter" + operators.size());
            notifyDataSetChanged();
        }
    }

}
