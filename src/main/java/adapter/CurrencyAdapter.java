/*
 * Lists currencies by name, using the shared row layout. A tap saves the chosen currency id in
 * prefs and moves on to NavigationActivity. No filtering is offered, so the shown list is always
 * the list passed to the constructor.
 */
package adapter;

import activity.CityList;
import activity.NavigationActivity;
import activity.Utilities;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.work.stctravel.R;

import java.util.ArrayList;
import java.util.List;

import model.CurrencyModel;

public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.MyViewHolder> {

    private Context context;
    /**
     * Both list fields hold the constructor's list; rows are read from contactListFiltered.
     */
    private List<CurrencyModel> contactList = new ArrayList<>();
    private List<CurrencyModel> contactListFiltered = new ArrayList<>();
    String fromType, label;
    Utilities prefs;

    /**
     * Binds the currency name text and the LinearLayout that takes taps.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, phone;
        public ImageView thumbnail;
        public LinearLayout cardview;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            cardview = (LinearLayout) view.findViewById(R.id.cardview);
        }
    }


    public CurrencyAdapter(Context context, List<CurrencyModel> contactList, String from, String label) {
        this.context = context;
        this.contactList = contactList;
        this.contactListFiltered = contactList;
        this.fromType = from;
        this.label = label;
        // Prefs wrapper built from the host context; onClick writes CurrencyId through it.
        this.prefs = new Utilities(context);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.user_row_itemm, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final CurrencyModel contact = contactListFiltered.get(position);
        // The row label comes from getCName.
        holder.name.setText(contact.getCName());

        // A click stores the currency's id as CurrencyId and opens NavigationActivity, then
        // finishes the host. That host has to be a CityList, or the cast throws
        // ClassCastException.
        holder.cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = position;

                prefs.setStringToPref("CurrencyId", contact.getCurrencyID());


                Intent i = new Intent(context, NavigationActivity.class);
                Log.e("from", "fromadapter" + fromType);

                context.startActivity(i);
                ((CityList) context).finish();
            }
        });


    }

    @Override
    public int getItemCount() {
        // Counts the constructor's list, since nothing here replaces it.
        return contactListFiltered.size();
    }
}
