/*
 * Lists the passengers of one ticket, each card showing the name with seat, the fare and the
 * travel date. Tapping any card converts the whole passenger list into TicketHistoryModel objects
 * and opens BookingHistoryClickActivity with it. The next screen therefore receives every
 * passenger on the ticket. The ticket number comes from the stored "TicketNo" preference, not from
 * the passenger data.
 */
package adapter;

import activity.BookingHistoryClickActivity;
import activity.Utilities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.work.stctravel.R;

import java.util.ArrayList;
import java.util.List;

import model.PassengerDetail;
import model.TicketHistoryModel;

public class PassDetail extends RecyclerView.Adapter<PassDetail.MyViewHolder> {

    private List<PassengerDetail> operators = new ArrayList<>();
    private List<byte[]> imageList = new ArrayList<>();
    private Activity context;
    Utilities utilities;

    /**
     * Keeps the caller's list as is; Utilities is built from the activity so the preference can be
     * read when a card is tapped.
     */
    public PassDetail(Activity context, List<PassengerDetail> operators) {
        this.context = context;
        this.operators = operators;
        utilities=new Utilities(context);
    }
    /**
     * Opens BookingHistoryClickActivity with the ticket's passengers as a Parcelable list under
     * the key "songs", which the receiver must read with the same key, and the ticket number
     * (pref "TicketNo") under "ticketID".
     */
    public void PacelableMethod(final int position){
        // Rebuilt on every tap from the current passenger list, in list order.
        ArrayList<TicketHistoryModel> categoryTicketHistoryModel = new ArrayList<>();
        for (PassengerDetail passenger : operators) {
            // Copies name, age, gender, travel date, mode, seat, seat type and fare field by
            // field; other TicketHistoryModel fields are left unset.
            TicketHistoryModel s = new TicketHistoryModel();
            s.setName(passenger.getName());
            s.setAge(passenger.getAge());
            s.setGender(passenger.getGender());
            s.setDate(passenger.getTraveldate());
            s.setMode(passenger.getMode());
            s.setSeats(passenger.getSeat());
            s.setSeaType(passenger.getSeatType());
            s.setFar(passenger.getFar());
            categoryTicketHistoryModel.add(s);
        }
        Intent intent = new Intent(this.context,BookingHistoryClickActivity.class);
        Bundle bunMain = new Bundle();
        bunMain.putParcelableArrayList("songs", categoryTicketHistoryModel);
        intent.putExtras(bunMain);
        intent.putExtra("ticketID", utilities.getStringFromPref("TicketNo"));
        context.startActivity(intent);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView urltitleTV,time,timeseconds;
        public TextView bustype,rupees,rupeesactual;
        public TextView seats;
        public TextView ratings;
        CardView cardView;
        ImageView logoImage;
        RelativeLayout rowLayout;

        public MyViewHolder(View view) {
            super(view);
            rowLayout = (RelativeLayout) view.findViewById(R.id.pa);
            bustype = (TextView) view.findViewById(R.id.bustype);
            timeseconds = (TextView) view.findViewById(R.id.bookingdate);
            // time and ratings both look up R.id.ratings, so they refer to the same TextView, and
            // the travel date set through time is what that view shows.
            time = (TextView) view.findViewById(R.id.ratings);
            rupees = (TextView) view.findViewById(R.id.rupees);
            rupeesactual = (TextView) view.findViewById(R.id.rupeesactual);
            ratings = (TextView) view.findViewById(R.id.ratings);
            seats = (TextView) view.findViewById(R.id.seats);
            urltitleTV = (TextView) view.findViewById(R.id.name);
            cardView = (CardView)view.findViewById(R.id.cardview);

            logoImage = (ImageView) view.findViewById(R.id.logo);
        }


    }

    @Override
    public int getItemCount() {
        // Logs the size each time RecyclerView asks for the count.
        Log.e("dataList", ".length" + operators.size());
        return operators.size();
    }

    /**
     * The annotation only declares API 26 and up for lint; nothing is checked at run time.
     */
    @RequiresApi(api = 26)
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        Log.e("onBindViewHolder","onBindViewHolderTTTTT");
        // Alternate row background colors
        int colorPos = position % 2;

        // Rows alternate #fafafa and #ffffff by position parity.
        if (colorPos == 0)
        {
            ((MyViewHolder) holder).cardView.setBackgroundColor(Color.parseColor("#fafafa"));
        }
        else if (colorPos == 1)
        {
            ((MyViewHolder) holder).cardView.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        ((MyViewHolder) holder).rowLayout.setVisibility(View.GONE);

        // With a fare of 25 the fare line reads "Fare :- 25 GHc"; the seat number follows the name
        // after four spaces.
        String name =  operators.get(position).getName();
        ((MyViewHolder) holder).urltitleTV.setText(name+"    Seat No-"+ operators.get(position).getSeat());
        ((MyViewHolder) holder).bustype.setText(       "Fare :- "+operators.get(position).getFar()+" GHc");
        ((MyViewHolder) holder).time.setText("Travel Date -"+operators.get(position).getTraveldate());
        ((MyViewHolder) holder).cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is passed, but the method sends the whole list, so every card leads to
                // the same screen.
                PacelableMethod(position);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflates historydata with parent's layout params without attaching it; RecyclerView adds
        // the view.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.historydata, parent, false);
        return new MyViewHolder(itemView);
    }

}
