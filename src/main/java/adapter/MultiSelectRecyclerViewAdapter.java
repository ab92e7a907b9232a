/*
 * Seat-map adapter: each cell shows a seat number and a drawable chosen from the seat's book
 * status. Taps on a cell either switch it to the booked drawable or show a toast saying it is
 * taken. The seat list is held in a static field, so the list passed to the newest adapter is the
 * one every instance reads. Long presses go through the ViewHolder to the ClickListener given to
 * the constructor, with the holder's current adapter position.
 */
package adapter;

import activity.SelectableAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.work.stctravel.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import model.SeatingArrangementModel;

public class MultiSelectRecyclerViewAdapter extends SelectableAdapter<MultiSelectRecyclerViewAdapter.ViewHolder>
{

    private Context mContext;
    static List<SeatingArrangementModel> seatList;
    private ViewHolder.ClickListener clickListener;
    static ArrayList<HashMap<Integer, String>> seatMaps;
    private static ArrayList<String> mArrayList;



    public MultiSelectRecyclerViewAdapter(Context context, List<SeatingArrangementModel> arrayList, ViewHolder.ClickListener listener)
    {
        mContext = context;
        clickListener = listener;
        seatList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated with a null parent, so the root layout params declared in user_row_item are not
        // applied.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.user_row_item, null);

        ViewHolder holder = new ViewHolder(itemView, clickListener);
        // seatMaps is static and gets a new empty list each time any holder is created.
        seatMaps = new ArrayList<>();
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        holder.tvName.setText(seatList.get(position).getSeartNo());
        // Book status "0" means free and gets the available drawable; any other value gets the
        // seat drawable.
        if(seatList.get(position).getBookStatus().equalsIgnoreCase("0")){
            holder.thumbnail.setBackgroundResource(R.drawable.seat_layout_screen_nor_avl);
        }else {
            holder.thumbnail.setBackgroundResource(R.drawable.seat);
        }
        // Seat number "0" marks an empty slot in the layout
        if(seatList.get(position).getSeartNo().equalsIgnoreCase("0")){
            holder.thumbnail.setVisibility(View.GONE);
            holder.tvName.setVisibility(View.GONE);
        } else {
            holder.thumbnail.setVisibility(View.VISIBLE);
            holder.tvName.setVisibility(View.VISIBLE);
        }
        if(seatList.get(position).getBookStatus().equalsIgnoreCase("0")){
            // Tapping a free seat only swaps the drawable to the booked one; the model still holds
            // "0", so a later bind of this position shows it free again.
            holder.cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.thumbnail.setBackgroundResource(R.drawable.seat_layout_screen_nor_bkd);
                }
            });
        }else{
            // Booked seats answer a tap with a toast naming the seat, for example "Seat 12 is
            // Already Booked!".
            holder.cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(mContext,"Seat "+seatList.get(position).getSeartNo()+" is Already Booked!",Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override
    public int getItemCount()
    {
        return seatList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener, View.OnLongClickListener
    {

        public final ImageView thumbnail;
        public TextView tvName;
        private ClickListener listener;
        public LinearLayout cardview;


        public ViewHolder(View itemView, ClickListener listener)
        {
            super(itemView);
            this.listener = listener;
            tvName = (TextView) itemView.findViewById(R.id.name);
            thumbnail = (ImageView) itemView.findViewById(R.id.logo);
            cardview = (LinearLayout) itemView.findViewById(R.id.cardview);
            // The row's own click is registered but onClick is empty; cell taps are handled by the
            // cardview listeners set at bind time.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v)
        {
            // Returns the listener's answer, which tells Android whether the long press was
            // consumed; with no listener it is reported as not consumed.
            if (listener != null)
            {
                return listener.onItemLongClicked(getAdapterPosition());
            }
            return false;
        }


        @Override
        public void onClick(View v)
        {
        }

        /**
         * Callbacks for the host; within this class only onItemLongClicked is called.
         */
        public interface ClickListener
        {
            void onItemClicked(int position);

            boolean onItemLongClicked(int position);
        }


    }


}
