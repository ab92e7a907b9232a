/*
 * Shows the passengers of one booked ticket as checkable cards and keeps a cancel list in
 * AdminDatabaseHelper in step with the checkboxes. The constructor keeps the caller's passenger
 * list as is and mutates its objects. It also takes the journey date and destination that go into
 * each cancel entry. Binding fills the name, age and seat texts and wires the checkbox. Ticking a
 * box adds that seat through add_Cancel and unticking removes it through deleteValue, so the
 * stored list follows the order of the user's clicks.
 */
package adapter;

import activity.Utilities;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.work.stctravel.R;

import database.AdminDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import model.TicketHistoryModel;

public class HistoryClickedAdapter extends RecyclerView.Adapter<HistoryClickedAdapter.MyViewHolder> {

    private List<TicketHistoryModel> category = new ArrayList<>();
    /**
     * Backing list for every row; selection flags are written back into these same objects, so the
     * caller's list reflects them.
     */
    private List<TicketHistoryModel> operators = new ArrayList<>();
    private List<byte[]> imageList = new ArrayList<>();
    private int selectedPosition = -1;
    private Activity context;
    Utilities utilities;
    String origin,destination,journeyDate;
    /**
     * Built once per adapter from the activity and used by every checkbox click to add or remove
     * cancel entries.
     */
    AdminDatabaseHelper dbHelper;

    public HistoryClickedAdapter(Activity context, List<TicketHistoryModel> operators, String origin, String destination, String journeyDate) {
        this.context = context;
        this.operators = operators;
        utilities=new Utilities(context);
        this.origin=origin;
        this.destination=destination;
        this.journeyDate=journeyDate;
        dbHelper = new AdminDatabaseHelper(context);

    }



    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView urltitleTV,time,timeseconds;
        public TextView bustype,rupees,rupeesactual;
        public TextView seats;
        public TextView ratings;
        CardView cardView;
        ImageView logoImage;
        RelativeLayout rowLayout;
        public CheckBox chkSelected;

        public MyViewHolder(View view) {
            super(view);
            bustype = (TextView) view.findViewById(R.id.bustype);
            timeseconds = (TextView) view.findViewById(R.id.bookingdate);
            time = (TextView) view.findViewById(R.id.time);
            rupees = (TextView) view.findViewById(R.id.rupees);
            rupeesactual = (TextView) view.findViewById(R.id.rupeesactual);
            seats = (TextView) view.findViewById(R.id.seats);
            urltitleTV = (TextView) view.findViewById(R.id.name);
            ratings = (TextView) view.findViewById(R.id.ratings);
            cardView = (CardView)view.findViewById(R.id.cardview);

            rowLayout = (RelativeLayout) view.findViewById(R.id.rr);
            logoImage = (ImageView) view.findViewById(R.id.logo);
            chkSelected = view.findViewById(R.id.chkSelected);
        }


    }

    /**
     * Returns the model at an adapter position; any position outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public TicketHistoryModel getItem(int position){
        return operators.get(position);
    }

    @Override
    public int getItemCount() {
        // Logs the size on every call, and RecyclerView asks for the count often.
        Log.e("dataList", ".length" + operators.size());
        return operators.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Alternate row background colors
        int colorPos = position % 2;

        // For non-negative positions position % 2 is 0 or 1, so rows alternate: row 0 is #fafafa,
        // row 1 #ffffff, row 2 #fafafa again.
        if (colorPos == 0)
        {
            ((MyViewHolder) holder).cardView.setBackgroundColor(Color.parseColor("#fafafa"));
        }
        else if (colorPos == 1)
        {
            ((MyViewHolder) holder).cardView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        ((MyViewHolder) holder).chkSelected.setChecked(operators.get(position).isSelected());
        ((MyViewHolder) holder).chkSelected.setTag(operators.get(position));

        ((MyViewHolder) holder).timeseconds.setVisibility(View.GONE);
        ((MyViewHolder) holder).rowLayout.setVisibility(View.GONE);

        Log.e("CT","CT"+operators.get(position).getName()+"/NN//"+operators.get(position).getAge()+"A//"+operators.get(position).getSeats()+
                "//S"+operators.get(position).getGender()+
                "//G"+operators.get(position).getDate()+"///S");


        // Texts carry fixed prefixes, for example an age of 34 shows as "Age-34"; date and gender
        // are only logged, not displayed.
        String name =  operators.get(position).getName();
        ((MyViewHolder) holder).urltitleTV.setText("Traveller Name :-"+operators.get(position).getName());
        ((MyViewHolder) holder).bustype.setText(       "Age-"+operators.get(position).getAge());
        ((MyViewHolder) holder).seats.setText("Seat No :-"+operators.get(position).getSeats());
        ((MyViewHolder) holder).chkSelected.setChecked(operators.get(position).isSelected());

        ((MyViewHolder) holder).cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Card taps only log the bound position; selection changes happen solely through
                // the checkbox.
                Log.e("position", "positionposition" + position);
            }
        });

        // Selecting a passenger adds the seat to the cancel list, deselecting removes it
        ((MyViewHolder) holder).chkSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tag set during binding is this row's model, so contact and
                // operators.get(position) normally name the same object, and both get the box's
                // new checked state.
                CheckBox cb = (CheckBox) v;
                TicketHistoryModel contact = (TicketHistoryModel) cb.getTag();
                contact.setIsSelected(cb.isChecked());
                operators.get(position).setIsSelected(cb.isChecked());

                // The toast joins journeyDate and position with no separator, so for row 3 the
                // journey date is followed directly by 3.
                Toast.makeText(v.getContext(),
                        "Clicked on Checkbox: " + journeyDate+ position + " is " + cb.isChecked(),
                        Toast.LENGTH_LONG).show();
                // Branches on the flag written just above, that is, the box's state after this
                // click.
                if(operators.get(position).isSelected()){
                    Log.e("operators.get(position).isSelected()==true","iffffffffffffff"+position);
                // Checked: stores seat, journey date, destination, seat type and fare as one
                // cancel entry.
                dbHelper.add_Cancel(operators.get(position).getSeats(),journeyDate,destination,operators.get(position).getSeaType(),operators.get(position).getFar());
                    Log.e("adm.add_Cancel","adm.add_Canceliffffffffffffff"+dbHelper.getCancel().size());
                }else {
                    Log.e("operators.get(position).isSelected()==true","elseeeeeeeeeeeee"+position);

                    // Unchecked: removes by seat and journey date only; destination, seat type and
                    // fare are not passed.
                    dbHelper.deleteValue(operators.get(position).getSeats(),journeyDate);
                    Log.e("adm.deleteValue","adm.deleteValueCanceliffffffffffffff"+dbHelper.getCancel().size());
                }

            }


        });
    }

    /**
     * Inflates checkedhistorydata with parent's layout params but does not attach it (false),
     * since RecyclerView adds the view itself.
     */
    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.checkedhistorydata, parent, false);
        return new MyViewHolder(itemView);
    }



}
