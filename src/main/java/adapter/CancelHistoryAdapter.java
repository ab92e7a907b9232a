/*
 * Shows booked tickets in a RecyclerView, one card per TicketDetailModel, with alternating row
 * shades. Each card shows bus, route, ticket number, and travel and booking dates. Tapping a card
 * passes that ticket's passenger details, ticket number and mode to BookingHistoryCancelActivity
 * through an Intent. The list given to the constructor is kept as is and indexed by adapter
 * position.
 */
package adapter;

import activity.BookingHistoryCancelActivity;
import activity.Utilities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.work.stctravel.R;

import java.util.ArrayList;
import java.util.List;

import model.TicketDetailModel;
import model.TicketHistoryModel;

public class CancelHistoryAdapter extends RecyclerView.Adapter<CancelHistoryAdapter.MyViewHolder> {
    private List<TicketDetailModel> operators = new ArrayList<>();
    private List<byte[]> imageList = new ArrayList<>();
    Utilities utilities;
    private Activity context;

    /**
     * The activity is needed both to build the Utilities helper and to start the next screen from
     * PacelableMethod.
     */
    public CancelHistoryAdapter(Activity context, List<TicketDetailModel> operators) {
        this.context = context;
        this.operators = operators;
        this.utilities=new Utilities(context);

    }

    /**
     * Reads the ticket at the given position and starts BookingHistoryCancelActivity with its
     * details. The getTicketDetails result must be an ArrayList of TicketHistoryModel, because it
     * is cast to one before being stored as a parcelable list under the key songs.
     */
    public void PacelableMethod(int position){
        TicketHistoryModel input = new TicketHistoryModel();
        ArrayList<TicketHistoryModel> categoryTicketHistoryModel = new ArrayList<>();
        categoryTicketHistoryModel= (ArrayList<TicketHistoryModel>) operators.get(position).getTicketDetails();
        Log.e("categoryTicketHistoryModel", "."+"categoryTicketHistoryModel"+categoryTicketHistoryModel.size());

        Intent myIntent = new Intent(context, BookingHistoryCancelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("songs", categoryTicketHistoryModel);
        myIntent.putExtras(bundle);
        myIntent.putExtra("ticketID",operators.get(position).getTicketNo());
        myIntent.putExtra("mode",operators.get(position).getMode());
        context.startActivity(myIntent);
    }

    /**
     * Holds the card's views. time is bound to the view with id ratings, and timeseconds to
     * bookingdate.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView  bustype, timeseconds,time, rupees,rupeesactual,seats,urltitleTV;
        ImageView logo;
        CardView container;
        public MyViewHolder(View view) {
            super(view);
            bustype = (TextView) view.findViewById(R.id.bustype);
            timeseconds = (TextView) view.findViewById(R.id.bookingdate);
            time= (TextView) view.findViewById(R.id.ratings);
            rupees= (TextView) view.findViewById(R.id.rupees);
            rupeesactual= (TextView) view.findViewById(R.id.rupeesactual);
            seats=(TextView)view.findViewById(R.id.seats);
            urltitleTV=(TextView)view.findViewById(R.id.name);
            container= (CardView) view.findViewById(R.id.cardview);
            logo=(ImageView)view.findViewById(R.id.logo);
        }

    }

    @Override
    public int getItemCount() {
        Log.e("dataList", "."+"length"+operators.size());
        return operators.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Positions are non-negative, so line is 0 or 1. Even rows such as 0 and 2 get the
        // off-white shade, and odd rows get pure white.
        int line = position%2;
        if (line==0){
            holder.container.setBackgroundColor(Color.parseColor("#fafafa"));
        }else if(line==1){
            holder.container.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        final String url = operators.get(position).getBus();
        holder.urltitleTV.setText(url);
        holder.bustype.setText(operators.get(position).getSource() +"-"+operators.get(position).getDestination());
        holder.seats.setText("Ticket No :-"+operators.get(position).getTicketNo());
        // only the leading date part of the travel date is shown
        String substr = operators.get(position).getTravelDate().substring(0, 10);
        Log.e("substr", "substr English" + substr);
        // substr is the first 10 characters of the travel date. A travel date shorter than that
        // makes substring throw before this line.
        holder.time.setText("Travel Date:-"+substr+" - Booking Date:-"+operators.get(position).getBDate());

        // The click runs PacelableMethod with the position captured when this row was bound.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PacelableMethod(position);

                Log.e("Image Value","operators.get(position).getTicketNo()"+operators.get(position).getTicketNo()+"/"+operators.get(position).getTravelDate());

            }
        });



    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates historydata without attaching it to parent, because RecyclerView attaches the
        // view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.historydata, parent, false);

        return new MyViewHolder(itemView);
    }
}
