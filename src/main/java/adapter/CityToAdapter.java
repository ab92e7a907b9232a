/*
 * Lists places with a searchable name and a two-letter badge, and turns a tap into a saved origin
 * or destination choice. The chosen place's id and name go into preference keys through Utilities,
 * along with origin, desti and from flags picked by fromType. The same flags travel as Intent
 * extras to NavigationActivity. The hosting context must be a CityTo activity, because the click
 * casts it to finish that screen. Filtering reads contactList and writes contactListFiltered,
 * which the adapter counts and binds.
 */
package adapter;

import activity.CityTo;
import activity.NavigationActivity;
import activity.Utilities;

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

public class CityToAdapter extends RecyclerView.Adapter<CityToAdapter.MyViewHolder> implements Filterable {

    private Context context;
    private List<SourceDestiModel> contactList = new ArrayList<>();
    /**
     * contactListFiltered starts as the same list as contactList and is replaced by each filter
     * result. fromType selects the click branch and must not be null.
     */
    private List<SourceDestiModel> contactListFiltered = new ArrayList<>();String fromType;String destType;
    Utilities utilities;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name,logo,phone;public ImageView thumbnail;
        CardView container;
        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            logo = (TextView) view.findViewById(R.id.logo);
            container= (CardView) view.findViewById(R.id.cardview);
        }
    }

    public CityToAdapter(Context context, List<SourceDestiModel> contactList, String fromType, String destType) {
        this.context = context;this.contactList = contactList;
        this.contactListFiltered = contactList;this.fromType = fromType;
        this.destType = destType;
        utilities=new Utilities(context);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.user_row_itemm, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Rows are read from the filtered list, so positions refer to the current search result.
        final SourceDestiModel contact = contactListFiltered.get(position);
        holder.name.setText(contact.getName());
        // The badge is the first two characters of the name, or the whole name if it is shorter:
        // Alpha gives Al, and a one-letter name stays whole.
        holder.logo.setText(contact.getName().substring(0, Math.min(2, contact.getName().length())));

        // The click uses the contact captured at bind time.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String valuess=contact.getID();
                // destID is stored on every tap, whichever branch runs below.
                utilities.setStringToPref("destID",valuess);
                Log.e("operators.get(position).getID()////","////"+contact.getID());

                Intent intent = new Intent(context, NavigationActivity.class);
                Log.e("from","fromadapter"+fromType);
                // Types 1 and 2 record an origin choice under originsingleid and originsinglename.
                // They differ in the origin flag saved to preferences, 1 versus 0, while both send
                // origin 1 in the Intent.
                if (fromType.equals("1")){
                    utilities.setStringToPref("originsingleid",valuess);
                    utilities.setStringToPref("originsinglename",contact.getName());
                    Log.e("from","fromadapter if"+fromType);
                    utilities.setStringToPref("origin","1");
                    utilities.setStringToPref("desti","0");
                    utilities.setStringToPref("from","1");
                    intent.putExtra("origin","1");
                    intent.putExtra("desti","0");
                    intent.putExtra("from","1");
                }else if (fromType.equals("2")){
                    utilities.setStringToPref("originsingleid",valuess);
                    utilities.setStringToPref("originsinglename",contact.getName());
                    Log.e("from","fromadapter if"+fromType);
                    utilities.setStringToPref("origin","0");
                    utilities.setStringToPref("desti","0");
                    intent.putExtra("origin","1");
                    intent.putExtra("desti","0");
                    intent.putExtra("from","2");
                    utilities.setStringToPref("from","2");
                }else {
                   // Type 3 records a destination with origin flag 0. Type 5 stores only the
                   // destination name and leaves destisingleid as it was. Any other type records
                   // both the id and the name and reports from as 0.
                   if (fromType.equals("3")) {
                       utilities.setStringToPref("destisingleid", valuess);
                    utilities.setStringToPref("destisinglename", contact.getName());

                       utilities.setStringToPref("origin", "0");
                       utilities.setStringToPref("desti", "1");
                       Log.e("from", "fromadapter else" + fromType);
                       intent.putExtra("desti", "1");
                       intent.putExtra("origin", "1");
                       intent.putExtra("from", "3");
                       utilities.setStringToPref("from", "3");
                   }else if (fromType.equals("5")) {
                       utilities.setStringToPref("destisinglename", contact.getName());

                       utilities.setStringToPref("origin", "1");
                       utilities.setStringToPref("desti", "1");
                       Log.e("from", "fromadapter else" + fromType);
                       intent.putExtra("desti", "1");
                       intent.putExtra("origin", "1");
                       intent.putExtra("from", "5");
                       utilities.setStringToPref("from", "5");
                   }else {
                       utilities.setStringToPref("destisingleid", valuess);
                       utilities.setStringToPref("destisinglename", contact.getName());

                       utilities.setStringToPref("origin", "1");
                       utilities.setStringToPref("desti", "1");
                       Log.e("from", "fromadapter else" + fromType);
                       intent.putExtra("desti", "1");
                       intent.putExtra("origin", "1");
                       intent.putExtra("from","0");
                       utilities.setStringToPref("from","0");
                   }
                }

                // Starts NavigationActivity and then finishes the hosting CityTo activity, so this
                // selection screen leaves the back stack.
                context.startActivity(intent);
                ((CityTo) context).finish();

            }





        });
    }

    @Override
    public int getItemCount() {
        // The count follows the filtered list, not the full one.
        return contactListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<SourceDestiModel> found;
                // An empty query publishes contactList itself, so the whole list shows again.
                if (charString.isEmpty()) {
                    found = contactList;
                } else {
                    List<SourceDestiModel> filteredList = new ArrayList<>();
                    // A query of al matches Alpha through the lower-cased test. A row whose name
                    // is null would throw here.
                    for (SourceDestiModel row : contactList) {

                        // name match condition, case-insensitive or as typed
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
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast needs an ArrayList. Filter results are ArrayLists, but an empty query
                // publishes contactList, so the list given to the constructor must be an ArrayList
                // too.
                contactListFiltered = (ArrayList<SourceDestiModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
