/*
 * Draws a seat map in a grid. Each cell shows the seat number over an icon, and the icon's
 * drawable shows whether the seat is free. Cells numbered "0" are hidden to leave gaps. Tapping a
 * free seat switches its icon to the booked drawable; tapping a taken seat shows a toast. Cells
 * are recycled, so getView resets the drawable, the visibility and the click listener on each
 * call.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.work.stctravel.R;

import java.util.ArrayList;
import java.util.List;

import model.SeatingArrangementModel;

public class GridAdapter extends BaseAdapter {

    private Context context;
    /**
     * getCount reads this list and getView reads contactListFiltered. They agree because the
     * constructor sets both to the same object.
     */
    private List<SeatingArrangementModel> contactList = new ArrayList();
    private List<SeatingArrangementModel> contactListFiltered = new ArrayList();
    private String[] strings;
    private Activity activity;
    public List selectedPositions;


    public GridAdapter(Context context, List<SeatingArrangementModel> contactList) {
        this.context = context;
        this.contactList = contactList;
        this.contactListFiltered = contactList;

    }

    /**
     * The count is logged on every call, then returned as the size of the constructor's list.
     */
    @Override
    public int getCount() {
        Log.e("contactList.size()", "contactList.size()" + contactList.size());

        return contactList.size();
    }

    /**
     * No item lookup is provided: every position yields null, and getItemId yields 0.
     */
    @Override
    public Object getItem(int i) {


        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Reuses the given view when there is one.
        View grid = view;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A cell is inflated only when no view is passed in; a passed-in view is bound again.
        if (view == null) {
            grid = inflater.inflate(R.layout.user_row_item, null);
        }

            final TextView textView = (TextView) grid.findViewById(R.id.name);
            final LinearLayout linearLayout = (LinearLayout) grid.findViewById(R.id.cardview);

            final ImageView logo = (ImageView) grid.findViewById(R.id.logo);


            final SeatingArrangementModel contact = contactListFiltered.get(position);


            // A bookStatus of "0" means free. Free seats get the available drawable, and any other
            // status gets the seat drawable.
            if (contact.getBookStatus().equalsIgnoreCase("0")) {
                logo.setBackgroundResource(R.drawable.seat_layout_screen_nor_avl);

            } else {
                logo.setBackgroundResource(R.drawable.seat);

            }
            // Seat number "0" marks an empty slot. Both visibilities are set in each branch
            // because a recycled cell may have been hidden.
            if (contact.getSeartNo().equalsIgnoreCase("0")) {
                logo.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
            } else {
                logo.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
            }
            textView.setText(contact.getSeartNo());
            // The click effect follows the same status: free cells change their icon, and taken
            // cells show a toast.
            if (contact.getBookStatus().equalsIgnoreCase("0")) {

                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the drawable changes and the model is not updated, so binding the
                        // cell again brings back the available drawable.
                        logo.setBackgroundResource(R.drawable.seat_layout_screen_nor_bkd);


                    }
                });
            } else {


                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // The message names the seat; for example, seat number 12 gives "Seat 12
                        // is Already Booked!".
                        Toast.makeText(context, "Seat " + contact.getSeartNo() + " is Already Booked!", Toast.LENGTH_LONG).show();


                    }
                });
            }


        return grid;
    }


}
