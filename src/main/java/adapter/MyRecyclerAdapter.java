/*
 * Shows a searchable list of place names and, when one is tapped, records it as an origin or
 * destination before returning to NavigationActivity. listItems is the full source list and
 * filterList the copy actually shown. filter rebuilds filterList from listItems, so the full list
 * itself is never changed. selectionType decides which preference keys receive the id and name,
 * and which origin, desti and from flags go into the preferences and the intent. The context must
 * be the hosting CityList activity, since both filtering and clicks cast it.
 */
package adapter;

import activity.CityList;
import activity.NavigationActivity;
import activity.Utilities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.work.stctravel.R;

import java.util.ArrayList;
import java.util.List;

import model.SourceDestiModel;

public class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.MyViewHolder> {

    /**
     * The caller's list, kept without copying; every search reads from it.
     */
    private List<SourceDestiModel> listItems;
    private Context mContext;
    /**
     * Rows actually shown; it starts as a copy holding every item.
     */
    private List<SourceDestiModel> filterList;
    String dataType,selectionType;
    Utilities utilities;

    public MyRecyclerAdapter(Context mContext, List<SourceDestiModel> listItems, String selectionType, String dataType) {

        this.listItems = listItems;
        this.mContext = mContext;
        this.filterList =new ArrayList<SourceDestiModel>();
        this.dataType = dataType;
        this.selectionType = selectionType;
        this.filterList.addAll(this.listItems);
        utilities =new Utilities(mContext);
    }


    /**
     * Matches case-insensitively by substring: the text "MAS" matches "Kumasi" because "kumasi"
     * contains "mas". Null or empty text restores every item.
     */
    public void filter(final String text) {

        // Run the search on a background thread
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Collect the matches apart from the shown list
                final List<SourceDestiModel> found = new ArrayList<>();

                // If there is no search value, then add all original list items to filter list
                if (TextUtils.isEmpty(text)) {

                    found.addAll(listItems);

                } else {
                    // Iterate in the original List and add it to filter list...
                    for (SourceDestiModel item : listItems) {
                        // Both name and query are lowercased on each comparison; getName() must
                        // not return null here.
                        if (item.getName().toLowerCase().contains(text.toLowerCase())) {
                            // Adding Matched items
                            found.add(item);
                        }
                    }
                }

                // Set on UI Thread
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Swap them in and notify the List that the DataSet has changed...
                        filterList.clear();
                        // Clearing and refilling run on the UI thread, just before
                        // notifyDataSetChanged, so the adapter's list only changes where
                        // RecyclerView expects it.
                        filterList.addAll(found);
                        notifyDataSetChanged();
                    }
                });

            }
        }).start();

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.user_row_itemm, parent, false);

        return  new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Positions index filterList, not listItems, so after a search position 0 is the first
        // match.
        final SourceDestiModel sourceDestinationModel = filterList.get(position);

        holder.tvName.setText(sourceDestinationModel.getName());

        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures this row's model, so the id and name saved are those of
                // the item bound here.
                final String id = sourceDestinationModel.getID();
                Log.e("operators.get(position).getID()////","////"+sourceDestinationModel.getID());

              Intent intent = new Intent(mContext,NavigationActivity.class);

                Log.e("from","fromadapter"+selectionType);

                // selectionType must be non-null. "1" and "2" save originsingleid and
                // originsinglename, while "3" and any other value save destisingleid and
                // destisinglename.
                if (selectionType.equals("1")) {

                    utilities.setStringToPref("originsingleid",id);
                    utilities.setStringToPref("originsinglename",sourceDestinationModel.getName());

                    Log.e("from", "fromadapter if"+selectionType);
                    utilities.setStringToPref("origin",
                            "1");
                    utilities.setStringToPref("desti",
                            "0");
                    utilities.setStringToPref("from",
                            "1");
                    // For "1" the preferences and extras agree: origin 1, desti 0, from 1.
                    intent.putExtra("origin", "1");
                    intent.putExtra("desti", "0");
                    intent.putExtra("from", "1");
                }else if (selectionType.equals("2")) {

                    utilities.setStringToPref("originsingleid",id);
                    utilities.setStringToPref("originsinglename",sourceDestinationModel.getName());

                    Log. e("from","fromadapter if"+selectionType);
                    utilities.setStringToPref("origin",
                            "0");
                    utilities.setStringToPref("desti",
                            "0");
                    // For "2" the preferences store origin 0 and desti 0 while the intent carries
                    // origin 1 and desti 0; from is 2 in both.
                    intent.putExtra("origin", "1");
                    intent.putExtra("desti", "0");
                    intent.putExtra("from", "2");
                    utilities.setStringToPref("from",
                            "2");
                }else if (selectionType.equals("3")) {

                    utilities.setStringToPref("destisingleid",id);
                    utilities.setStringToPref("destisinglename",sourceDestinationModel.getName());
                    utilities.setStringToPref("origin",
                            "0");
                    utilities.setStringToPref("desti",
                            "1");
                    Log. e("from","fromadapter else"+selectionType);
                    // For "3" the preferences store origin 0 and desti 1; the intent sends desti 1
                    // with origin 1, and from is 3 in both.
                    intent.putExtra("desti", "1");
                    intent.putExtra("origin", "1");
                    intent.putExtra("from", "3");
                    utilities.setStringToPref("from",
                            "3");
                }else {
                    // For any other value, origin and desti are 1 in both the preferences and the
                    // extras, with from 0.
                    utilities.setStringToPref("destisingleid",id);
                    utilities.setStringToPref("destisinglename",sourceDestinationModel.getName());
                    utilities.setStringToPref("origin",
                            "1");
                    utilities.setStringToPref("desti",
                            "1");
                    Log. e("from","fromadapter else"+selectionType);
                    intent.putExtra("desti", "1");
                    intent.putExtra("origin", "1");
                    intent.putExtra("from", "0");
                    utilities.setStringToPref("from",
                            "0");
                }

                // Starts NavigationActivity and then closes the list screen; the cast throws
                // ClassCastException if mContext is not a CityList.
                mContext.startActivity(intent);
                ((CityList)mContext).finish();
            }
        });

    }

    @Override
    public int getItemCount() {
        return (filterList != null) ? filterList.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView urltitleTV;
        public TextView bustype,rupees,rupeesactual;
        public TextView time,timeseconds;
        public TextView seats;
        public TextView tvName;



        /**
         * Only tvName is looked up; the other TextView fields stay null.
         */
        public MyViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.name);



        }


    }

}
