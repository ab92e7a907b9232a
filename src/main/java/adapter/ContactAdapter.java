/*
 * Shows a searchable list of places by name and turns a tap into a saved selection plus a jump to
 * the next screen. The constructor keeps the full list and starts the shown list as that same list
 * object. getFilter swaps the shown list for the names that match and redraws; onBindViewHolder
 * and getItemCount read only the shown list. A tap writes the place id, name and
 * origin/destination flags into prefs through Utilities and copies the flags into intent extras.
 * It then starts SelectCurrency or NavigationActivity, and for every mode but "10" it also
 * finishes the host, which must then be a SelectCurrency.
 */
package adapter;

import activity.NavigationActivity;
import activity.SelectCurrency;
import activity.Utilities;

import android.content.Context;
import android.content.Intent;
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
import android.widget.Toast;

import com.work.stctravel.R;

import java.util.ArrayList;
import java.util.List;

import model.SourceDestiModel;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.MyViewHolder> implements Filterable {

    private Context context;
    /**
     * Full, unfiltered source list. The filter always searches this one, so an earlier search
     * never narrows a later one.
     */
    private List<SourceDestiModel> contactList = new ArrayList<>();
    /**
     * List actually shown. It starts as the same object as contactList and is replaced by each
     * published filter result.
     */
    private List<SourceDestiModel> contactListFiltered = new ArrayList<>();
    /**
     * fromType picks the tap behaviour and must not be null, since onClick calls equals on it.
     * maddyExtra is passed on as the maddy extra in modes 1 to 3.
     */
    String fromType, label, maddyExtra;
    /**
     * Prefs wrapper built from the same context; onClick writes the selection through it.
     */
    Utilities prefs;

    /**
     * Holds the row's name text and the clickable container found by the cardview id.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, phone;
        LinearLayout container;
        public ImageView thumbnail;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            container = (LinearLayout) view.findViewById(R.id.cardview);
        }
    }


    public ContactAdapter(Context context, List<SourceDestiModel> contactList, String from, String label, String extra) {
        this.context = context;
        this.contactList = contactList;
        // Both fields point to the same list object until the first filter result is published.
        this.contactListFiltered = contactList;
        this.fromType = from;
        this.label = label;
        this.maddyExtra = extra;
        prefs = new Utilities(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.user_row_itemm, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        // Reads the shown list, so position indexes filtered rows, not contactList.
        final SourceDestiModel contact = contactListFiltered.get(position);
        holder.name.setText(contact.getName());

        // A new listener is set on each bind. It replaces any listener a recycled row still
        // carries, so a tap acts on the place bound last.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String operatorValue = contact.getID();

                Log.e("operators.get(position).getID()////", "////" + contact.getID());

                Intent i = null;

                // Mode "10" leads to SelectCurrency. Any other mode, including an unknown one,
                // leads to NavigationActivity.
                if (fromType.equals("10")) {

                    i = new Intent(context, SelectCurrency.class);
                    Log.e("from", "fromadapter" + fromType);
                } else {
                    i = new Intent(context, NavigationActivity.class);
                    Log.e("from", "fromadapter" + fromType);

                }


                // Mode 1 saves the place as origin and records origin 1, desti 0 and from 1, both
                // in prefs and as extras.
                if (fromType.equals("1")) {
                    prefs.setStringToPref("originsingleid", operatorValue);
                    prefs.setStringToPref("originsinglename", contact.getName());
                    Log.e("from", "fromadapter if" + fromType);

                    prefs.setStringToPref("origin", "1");
                    prefs.setStringToPref("desti", "0");
                    prefs.setStringToPref("from", "1");

                    i.putExtra("maddy", maddyExtra);
                    i.putExtra("origin", "1");
                    i.putExtra("desti", "0");
                    i.putExtra("from", "1");


                } else if (fromType.equals("2")) {

                    // Mode 2 also saves the place under the origin keys and sends from 2.
                    prefs.setStringToPref("originsingleid", operatorValue);
                    prefs.setStringToPref("originsinglename", contact.getName());
                    Log.e("from", "fromadapter if" + fromType);

                    prefs.setStringToPref("origin", "0");
                    prefs.setStringToPref("desti", "0");


                    i.putExtra("maddy", maddyExtra);
                    i.putExtra("origin", "1");
                    i.putExtra("desti", "0");
                    i.putExtra("from", "2");
                    prefs.setStringToPref("from", "2");


                } else if (fromType.equals("3")) {


                    // Mode 3 saves the place under the destination keys instead, leaving any
                    // stored origin id and name as they were.
                    prefs.setStringToPref("destisingleid", operatorValue);
                    prefs.setStringToPref("destisinglename", contact.getName());

                    prefs.setStringToPref("origin", "0");
                    prefs.setStringToPref("desti", "1");

                    Log.e("from", "fromadapter else" + fromType);

                    i.putExtra("maddy", maddyExtra);
                    i.putExtra("desti", "1");
                    i.putExtra("origin", "1");
                    i.putExtra("from", "3");
                    prefs.setStringToPref("from", "3");
                } else {
                    // Reached for "10" and for any mode other than 1 to 3. Only the name is
                    // stored, under SelectedLocation, and it is read back for the toast; no extras
                    // are added. With "10" the SelectCurrency intent is then started without
                    // extras.
                    prefs.setStringToPref("SelectedLocation", contact.getName());

                    Toast.makeText(context, prefs.getStringFromPref("SelectedLocation"), Toast.LENGTH_SHORT).show();
                }
                // Both branches start the intent, but only the non-"10" branch also finishes the
                // host, so for "10" the host stays on the back stack.
                if (fromType.equals("10")) {
                    context.startActivity(i);
                } else {
                    context.startActivity(i);

                    ((SelectCurrency) context).finish();

                }


            }
        });


    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so a narrow search shortens the list on screen.
        return contactListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Runs on the Filter's worker thread. An empty query hands back the full list
                // object itself, so clearing the search box restores every row.
                String charString = charSequence.toString();
                List<SourceDestiModel> found;
                if (charString.isEmpty()) {
                    found = contactList;
                } else {
                    List<SourceDestiModel> filteredList = new ArrayList<>();
                    // Each name is tested in turn. For example, the query "acc" matches "Accra"
                    // through the lower-case test.
                    for (SourceDestiModel row : contactList) {

                        // match on the name, ignoring case or as typed
                        if (row.getName().toLowerCase().contains(charString.toLowerCase()) || row.getName().contains(charSequence)) {
                            filteredList.add(row);
                        }
                    }

                    found = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = found;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread with the list built above, then redraws every row;
                // getItemCount now reports the filtered size.
                contactListFiltered = (ArrayList<SourceDestiModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
