/*
 * Shows a list of PassengerDetail entries as booking-history rows inflated from the historydata
 * layout. onBindViewHolder fills each row with the passenger name and seat, the fare and the
 * travel date, and shades rows in alternating colours. A click on a row's card hands that row's
 * position to PacelableMethod. The adapter reads the list it was given directly, so the row count
 * and contents follow whatever that list holds when RecyclerView asks for them.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.work.stctravel.R;

import java.util.ArrayList;
import java.util.List;

import model.PassengerDetail;

public class PassRAdapter extends RecyclerView.Adapter<PassRAdapter.MyViewHolder> {
    /**
     * Replaced in the constructor by the caller's own list object, so later changes to that list
     * appear here once the adapter is notified.
     */
    private List<PassengerDetail> operators = new ArrayList<>();
    private List<byte[]> imageList = new ArrayList<>();
    private Activity context;
    Utilities utilities;

    /**
     * Looks up the row's views once per inflated row so that binding only sets text and colours;
     * timeseconds is bound to R.id.bookingdate and time to R.id.ratings, not to ids matching their
     * names.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView bustype,timeseconds,time,rupees,rupeesactual,seats,urltitleTV;
        ImageView logo;
        CardView cardView;
        RelativeLayout relativeLayout;

        public MyViewHolder(View view) {
            super(view);
            bustype = (TextView) view.findViewById(R.id.bustype);
            timeseconds = (TextView) view.findViewById(R.id.bookingdate);
            time = (TextView) view.findViewById(R.id.ratings);
            rupees = (TextView) view.findViewById(R.id.rupees);
            rupeesactual = (TextView) view.findViewById(R.id.rupeesactual);
            seats = (TextView) view.findViewById(R.id.seats);
            urltitleTV = (TextView) view.findViewById(R.id.name);
            cardView = (CardView)view.findViewById(R.id.cardview);
            relativeLayout = (RelativeLayout)view.findViewById(R.id.pa);
            logo = (ImageView)view.findViewById(R.id.logo);
        }
    }

    public void PacelableMethod(int pos){
    }
    /**
     * Keeps the caller's list as the backing data rather than a copy, and builds a Utilities
     * helper from the activity.
     */
    public PassRAdapter(Activity context, List<PassengerDetail> list) {
        this.context = context;
        this.operators = list;
        utilities = new Utilities(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.historydata, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Log.e("onBindViewHolder","onBindViewHolder"+position+operators.get(position).getName());
        // Positions are never negative, so the two branches cover every row: position 4 gives 4 %
        // 2 = 0 and the light grey, position 3 gives 1 and white.
        if (position % 2 == 0) {
            holder.cardView.setBackgroundColor(Color.parseColor("#fafafa"));
        } else if (position % 2 == 1) {
            holder.cardView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
            // Hidden on every bind, so a recycled row never shows this layout.
            holder.relativeLayout.setVisibility(View.GONE);

        String name = operators.get(position).getName();
        // A passenger with seat 12 shows as the name, four spaces, then "Seat No-12".
        holder.urltitleTV.setText(name+"    Seat No-"+operators.get(position).getSeat());
        holder.bustype.setText("Fare :- "+operators.get(position).getFar()+" GHc");
        holder.time.setText("Travel Date -"+operators.get(position).getTraveldate());

        // A new listener is set on each bind, replacing the one left from the row's previous
        // binding; it keeps the position as it was at bind time.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PacelableMethod(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Called often by RecyclerView, so this logs on every layout pass.
        Log.e("dataList",".length"+operators.size());
        return operators.size();
    }
}
