/*
 * Lists past tickets, one card each, showing the bus name, route, ticket number, travel date and
 * booking date. A tap stores the ticket's config, FID, TID and ticket number in prefs and passes
 * the ticket number as an extra to HubtelTicketDetail. It then finishes the host, which must be a
 * History activity for the cast to succeed. Rows are read straight from the constructor's list by
 * adapter position.
 */
package adapter;

import activity.History;
import activity.HubtelTicketDetail;
import activity.Utilities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.work.stctravel.R;

import java.util.ArrayList;
import java.util.List;

import model.TicketDetailModel;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {

    /**
     * Ticket rows, indexed by adapter position both when binding and when handling clicks.
     */
    private List<TicketDetailModel> operators = new ArrayList<>();
    private List<byte[]> imageList = new ArrayList<byte[]>();

    /**
     * Host activity. It starts the detail screen and also backs the Utilities prefs.
     */
    private Activity context;
    Utilities prefs;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView bustype, timeseconds, time, rupees, rupeesactual, seats, urltitleTV;
        ImageView logoView;
        RelativeLayout seatsLayout;
        CardView container;


        /**
         * Looks up the card, text views, logo and seats layout by id in the historydata layout.
         */
        public MyViewHolder(View view) {
            super(view);
            bustype = (TextView) view.findViewById(R.id.bustype);
            timeseconds = (TextView) view.findViewById(R.id.bookingdate);
            time = (TextView) view.findViewById(R.id.ratings);
            rupees = (TextView) view.findViewById(R.id.rupees);
            rupeesactual = (TextView) view.findViewById(R.id.rupeesactual);
            seats = (TextView) view.findViewById(R.id.seats);
            urltitleTV = (TextView) view.findViewById(R.id.name);
            container = (CardView) view.findViewById(R.id.cardview);
            logoView = (ImageView) view.findViewById(R.id.logo);
            seatsLayout = (RelativeLayout) view.findViewById(R.id.viewseats);
        }
    }


    public HistoryAdapter(Activity context, List<TicketDetailModel> data) {
        this.context = context;
        this.operators = data;
        prefs = new Utilities(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.historydata, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // alternate row background
        if (position % 2 == 0) {
            // Even rows such as positions 0 and 2 get the grey tint, and odd rows get white.
            // Position is never negative, so one of the two branches always runs.
            holder.container.setBackgroundColor(Color.parseColor("#fafafa"));
        } else if (position % 2 == 1) {
            holder.container.setBackgroundColor(Color.parseColor("#ffffff"));
        }


        // The getBus value fills the row's name view.
        String str = operators.get(position).getBus();

        holder.urltitleTV.setText(str);

        // Route text joins source and destination with a hyphen; for example, Accra and Kumasi
        // give "Accra-Kumasi".
        holder.bustype.setText(operators.get(position).getSource() + "-" + operators.get(position).getDestination());
        holder.seats.setText("Ticket No :-" + operators.get(position).getTicketNo());
        // Keeps the date part, the first ten characters, of the travel date. A shorter value throws
        // StringIndexOutOfBoundsException while binding.
        String substr = operators.get(position).getTravelDate().substring(0, 10);
        Log.e("substr", "substr English" + substr);
        // Joins the trimmed travel date with the booking date as returned, untrimmed.
        holder.time.setText("Travel Date:-" + substr + " - " + "Booking Date:-" + operators.get(position).getBDate());

        // When tapped, the listener looks up the ticket by the position captured at bind time.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These three ids are saved in prefs before the detail screen is started.
                prefs.setStringToPref("HConfigId", operators.get(position).getConfigid());
                prefs.setStringToPref("HFID", operators.get(position).getFID());
                prefs.setStringToPref("HTID", operators.get(position).getTID());


                Log.e("Image Value", "operators.get(position).getTicketNo()" + operators.get(position).getTicketNo() + "/" + operators.get(position).getTravelDate());
                Intent i = new Intent(context, HubtelTicketDetail.class);
                // The ticket number is passed twice: as the TicketNo extra and under the TicketNo
                // pref key.
                i.putExtra("TicketNo", operators.get(position).getTicketNo());
                prefs.setStringToPref("TicketNo", operators.get(position).getTicketNo());


                context.startActivity(i);
                ((History) context).finish();

            }
        });
    }

    @Override
    public int getItemCount() {
        Log.e("dataList", ".length" + operators.size());
        // Size of the list given to the constructor, which is never replaced here.
        return operators.size();
    }
}
