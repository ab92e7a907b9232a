/*
 * Lists the passengers of one ticket, one card per HubtelPassengerModel, showing name, age,
 * gender, seat and a whole-number fare. Rows alternate between two light shades, and the booking
 * date and the rr layout are hidden on every row. Clicking a card only logs its position, and no
 * listener is attached to the checkbox.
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

import com.work.stctravel.R;

import database.AdminDatabaseHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import model.HubtelPassengerModel;

public class CancelHistoryClickAdapter extends RecyclerView.Adapter<CancelHistoryClickAdapter.MyViewHolder> {
    private List<HubtelPassengerModel> category = new ArrayList<>();
    private List<HubtelPassengerModel> operators = new ArrayList<>();
    private List<byte[]> imageList = new ArrayList<>();
    Utilities utilities;
    String firstText;
    String secondText;
    String thirdText;

    private Activity context;

    private int selectedPosition = -1;

    AdminDatabaseHelper databaseHelper;



    /**
     * Besides storing the list and the Utilities helper, opens an AdminDatabaseHelper on the given
     * activity.
     */
    public CancelHistoryClickAdapter(Activity context, List<HubtelPassengerModel> operators) {
        this.context = context;
        this.operators = operators;
        this.utilities=new Utilities(context);
        databaseHelper = new AdminDatabaseHelper(context);
    }

    /**
     * Also exposes the checkbox chkSelected. rowLayout is the view with id rr.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView  bustype, timeseconds,time,ratings,rupees,rupeesactual,seats,urltitleTV ;
        ImageView logo;
        CardView container;
        RelativeLayout rowLayout;
        public CheckBox chkSelected;
        public MyViewHolder(View view) {
            super(view);
            bustype = (TextView) view.findViewById(R.id.bustype);
            timeseconds = (TextView) view.findViewById(R.id.bookingdate);
            time= (TextView) view.findViewById(R.id.time);
            rupees= (TextView) view.findViewById(R.id.rupees);
            rupeesactual= (TextView) view.findViewById(R.id.rupeesactual);
            seats=(TextView)view.findViewById(R.id.seats);
            urltitleTV=(TextView)view.findViewById(R.id.name);
            ratings=(TextView)view.findViewById(R.id.ratings);
            container= (CardView) view.findViewById(R.id.cardview);
            rowLayout=(RelativeLayout)view.findViewById(R.id.rr);
            logo=(ImageView)view.findViewById(R.id.logo);
            chkSelected = (CheckBox) view.findViewById(R.id.chkSelected);
        }

    }

    @Override
    public int getItemCount() {
        Log.e("dataList", "."+"length"+operators.size());
        return operators.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Even positions get the off-white shade and odd ones white. Position is never negative,
        // so no other case arises.
        int line = position%2;
        if (line==0){
            holder.container.setBackgroundColor(Color.parseColor("#fafafa"));
        }else if(line==1){
            holder.container.setBackgroundColor(Color.parseColor("#ffffff"));

        }

        // These two views are hidden on every bind, so a recycled holder never shows them.
        holder.timeseconds.setVisibility(View.GONE);
        holder.rowLayout.setVisibility(View.GONE);
        final String url = operators.get(position).getName();
        holder.urltitleTV.setText("Traveller Name :-"+url);
        holder.bustype.setText("Age-"+operators.get(position).getAge()+"    "+"Gender-"+operators.get(position).getGender());
        // The fare string must parse as a double, or Double.valueOf throws NumberFormatException
        // and the bind fails.
        double valuewithout = Double.valueOf(operators.get(position).getConvTicketAmt());
        // The pattern # keeps no decimals and rounds half-even, so 45.6 shows as 46 and 12.5 as
        // 12.
        String x1 = new DecimalFormat("#").format(valuewithout);
        holder.seats.setText("Seat No :-"+operators.get(position).getSeat()+"    "+"Fare-"+x1);
        // Clears any listener the recycled checkbox carried, so no callback runs when its checked
        // state changes.
        holder.chkSelected.setOnCheckedChangeListener(null);

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("position","positionposition"+position);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row uses the checkedcancelhistory layout and is not attached to parent at inflate
        // time.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.checkedcancelhistory, parent, false);

        return new MyViewHolder(itemView);
    }
}
