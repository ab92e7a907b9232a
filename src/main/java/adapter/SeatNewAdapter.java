/*
 * Draws a bus seat map in which each SeatingArrangementModel entry is one cell inflated from
 * user_row_item. A cell whose seat number is "0" is hidden as a gap, a cell with book status other
 * than "0" shows as booked and takes no clicks, and any other cell is a free seat. Tapping a free
 * seat adds its number to selectedSeats or removes it, allowing at most six, and RsaveArray then
 * writes the whole selection to the default SharedPreferences. Binding reads selectedSeats so that
 * recycled cells redraw their selection state.
 */
package adapter;

import activity.Utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.work.stctravel.R;

import database.AdminDatabaseHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import model.SeatingArrangementModel;

public class
SeatNewAdapter extends RecyclerView.Adapter<SeatNewAdapter.MyViewHolder> implements Serializable {

    Utilities utilities;
    List<String> unusedList = null;
    /**
     * Seat numbers of the current selection, in tap order; onBindViewHolder reads it, the click
     * listener changes it, and RsaveArray saves it.
     */
    List<String> selectedSeats = null;
    AdminDatabaseHelper databaseHelper;
    SharedPreferences preferences;
    private List<SeatingArrangementModel> contactList = new ArrayList<>();
    /**
     * Same list object as contactList; it is what getItemCount and binding read.
     */
    private List<SeatingArrangementModel> contactListFiltered = new ArrayList<>();
    private List<SeatingArrangementModel> data = new ArrayList<>();
    private List<SeatingArrangementModel> selected = new ArrayList<>();
    private Context context;
    String label;

    @Override
    public void onBindViewHolder(MyViewHolder holder, int level) {
        // This local hides the data field for the rest of the method.
        SeatingArrangementModel data = contactListFiltered.get(level);

        // A booked seat gets the seat drawable and its layout loses any click listener left from a
        // recycled row. A free seat shows whether it is selected.
        if (data.getBookStatus().equalsIgnoreCase("0")){
            holder.thumbnail.setBackgroundResource(selectedSeats.contains(data.getSeartNo()) ? R.drawable.seat_layout_screen_nor_bkd : R.drawable.seat_layout_screen_nor_avl);
        }else {
            holder.thumbnail.setBackgroundResource(R.drawable.seat);
            holder.seatLayout.setOnClickListener(null);
        }
        // Seat number "0" marks an empty cell, so it is hidden and any old listener is removed,
        // even when its book status is "0".
        if (data.getSeartNo().equalsIgnoreCase("0")) {
            holder.thumbnail.setVisibility(View.GONE);
            holder.name.setVisibility(View.GONE);
            holder.seatLayout.setOnClickListener(null);
        } else {
            holder.thumbnail.setVisibility(View.VISIBLE);
            holder.name.setVisibility(View.VISIBLE);
        }
        // The tag is set for every cell, including gaps and booked seats.
        holder.seatLayout.setTag(contactListFiltered.get(level));
        holder.name.setText(data.getSeartNo());

        // Only free, numbered seats get a listener; the other cases above have already cleared
        // theirs.
        if (data.getBookStatus().equalsIgnoreCase("0") && !data.getSeartNo().equals("0")) {
            holder.seatLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = level;
                    String ss = contactListFiltered.get(level).getSeartNo();
                    Log.e("ss", "ss111" + ss);
                    Log.e("ss", "madhavselected.contains(ss)" + selectedSeats.contains(ss));
                    Log.e("madhavselected.size()", "RMselected.size()" + selectedSeats.size());
                    // A second tap on a selected seat removes it and saves at once.
                    if (selectedSeats.contains(ss)) {
                        Log.e("Yes", "Yesmadhavselected");
                        selectedSeats.remove(contactListFiltered.get(level).getSeartNo());
                        holder.thumbnail.setBackgroundResource(R.drawable.seat_layout_screen_nor_avl);
                        RsaveArray(selectedSeats);
                    } else {
                        Log.e("madhavselected.contains(ss)", "madhavselected.contains(ss)" + selectedSeats.contains(ss));
                        // The check runs before adding, so the list can reach six; a seventh tap
                        // shows the toast, leaves the seat drawn as free and still saves the
                        // unchanged list.
                        if (selectedSeats.size() < 6) {
                            selectedSeats.add(ss);


                            Log.e("Seats", "Seats" + selectedSeats);
                            holder.thumbnail.setBackgroundResource(R.drawable.seat_layout_screen_nor_bkd);
                        } else {
                            Toast.makeText(context, "There cannot be more than 6 passengers in a single booking!", Toast.LENGTH_SHORT).show();
                            holder.thumbnail.setBackgroundResource(R.drawable.seat_layout_screen_nor_avl);
                            Log.e("Seats", "RRRSeatslastt" + selectedSeats);
                            Log.e("Seats", "RRRRSeatslastt" + selectedSeats.size());
                        }
                        RsaveArray(selectedSeats);
                    }
                }
            });
        }
    }

    /**
     * Writes RStatus_size and then RStatus_0 upward; keys left from a longer earlier save are not
     * cleared, so after saving three seats and then one, RStatus_1 and RStatus_2 remain and
     * readers must stop at RStatus_size. The result is that of the synchronous commit.
     */
    public boolean RsaveArray(List<String> operatorsnew) {
        SharedPreferences.Editor mEdit1 = preferences.edit();
        mEdit1.putInt("RStatus_size", operatorsnew.size());
        for (int i = 0; i < operatorsnew.size(); i++) {
            mEdit1.remove("RStatus_" + i);
            mEdit1.putString("RStatus_" + i, operatorsnew.get(i));
        }
        return mEdit1.commit();
    }

    /**
     * Both equals and hashCode fall back to Object, so two adapters are equal only when they are
     * the same instance.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public int getItemCount() {
        return contactListFiltered.size();
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * The list is kept as both contactList and contactListFiltered, and selectedSeats starts
     * empty, so a selection saved earlier is not loaded back into a new adapter.
     */
    public SeatNewAdapter(Context context, List<SeatingArrangementModel> contactList) {
        this.context = context;
        this.contactList = contactList;
        this.contactListFiltered = contactList;
        utilities = new Utilities(context);
        databaseHelper = new AdminDatabaseHelper(context);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        selectedSeats = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.user_row_item, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Binds the seat-number text, the clickable layout found by R.id.cardview, and the seat image
     * found by R.id.logo.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, phone;
        public ImageView thumbnail;
        LinearLayout seatLayout;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            seatLayout = (LinearLayout) view.findViewById(R.id.cardview);
            thumbnail = (ImageView) view.findViewById(R.id.logo);
        }
    }
}
