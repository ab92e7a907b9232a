/*
 * Binds each place to a row showing its name and a two-letter badge, and narrows the rows by a
 * name search. The shown list and the full list start as one object; the Filter rebuilds the shown
 * list from the full one and redraws. On a tap the place id is first saved as destID. The fromType
 * value then picks which pref keys receive the id and name, and which origin, desti and from flags
 * go to both prefs and intent extras. After that the host is replaced by the next screen.
 */
package adapter;

import activity.NavigationActivity;
import activity.Utilities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.work.stctravel.R;

import java.util.ArrayList;
import java.util.List;

import model.SourceDestiModel;

/**
 * Same place picker as ContactAdapter, hosted by CityFrom or CityList. A click always opens
 * NavigationActivity and closes the host activity.
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.MyViewHolder> implements Filterable {

    private Context context;
    /**
     * Full list; every search scans this one.
     */
    private List<SourceDestiModel> contactList = new ArrayList<>();
    /**
     * Rows on screen. This is the same object as contactList until a filter result replaces it.
     */
    private List<SourceDestiModel> contactListFiltered = new ArrayList<>();
    /**
     * fromType selects the tap mode and must be non-null, as onClick calls equals on it.
     */
    String fromType, label;
    Utilities prefs;

    /**
     * Finds the name and badge text views and the CardView that takes taps.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, phone, logo;
        CardView container;
        public ImageView thumbnail;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            logo = (TextView) view.findViewById(R.id.logo);
            container = (CardView) view.findViewById(R.id.cardview);
        }
    }


    public ContactsAdapter(Context context, List<SourceDestiModel> contactList, String from, String label) {
        this.context = context;
        this.contactList = contactList;
        // The two list fields share one object from here until a filter result is published.
        this.contactListFiltered = contactList;
        this.fromType = from;
        this.label = label;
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

        // Reads from the shown list, so position indexes filtered rows.
        final SourceDestiModel contact = contactListFiltered.get(position);
        holder.name.setText(contact.getName());
        String namestring = contact.getName();

        // The badge shows the first two characters of the name, e.g. "Accra" gives "Ac"; a shorter
        // name shows whole.
        holder.logo.setText(namestring.substring(0, Math.min(2, namestring.length())));

        // A fresh listener is set on each bind, so a recycled row never keeps the place it showed
        // before.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String operatorValue = contact.getID();
                // Saved in every mode, before the mode-specific keys are written.
                prefs.setStringToPref("destID", operatorValue);
                Log.e("operators.get(position).getID()////", "////" + operatorValue);
                Log.e("operators.get(position).getID()////", "////" + operatorValue);
                Log.e("operators.get(position).getID()////", "////" + operatorValue);
                Log.e("operators.get(position).getID()////", "////" + operatorValue);
                Log.e("operators.get(position).getID()////", "////" + operatorValue);

                // Every mode leads to NavigationActivity; only the extras and pref keys differ.
                Intent i = new Intent(context, NavigationActivity.class);
                Log.e("from", "fromadapter" + fromType);


                // Mode 1 marks the place as origin, with origin 1, desti 0 and from 1.
                if (fromType.equals("1")) {
                    prefs.setStringToPref("originsingleid", operatorValue);
                    prefs.setStringToPref("originsinglename", contact.getName());
                    Log.e("from", "fromadapter if" + fromType);

                    prefs.setStringToPref("origin", "1");
                    prefs.setStringToPref("desti", "0");

                    i.putExtra("origin", "1");
                    i.putExtra("desti", "0");
                    i.putExtra("from", "1");
                    prefs.setStringToPref("from", "1");


                } else if (fromType.equals("2")) {

                    // Mode 2 stores the place under the origin keys and sends from 2.
                    prefs.setStringToPref("originsingleid", operatorValue);
                    prefs.setStringToPref("originsinglename", contact.getName());
                    Log.e("from", "fromadapter if" + fromType);

                    prefs.setStringToPref("origin", "0");
                    prefs.setStringToPref("desti", "0");

                    i.putExtra("origin", "1");
                    i.putExtra("desti", "0");
                    i.putExtra("from", "2");
                    prefs.setStringToPref("from", "2");


                } else if (fromType.equals("3")) {


                    // Mode 3 stores the place under the destination keys, so a previously saved
                    // origin stays.
                    prefs.setStringToPref("destisingleid", operatorValue);
                    prefs.setStringToPref("destisinglename", contact.getName());

                    prefs.setStringToPref("origin", "0");
                    prefs.setStringToPref("desti", "1");

                    Log.e("from", "fromadapter else" + fromType);

                    i.putExtra("desti", "1");
                    i.putExtra("origin", "1");
                    i.putExtra("from", "3");
                    prefs.setStringToPref("from", "3");
                } else if (fromType.equals("5")) {

                    // Mode 5 saves only the destination name. destisingleid keeps whatever value
                    // it already had, and both flags are set to 1.
                    prefs.setStringToPref("destisinglename", contact.getName());

                    prefs.setStringToPref("origin", "1");
                    prefs.setStringToPref("desti", "1");


                    Log.e("from", "fromadapter else" + fromType);


                    i.putExtra("desti", "1");
                    i.putExtra("origin", "1");
                    i.putExtra("from", "5");
                    prefs.setStringToPref("from", "5");
                } else {
                    // Any other mode, such as "0" or "4", stores the destination id and name, sets
                    // both flags to 1 and sends from 0.
                    prefs.setStringToPref("destisingleid", operatorValue);
                    prefs.setStringToPref("destisinglename", contact.getName());

                    prefs.setStringToPref("origin", "1");
                    prefs.setStringToPref("desti", "1");

                    Log.e("from", "fromadapter else" + fromType);

                    i.putExtra("desti", "1");
                    i.putExtra("origin", "1");
                    i.putExtra("from", "0");
                    prefs.setStringToPref("from", "0");

                    // This branch starts the screen and finishes the host itself, then returns so
                    // the shared start below does not run a second time. The context must be an
                    // Activity for the cast.
                    context.startActivity(i);
                    ((Activity) context).finish();
                    return;
                }

                // Starting the next screen comes before finishing the host, so the new screen is
                // launched while the host is still alive.
                context.startActivity(i);

                ((Activity) context).finish();
            }
        });


    }

    @Override
    public int getItemCount() {
        // Size of the shown list, which drops as the search narrows.
        return contactListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty query returns contactList itself, so deleting the last typed letter
                // shows every place again.
                String charString = charSequence.toString();
                List<SourceDestiModel> found;
                if (charString.isEmpty()) {
                    found = contactList;
                } else {
                    List<SourceDestiModel> filteredList = new ArrayList<>();
                    // Scans the full list each time. Typing "ku" and then "kum" re-filters from
                    // all places, not from the previous result.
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
                // Publishes on the UI thread and redraws all rows.
                contactListFiltered = (ArrayList<SourceDestiModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
