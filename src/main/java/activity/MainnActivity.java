/*
 * Shows a seat map fetched from a server as a seven-column grid, lets the user toggle up to six
 * seats per leg, and passes the chosen seats, fares and seat types on to later screens through
 * shared preferences. onCreate builds a forward or return request from preference values and calls
 * postrequest, and its successful reply creates a SeatAdapter. The adapter's click listeners
 * update the selection lists, the fare and seat labels and the indexed preference keys, then
 * broadcast com.Seats or com.RSeats. seatFares, seatTypes, returnSeatFares and returnSeatTypes are
 * activity fields that each new SeatAdapter replaces, so the adapter and the activity's loaders
 * work on the same lists. The proceed label reads the saved keys back through loadArray and its
 * siblings and opens BookingInfoApp, LoginActivity or OperatorsActivity according to LoginStatus,
 * Mode and ModeValue: Mode T uses only the forward lists, and otherwise ModeValue "0" means the
 * forward leg and any other value the return leg.
 */
package activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.work.stctravel.R;

import database.AdminDatabaseHelper;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import model.SeatingArrangementModel;

import org.json.JSONException;
import org.json.JSONObject;

import response.SeatingArrangementResoponse;

import rest.ApiClient;
import rest.ApiInterface;
import rest.WebRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainnActivity extends AppCompatActivity {
    private static final String TAG = "MainnActivity";
     /**
      * Legend labels looked up in onCreate; the only change made to them here is a larger text
      * size on tall screens.
      */
     TextView emptyText, selectedText, bookedText,selectedFareText,selectedSeatsText;
    SharedPreferences prefs;
    /**
     * Fare and seat summary labels, rewritten on every seat click and copied to preferences by the
     * proceed handler.
     */
    private TextView txtSeatSelected, txt_seat_selected_fare, txt_seat_selected_seats;
    /**
     * Column count of the seat grid. Both response handlers set it to 7 before creating the
     * GridLayoutManager, and because it is static it is shared by every instance of the activity.
     */
    private static int COLUMNS;
    AdminDatabaseHelper dbHelper;
     RecyclerView seatRecycler;

    /**
     * Sum of the selected forward fares before currencyRate is applied; every toggle overwrites it
     * and copies it to the TotalTFare preference.
     */
    double totalTFare = 0;
    /**
     * Sum of the selected return fares before currencyRate. Unlike the forward total, it lives
     * only in this field until the proceed handler writes it as TotalRFare.
     */
    double totalRFare = 0;
    /**
     * Written only by token, which adds up to six comma-separated fares into it.
     */
    int totalSum;

    boolean isSelectionLocked = false;
    int pendingCount = 0;
    GridLayoutManager gridLayoutManager;
    Utilities utilities;
    /**
     * Seat numbers read back from preferences by loadArray and cleanloadArray. The list is created
     * in onCreate and appended to without clearing, so each load adds the stored seats again.
     */
    List<String> seatNumbers = null;
    /**
     * seatFares and seatTypes stay null until a SeatAdapter is built, because its constructor
     * creates them. The adapter fills them on clicks, and loadArrayFare and loadArraySeatType
     * refill them from preferences, so neither loader may run before the first successful
     * response.
     */
    List<String> seatFares = null;
    List<String> seatTypes = null;
    /**
     * returnSeatNumbers is created in onCreate and filled by RloadArray. returnSeatFares and
     * returnSeatTypes are created by the adapter, filled only by its return-leg clicks, and read
     * as text when the user proceeds.
     */
    List<String> returnSeatNumbers = null;
    List<String> returnSeatFares = null;
    List<String> returnSeatTypes = null;
    /**
     * Reads the count from RStatus_size and each seat from RStatus_0 up to RStatus_(size-1), as
     * RsaveArray wrote them. Each seat is appended to returnSeatNumbers and recorded in dbHelper
     * with mode R. The list is not cleared first, and callers strip the brackets from the returned
     * List.toString text, such as "[12, 13]".
     */
    public String RloadArray() {
        SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(MainnActivity.this);
        int size = prefs1.getInt("RStatus_size", 0);
        for (int i = 0; i < size; i++) {
            returnSeatNumbers.add(prefs1.getString("RStatus_" + i, null));
            dbHelper.add_Seat_ModeR(returnSeatNumbers.get(i), "R");
        }
        return returnSeatNumbers.toString();
    }

    /**
     * Reads Status_size, then appends the value under the bare key Status_, which has no index
     * suffix, once per counted seat. A missing key adds null each time. Callers run it after the
     * seat preferences have been copied and just before leaving the screen.
     */
    public String cleanloadArray() {
        SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(MainnActivity.this);
        int size = prefs1.getInt("Status_size", 0);
        for (int i = 0; i < size; i++) {
            seatNumbers.add(prefs1.getString("Status_", null));
        }
        return seatNumbers.toString();
    }



    /**
     * Loads the layout through ApiClient with the four values as separate call arguments, whereas
     * postrequest sends them as one JSON body through webRequest. Both build the same seven-column
     * grid, but this one leaves seatLayout's visibility as it is.
     */
    public void getSeatingArrangement(final String fid, final String tid, final String configId, final String travelDate) {
        progressDialog = new ProgressDialog(MainnActivity.this);
        progressDialog.setTitle("Fetching Seating Arrangement");
        progressDialog.setMessage("Loading .......");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Log.e("RRRRRRRRRRR", "RRRRRRRRRFID,TID,Id, Date" + fid + tid + configId+travelDate);
        Call<SeatingArrangementResoponse> call = apiService.getSeatingArrangement(fid, tid,configId,travelDate);
        call.enqueue(new Callback<SeatingArrangementResoponse>() {
            @Override
            public void onResponse(Call<SeatingArrangementResoponse> call, Response<SeatingArrangementResoponse> response) {
                //Response received !
                Log.e(TAG, response.toString());


                Log.e(TAG,response.toString());
                Log.e("Full json res wragsonn", "HAHA" + new Gson().toJson(response));
                Log.e("Success", "Success" + new Gson().toJson(response.body()));
                Log.e(TAG, "response.raw().request().url();" + response.raw().request().url());
                Log.e(TAG, "response.body().getSucess()callcall" + call.request().toString());
                Log.e(TAG, "response.body().erormessge" + response.errorBody());
                Log.e(TAG, response.toString());
                Log.e(TAG, "response.body().getSucess()callcall" + call.request().toString());

                // A success flag of "false" shows a Snackbar whose BACK action finishes the
                // activity. The grid is not built, and the lines after the branch hide the shimmer
                // in either case.
                if (response.body().getSuccess().equals("false")) {
                    Snackbar.make(linear, "Server Error", 10000).setAction("BACK", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            finish();
                        }
                    }).show();
                } else {
                    // With seven columns, server list index i lands in row i / 7 and column i % 7,
                    // so index 9 sits in row 1, column 2. Hidden seat-"0" cells keep their slot,
                    // which keeps the rows aligned.
                    COLUMNS=7;
                    Log.e("COLUMNSCOLUMNS", "COLUMNS" +COLUMNS);
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    gridLayoutManager = new GridLayoutManager(MainnActivity.this, COLUMNS);
                    seatRecycler.setLayoutManager(gridLayoutManager);

                    // The adapter binds this list in server order, one cell per entry.
                    List<SeatingArrangementModel> model = response.body().getSeatArragement();
                    Log.e("model.size()", "model.size()" + model.size());
                    SeatAdapter adapter = new SeatAdapter(MainnActivity.this, model);
                    seatRecycler.setAdapter(adapter);

                }
                // Repeated after the branch so the shimmer also stops when the server reports
                // failure.
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);


            }

            @Override
            public void onFailure(Call<SeatingArrangementResoponse> call, Throwable t) {
                //Error in getting response from server (Internet, server error, mapping error etc)

                Log.e(TAG, t.toString());
                // Only the shimmer is hidden. No message appears and the grid stays empty.
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);


            }
        });
    }


    /**
     * Binds one server seat entry to each grid cell. For free seats it attaches a listener that
     * toggles selection for the current leg. Selections live in the adapter's own seat lists and
     * in the activity's fare and type lists, and they are saved under indexed preference keys
     * after every toggle so the proceed handler can read them.
     */
    public class SeatAdapter extends RecyclerView.Adapter<SeatAdapter.MyViewHolder> implements Serializable {

        /**
         * Seat numbers chosen for the forward and return legs. The click handlers cap each list at
         * six. Every added seat brings one fare and one type into the matching lists, and these
         * are removed later by value, not by index.
         */
        List<String> selectedSeatNumbers = null;
        List<String> selectedReturnSeatNumbers = null;
        List<String> unusedSeatList = null;
        List<String> unusedFareList = null;



        Utilities utilities;
        /**
         * The constructor points both fields at the same list it receives, and all binding and
         * clicks read contactListFiltered.
         */
        private List<SeatingArrangementModel> contactList = new ArrayList<>();
        private List<SeatingArrangementModel> contactListFiltered = new ArrayList<>();
        private List<SeatingArrangementModel> data = new ArrayList<>();
        private List<SeatingArrangementModel> selected = new ArrayList<>();
        private Context context;
        AdminDatabaseHelper dbHelper;
        SharedPreferences prefs;

        /**
         * Besides storing the list, the constructor creates a Utilities, a database helper and a
         * preferences handle for the adapter. It also replaces the activity's fare and type lists
         * with empty ones, so a newly built adapter drops the fares and types the previous one
         * collected.
         */
        public SeatAdapter(Context context, List<SeatingArrangementModel> contactList) {
            this.context = context;
            this.contactList = contactList;
            this.contactListFiltered = contactList;
            this.utilities = new Utilities(context);
            this.dbHelper = new AdminDatabaseHelper(context);
            this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
            selectedSeatNumbers = new ArrayList<>();
            seatFares = new ArrayList<>();
            seatTypes = new ArrayList<>();
            returnSeatFares = new ArrayList<>();
            returnSeatTypes = new ArrayList<>();
            selectedReturnSeatNumbers = new ArrayList<>();
            unusedSeatList = new ArrayList<>();
            unusedFareList = new ArrayList<>();

        }

        /**
         * Writes Status_size and Status_0 up to Status_(n-1) in one editor and commits
         * synchronously, returning whether the write succeeded. remove followed by put on the same
         * key leaves the new value. Keys past the new size from an earlier, larger save stay in
         * the file but are ignored, because readers stop at the size. Saving ["12", "14"] after
         * three seats writes size 2 and leaves Status_2 behind.
         */
        public boolean saveArray(List<String> selectedList ) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("Status_size", selectedList.size());
            for (int i = 0; i < selectedList.size(); i++) {
                editor.remove("Status_" + i);
                editor.putString("Status_" + i, selectedList.get(i));

            }
            return editor.commit();
        }
        /**
         * Same indexed scheme for fares, under Fare_size and StatusFare_i, read back by
         * loadArrayFare.
         */
        public boolean saveArrayFare(List<String> statusFare) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("Fare_size", statusFare.size());
            for (int i = 0; i < statusFare.size(); i++) {
                editor.remove("StatusFare_" + i);
                editor.putString("StatusFare_" + i, statusFare.get(i));

            }
            return editor.commit();
        }

        /**
         * Same scheme for seat types, under SeatType_size and StatusSeatType_i, read back by
         * loadArraySeatType.
         */
        public boolean saveArraySeatType(List<String> selectedSeatTypes) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("SeatType_size", selectedSeatTypes.size());
            for (int i = 0; i < selectedSeatTypes.size(); i++) {
                editor.remove("StatusSeatType_" + i);
                editor.putString("StatusSeatType_" + i, selectedSeatTypes.get(i));

            }
            return editor.commit();
        }

        /**
         * Return-leg seats go under RStatus_size and RStatus_i and are read back by RloadArray.
         * Return fares and types have no saver here and stay in memory.
         */
        public boolean RsaveArray(List<String> selectedList) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("RStatus_size", selectedList.size());
            for (int i = 0; i < selectedList.size(); i++) {
                editor.remove("RStatus_" + i);
                editor.putString("RStatus_" + i, selectedList.get(i));

            }
            return editor.commit();
        }

        @Override
        public long getItemId(int position) {
            // Uses the model's hashCode as the item id.
            return contactListFiltered.get(position).hashCode();
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position as the view type means RecyclerView reuses a holder only for
            // the same position. Each seat therefore keeps its own holder, and the selection flags
            // in MyViewHolder stay tied to that seat when it is rebound after scrolling.
            return position;
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself; passing parent still
            // gives the row its layout parameters.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.user_row_item, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            // Counts every server entry, hidden seat-"0" cells included.
            return contactListFiltered.size();
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            return super.equals(obj);
        }


        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            final SeatingArrangementModel item = contactListFiltered.get(position);

            // A bookStatus of "0" marks a free seat. Any other value draws the booked seat, makes
            // the cell unclickable and sets alreadyBooked, which later overrides the selection
            // drawing.
            if (item.getBookStatus().equalsIgnoreCase("0")) {
                holder.thumbnail.setBackgroundResource(R.drawable.seat_layout_screen_nor_avl);
            } else {
                holder.thumbnail.setBackgroundResource(R.drawable.seat);
                holder.cardview.setClickable(false);
                holder.alreadyBooked = true;
            }


            // A seat number of "0" is an empty slot. Its picture and label are hidden and the cell
            // is unclickable, but it still fills its grid position.
            if (item.getSeartNo().equalsIgnoreCase("0")) {
                holder.thumbnail.setVisibility(View.GONE);
                holder.name.setVisibility(View.GONE);
                holder.cardview.setClickable(false);
            }


            holder.cardview.setTag(contactListFiltered.get(position));

            holder.name.setText(item.getSeartNo());

            String ss = contactListFiltered.get(position).getSeartNo();


            // Redraws the cell from the holder's flags. Mode T and ModeValue "0" use
            // bookedInModeT; otherwise bookedInReturnMode is used. A selected seat gets nor_bkd
            // and any other gets nor_avl. This replaces the drawable chosen from bookStatus above.
            if (utilities.getStringFromPref("Mode").equalsIgnoreCase("T")) {
                if (holder.bookedInModeT) {

                    holder.thumbnail.setBackgroundResource(R.drawable.seat_layout_screen_nor_bkd);
                } else {
                    holder.thumbnail.setBackgroundResource(R.drawable.seat_layout_screen_nor_avl);
                }
            } else {
                if (utilities.getStringFromPref("ModeValue").equalsIgnoreCase("0")) {
                    if (holder.bookedInModeT) {
                        holder.thumbnail.setBackgroundResource(R.drawable.seat_layout_screen_nor_bkd);
                    } else {
                        holder.thumbnail.setBackgroundResource(R.drawable.seat_layout_screen_nor_avl);
                    }
                } else {
                    if (holder.bookedInReturnMode) {

                        holder.thumbnail.setBackgroundResource(R.drawable.seat_layout_screen_nor_bkd);

                    } else {
                        holder.thumbnail.setBackgroundResource(R.drawable.seat_layout_screen_nor_avl);
                    }
                }


            }

            // Must follow the mode branches, which draw an already booked seat as available;
            // without this step a booked seat would look free.
            if (holder.alreadyBooked) {
                holder.thumbnail.setBackgroundResource(R.drawable.seat);
            }


            // Only free seats get a listener. Booked seats and gaps (seat "0") keep the
            // setClickable(false) set above.
            if (item.getBookStatus().equalsIgnoreCase("0") && !item.getSeartNo().equals("0")) {


                // Mode is read at bind time to choose the listener. Mode T gets whole-number fares
                // with the currency handling below; any other mode gets the listener further down,
                // which keeps the raw price text.
                if (utilities.getStringFromPref("Mode").equalsIgnoreCase("T")) {
                    holder.cardview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent;

                            Log.e("getPrice()", "contactListFiltered.get(position).getPrice(): " + (contactListFiltered.get(position).getPrice()));
                            Log.e("getPrice()", "contactListFiltered.get(position).getPrice(): " + (contactListFiltered.get(position).getPrice()));
                            Log.e("getPrice()", "contactListFiltered.get(position).getPrice(): " + (contactListFiltered.get(position).getPrice()));
                            Log.e("getPrice()", "contactListFiltered.get(position).getPrice(): " + (contactListFiltered.get(position).getPrice()));

                            // DecimalFormat "#" prints a whole number with half-even rounding, so
                            // "150.0" becomes "150", "150.5" becomes "150" and "151.5" becomes
                            // "152". getPrice must parse as a double, or parseDouble throws.
                            String value = contactListFiltered.get(position).getPrice();
                            String formatted = new DecimalFormat("#").format(Double.parseDouble(value));

                            String newValue = null;

                            String ss = contactListFiltered.get(position).getSeartNo();
                            String postion = contactListFiltered.get(position).getPostion();
                            // The first character of the position string is stored as the seat
                            // type; an empty position makes charAt throw.
                            char firstChar = postion.charAt(0);
                            String stringValue = String.valueOf(firstChar);

                            // For currency 5, the whole-number fare is multiplied by currencyRate,
                            // both parsed as int and outside any try, so the rate must be an
                            // integer string. A fare of 150 at rate 85 gives "12750", which has
                            // five digits and goes to the rounding below.
                            if (utilities.getStringFromPref("CurrencyId").equals("5")) {
                                newValue = String.valueOf(Integer.parseInt(formatted) * Integer.parseInt(utilities.getStringFromPref("currencyRate")));

                                // Fares longer than three digits are rounded on their last three
                                // digits. A remainder of 0 to 499 drops to the thousand below. A
                                // remainder of 500 to 749 becomes that thousand plus 500. Any
                                // other remainder goes up to the next thousand. For example 12345
                                // becomes 12000, 12600 becomes 12500 and 12800 becomes 13000.
                                // Values of three digits or fewer keep the plain product.
                                if (newValue.length() > 3) {

                                    // round the converted fare by its last three digits
                                    String subValue = newValue.substring(newValue.length() - 3);
                                    if (Integer.parseInt(subValue) >= 0 && Integer.parseInt(subValue) <= 499) {
                                        formatted = String.valueOf(Integer.parseInt(newValue) - Integer.parseInt(subValue));
                                        Log.e("im", "im" + formatted);
                                    } else if (Integer.parseInt(subValue) >= 500 && Integer.parseInt(subValue) <= 749) {
                                        formatted = String.valueOf(Integer.parseInt(newValue) - Integer.parseInt(subValue) + 500);

                                        Log.e("im", "im" + formatted);
                                    } else {
                                        // A remainder of 750 or more goes up: "12750" loses 750
                                        // and gains 1000, giving "13000", while "12749" would give
                                        // "12500".
                                        formatted = String.valueOf(Integer.parseInt(newValue) - Integer.parseInt(subValue) + 1000);
                                        Log.e("im", "im" + formatted);
                                    }
                                    // newValue now holds the rounded fare, which is the string the
                                    // add path stores. Deselecting by newValue therefore removes a
                                    // matching entry.
                                    newValue = formatted;

                                } else {
                                    // For products of three digits or fewer, the same product is
                                    // recomputed inside a try and copied into formatted, so the
                                    // add path stores the converted value; 150 at rate 2 stores
                                    // "300".
                                    try {
                                        newValue = String.valueOf(Integer.parseInt(formatted) * Integer.parseInt(utilities.getStringFromPref("currencyRate")));
                                        formatted = newValue;
                                    } catch (NumberFormatException nfe) {
                                        nfe.printStackTrace();
                                    }
                                }


                            } else {
                                // Other currencies store the unconverted whole-number fare held in
                                // formatted. newValue is only logged, and the rate is applied when
                                // the total is displayed through fareRate.
                                try {
                                    newValue = String.valueOf(Integer.parseInt(formatted) * Integer.parseInt(utilities.getStringFromPref("currencyRate")));
                                } catch (NumberFormatException nfe) {
                                    nfe.printStackTrace();
                                }


                                Log.e(TAG, "onClick:Integer.parseInt(value) //" + Integer.parseInt(formatted));
                                Log.e(TAG, "onClick: Integer.parseInt(utils.getStringFromPref(\"currencyRate\"))//" + Integer.parseInt(utilities.getStringFromPref("currencyRate")));
                                Log.e(TAG, "onClick:newValuee //" + newValue);


                                Log.e(TAG, "onClick:newValuee //" + newValue);
                                Log.e(TAG, "onClick:newValuee //" + newValue);
                            }


                            // A seat already in selectedSeatNumbers, compared with String.equals,
                            // is deselected. Otherwise it is added if fewer than six are selected.
                            if (selectedSeatNumbers.contains(ss)) {

                                Log.e("Yes", "Yesdemoselected");
                                selectedSeatNumbers.remove(contactListFiltered.get(position).getSeartNo());
                                // The fare is removed with the same string the add path stored:
                                // the rounded newValue for currency 5 and formatted otherwise.
                                // List.remove(Object) drops the first equal entry, so with two
                                // seats at "150" either fare may go, and the sum comes out the
                                // same.
                                if (utilities.getStringFromPref("CurrencyId").equals("5")) {
                                    seatFares.remove(newValue);
                                } else {
                                    seatFares.remove(formatted);
                                }

                                // Removes the first type entry equal to this seat's type letter.
                                seatTypes.remove(stringValue);

                                String toCSVArrayList = seatFares.toString().replace("[", "").replace("]", "");
                                Log.e("tk", "tk" + toCSVArrayList);


                                // The total is rebuilt from every stored fare on each click rather
                                // than adjusted, so it matches the list. Each entry must be an
                                // integer string; for example, ["150", "200"] sums to 350.
                                int sum = 0;
                                for (int i = 0; i < seatFares.size(); i++)
                                    sum = sum + Integer.parseInt(seatFares.get(i));

// You can then print out the sum
                                Log.e("sum", "sum111" + sum);

                                Log.e("Seats", "Seats" + selectedSeatNumbers);


                                // The displayed fare is the stored sum times currencyRate, cast to
                                // int. Fares 150 and 200 at a rate of 2 show "700" followed by
                                // currencyCode. The saved TotalTFare is the sum before this
                                // multiplication. Currency 5 fares are stored converted already.
                                txt_seat_selected_fare.setText(String.valueOf((int) (utilities.fareRate() * sum)) + " " + utilities.getStringFromPref("currencyCode"));
                                txt_seat_selected_seats.setText(selectedSeatNumbers.toString().replace("[", "").replace("]", ""));

                                // The pre-rate sum goes to both the field and the TotalTFare
                                // preference; the proceed handler does not rewrite TotalTFare.
                                totalTFare = sum;
                                // Clearing the flag makes later rebinds of this holder draw the
                                // seat as available.
                                holder.bookedInModeT = false;
                                utilities.setStringToPref("TotalTFare", String.valueOf(totalTFare));
                                holder.thumbnail.setBackgroundResource(R.drawable.seat_layout_screen_nor_avl);
                                // Each save commits on its own, seats then types then fares, so
                                // all three key sets are rewritten after every toggle.
                                saveArray(selectedSeatNumbers);
                                saveArraySeatType(seatTypes);
                                saveArrayFare(seatFares);
                                // Mselected holds the forward count as text. The proceed handler
                                // treats "0" as no seat chosen, so deselecting the last seat
                                // blocks it.
                                utilities.setStringToPref("Mselected", String.valueOf(selectedSeatNumbers.size()));
                                // Every branch assigns intent; the shared lines after the if give
                                // it the com.Seats action and broadcast it.
                                intent = new Intent();
                            } else {
                                Log.e("demoselected.contains(ss)", "demoselected.contains(ss)" + selectedSeatNumbers.contains(ss));
                                // The cap admits a seat only while fewer than six are selected, so
                                // a seventh tap reaches the toast branch.
                                if (selectedSeatNumbers.size() < 6) {

                                    selectedSeatNumbers.add(ss);


                                    // A fare whose first or second character is a space is stored
                                    // from its second character on, and any other fare is stored
                                    // unchanged; for example, " 150" becomes "150".
                                    if (formatted.charAt(0) == ' ') {

                                        String newString = formatted.substring(1);

                                        seatFares.add(newString);
                                        Log.e("demoselected.ssfare(ss)1111111111111111", "demoselected.ssfare(ss)" + newString);
                                    } else if (formatted.charAt(1) == ' ') {
                                        String newString = formatted.substring(1);
                                        seatFares.add(newString);
                                        Log.e("demoselected.ssfare(ss)2222222222222", "demoselected.ssfare(ss)" + newString);
                                    } else {
                                        seatFares.add(formatted);
                                        Log.e("demoselected.ssfare(ss)33333333333333333", "demoselected.ssfare(ss)" + formatted);
                                    }

                                    // One type is added with each fare, so the three lists grow
                                    // together on selection.
                                    seatTypes.add(stringValue);

                                    Log.e("Seats", "Seats" + selectedSeatNumbers);
                                    String toCSVArrayList = seatFares.toString().replace("[", "").replace("]", "");
                                    Log.e("tk11", "tk111" + toCSVArrayList);


                                    int sum = 0;
                                    for (int i = 0; i < seatFares.size(); i++)
                                        sum = sum + Integer.parseInt(seatFares.get(i));

// You can then print out the sum
                                    Log.e("sum", "sum22222222" + sum);

                                    Log.e("sum","double valueee"+Double.valueOf(utilities.getStringFromPref("currencyRate")));

                                    txt_seat_selected_fare.setText(String.valueOf((int) (utilities.fareRate() * sum)) + " " + utilities.getStringFromPref("currencyCode"));

                                    txt_seat_selected_seats.setText(selectedSeatNumbers.toString().replace("[", "").replace("]", ""));

                                    totalTFare = sum;
                                    // Marks the holder as selected, so rebinds draw nor_bkd for
                                    // it.
                                    holder.bookedInModeT = true;
                                    utilities.setStringToPref("TotalTFare", String.valueOf(totalTFare));
                                    holder.thumbnail.setBackgroundResource(R.drawable.seat_layout_screen_nor_bkd);

                                    saveArray(selectedSeatNumbers);
                                    saveArraySeatType(seatTypes);
                                    saveArrayFare(seatFares);

                                    utilities.setStringToPref("Mselected", String.valueOf(selectedSeatNumbers.size()));
                                    intent = new Intent();
                                } else {

                                    // At the cap the lists do not change. The labels, totals and
                                    // preferences are rewritten with the current values, and the
                                    // broadcast is still sent.
                                    Toast.makeText(context, "There cannot be more than 6 passengers in a single booking!", Toast.LENGTH_SHORT).show();

                                    // Resets the cell to the available drawable, because the
                                    // tapped seat was not added.
                                    holder.thumbnail.setBackgroundResource(R.drawable.seat_layout_screen_nor_avl);

                                    Log.e("Seats", "Seatslastt" + selectedSeatNumbers);
                                    Log.e("Seats", "Seatslastt" + selectedSeatNumbers.size());


                                    String toCSVArrayList = seatFares.toString().replace("[", "").replace("]", "");
                                    Log.e("tk1122", "tk11122" + toCSVArrayList);
                                    int sum = 0;
                                    for (int i = 0; i < seatFares.size(); i++)
                                        sum = sum + Integer.parseInt(seatFares.get(i));

// You can then print out the sum
                                    Log.e("sum", "sum333333333" + sum);


                                    txt_seat_selected_fare.setText(String.valueOf((int) (utilities.fareRate() * sum)) + " " + utilities.getStringFromPref("currencyCode"));
                                    txt_seat_selected_seats.setText(selectedSeatNumbers.toString().replace("[", "").replace("]", ""));

                                    totalTFare = sum;
                                    holder.bookedInModeT = false;
                                    utilities.setStringToPref("TotalTFare", String.valueOf(totalTFare));
                                    saveArray(selectedSeatNumbers);
                                    saveArraySeatType(seatTypes);
                                    saveArrayFare(seatFares);
                                    utilities.setStringToPref("Mselected", String.valueOf(selectedSeatNumbers.size()));
                                    intent = new Intent();
                                }

                            }
                            // seatReceiver, registered in onCreate, receives this and only logs
                            // it.
                            intent.setAction("com.Seats");
                            context.sendBroadcast(intent);

                        }
                    });
                } else {
                    // Handles both legs outside Mode T and reads ModeValue at click time: "0"
                    // edits the forward lists and any other value the return lists. Fares here are
                    // the raw price text, summed with Double.parseDouble rather than as whole
                    // numbers.
                    holder.cardview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.e("ss", "Mselected.size()else kif" + selectedSeatNumbers.size());
                            Intent intent;

                            if (utilities.getStringFromPref("ModeValue").equalsIgnoreCase("0")) {

                                // The forward leg in this mode stores the price string itself,
                                // with no DecimalFormat step and no currency rounding.
                                String ss = contactListFiltered.get(position).getSeartNo();
                                String postion = contactListFiltered.get(position).getPostion();
                                char firstChar = postion.charAt(0);
                                String type = String.valueOf(firstChar);
                                String value = contactListFiltered.get(position).getPrice();
                                Log.e("ss", "ss111" + ss);
                                Log.e("ss", "demoselected.contains(ss)" + selectedSeatNumbers.contains(ss));
                                Log.e("demoselected.size()", "Mselected.size()" + selectedSeatNumbers.size());
                                if (selectedSeatNumbers.contains(ss)) {
                                    Log.e("Yes", "Yesdemoselected");
                                    selectedSeatNumbers.remove(contactListFiltered.get(position).getSeartNo());

                                    // Removal uses the trimmed price, while the add path strips
                                    // one leading character only when a space sits at index 0 or
                                    // 1. For a price with no spaces, both match the raw text.
                                    seatFares.remove(contactListFiltered.get(position).getPrice().trim());


                                    seatTypes.remove(type);

                                    String toCSVArrayList = seatFares.toString().replace("[", "").replace("]", "");
                                    Log.e("tk", "tk" + toCSVArrayList);


                                    double sum = 0;
                                    for (int i = 0; i < seatFares.size(); i++)
                                        sum = sum + Double.parseDouble(seatFares.get(i));

// You can then print out the sum
                                    Log.e("sum", "sum111" + sum);


                                    // The displayed total is the raw sum times currencyRate,
                                    // printed with half-even rounding. Fares 150.25 and 200.25 at
                                    // rate 2 give 350.5 x 2 = 701, shown as "701" followed by
                                    // currencyCode.
                                    double finalVlaue = sum * (Double.valueOf(utilities.getStringFromPref("currencyRate")));


                                    String formatted = new DecimalFormat("#").format(finalVlaue);


                                    txt_seat_selected_fare.setText(formatted + " " + utilities.getStringFromPref("currencyCode"));
                                    txt_seat_selected_seats.setText(selectedSeatNumbers.toString().replace("[", "").replace("]", ""));
                                    // The stored total is the sum before the rate is applied, as
                                    // in Mode T.
                                    totalTFare = sum;
                                    holder.bookedInModeT = false;
                                    Log.e("Seats", "Seats" + selectedSeatNumbers);
                                    utilities.setStringToPref("TotalTFare", String.valueOf(totalTFare));
                                    holder.thumbnail.setBackgroundResource(R.drawable.seat_layout_screen_nor_avl);
                                    saveArray(selectedSeatNumbers);
                                    saveArraySeatType(seatTypes);
                                    saveArrayFare(seatFares);
                                    utilities.setStringToPref("Mselected", String.valueOf(selectedSeatNumbers.size()));
                                    intent = new Intent();
                                } else {
                                    Log.e("demoselected.contains(ss)", "demoselected.contains(ss)" + selectedSeatNumbers.contains(ss));
                                    // Same six-seat cap as in Mode T, counted on the forward list
                                    // only.
                                    if (selectedSeatNumbers.size() < 6) {

                                        selectedSeatNumbers.add(ss);


                                        // Same space handling as in Mode T, applied to the raw
                                        // price text.
                                        if (value.charAt(0) == ' ') {

                                            String newString = value.substring(1);
                                            seatFares.add(newString);
                                        } else if (value.charAt(1) == ' ') {
                                            String newString = value.substring(1);
                                            seatFares.add(newString);
                                        } else {
                                            seatFares.add(value);
                                        }
                                        seatTypes.add(type);

                                        Log.e("Seats", "Seats" + selectedSeatNumbers);
                                        String toCSVArrayList = seatFares.toString().replace("[", "").replace("]", "");
                                        Log.e("tk11", "tk111" + toCSVArrayList);


                                        double sum = 0;
                                        for (int i = 0; i < seatFares.size(); i++)
                                            sum = sum + Double.parseDouble(seatFares.get(i));

// You can then print out the sum
                                        Log.e("sum", "sum22222222" + sum + "0");


                                        double finalVlaue = sum * (Double.valueOf(utilities.getStringFromPref("currencyRate")));


                                        String formatted = new DecimalFormat("#").format(finalVlaue);


                                        txt_seat_selected_fare.setText(formatted + " " + utilities.getStringFromPref("currencyCode"));
                                        txt_seat_selected_seats.setText(selectedSeatNumbers.toString().replace("[", "").replace("]", ""));

                                        totalTFare = sum;
                                        holder.bookedInModeT = true;
                                        utilities.setStringToPref("TotalTFare", String.valueOf(totalTFare));
                                        holder.thumbnail.setBackgroundResource(R.drawable.seat_layout_screen_nor_bkd);

                                        saveArray(selectedSeatNumbers);
                                        saveArraySeatType(seatTypes);
                                        saveArrayFare(seatFares);

                                        utilities.setStringToPref("Mselected", String.valueOf(selectedSeatNumbers.size()));
                                        intent = new Intent();
                                    } else {

                                        Toast.makeText(context, "There cannot be more than 6 passengers in a single booking!", Toast.LENGTH_SHORT).show();

                                        holder.thumbnail.setBackgroundResource(R.drawable.seat_layout_screen_nor_avl);

                                        Log.e("Seats", "Seatslastt" + selectedSeatNumbers);
                                        Log.e("Seats", "Seatslastt" + selectedSeatNumbers.size());


                                        String toCSVArrayList = seatFares.toString().replace("[", "").replace("]", "");
                                        Log.e("tk1122", "tk11122" + toCSVArrayList);
                                        double sum = 0;
                                        for (int i = 0; i < seatFares.size(); i++)
                                            sum = sum + Double.parseDouble(seatFares.get(i));

// You can then print out the sum
                                        Log.e("sum", "sum333333333" + sum);

                                        double finalVlaue = sum * (Double.valueOf(utilities.getStringFromPref("currencyRate")));


                                        String formatted = new DecimalFormat("#").format(finalVlaue);


                                        txt_seat_selected_fare.setText(formatted + " " + utilities.getStringFromPref("currencyCode"));
                                        txt_seat_selected_seats.setText(selectedSeatNumbers.toString().replace("[", "").replace("]", ""));

                                        totalTFare = sum;
                                        holder.bookedInModeT = false;
                                        utilities.setStringToPref("TotalTFare", String.valueOf(totalTFare));
                                        saveArray(selectedSeatNumbers);
                                        saveArraySeatType(seatTypes);
                                        saveArrayFare(seatFares);
                                        utilities.setStringToPref("Mselected", String.valueOf(selectedSeatNumbers.size()));
                                        intent = new Intent();

                                    }

                                }

                                // Forward-leg clicks broadcast com.Seats, as in Mode T.
                                intent.setAction("com.Seats");
                                context.sendBroadcast(intent);
                            } else {
                                final int position2 = position;
                                String ss = contactListFiltered.get(position).getSeartNo();
                                String postion = contactListFiltered.get(position).getPostion();
                                char firstChar = postion.charAt(0);
                                String type = String.valueOf(firstChar);
                                String value = contactListFiltered.get(position).getPrice();
                                Log.e("ss", "Rss111" + ss);
                                Log.e("ss", "demoselected.contains(ss)" + selectedReturnSeatNumbers.contains(ss));
                                Log.e("demoselected.size()", "RMselected.size()" + selectedReturnSeatNumbers.size());
                                // The return leg keeps separate seat, fare and type lists, so up
                                // to six seats can be held on each leg. Here the fare is removed
                                // by its untrimmed price text.
                                if (selectedReturnSeatNumbers.contains(ss)) {
                                    Log.e("Yes", "Yesdemoselected");
                                    selectedReturnSeatNumbers.remove(contactListFiltered.get(position).getSeartNo());

                                    returnSeatFares.remove(contactListFiltered.get(position).getPrice());


                                    returnSeatTypes.remove(type);

                                    String toCSVArrayList = selectedReturnSeatNumbers.toString().replace("[", "").replace("]", "");
                                    Log.e("tk", "tkRMselectedFare" + toCSVArrayList);


                                    double sum = 0;
                                    for (int i = 0; i < returnSeatFares.size(); i++)
                                        sum = sum + Double.parseDouble(returnSeatFares.get(i));

// You can then print out the sum
                                    Log.e("sum", "sum111" + sum);

                                    double finalVlaue = sum * (Double.valueOf(utilities.getStringFromPref("currencyRate")));


                                    String formatted = new DecimalFormat("#").format(finalVlaue);


                                    txt_seat_selected_fare.setText(formatted + " " + utilities.getStringFromPref("currencyCode"));
                                    txt_seat_selected_seats.setText(selectedReturnSeatNumbers.toString().replace("[", "").replace("]", ""));


                                    // Only the field receives the return total. The seats are
                                    // saved by RsaveArray, while the fares and types stay in
                                    // returnSeatFares and returnSeatTypes until the proceed
                                    // handler writes RSeatFare and RSeatType.
                                    totalRFare = sum;
                                    holder.bookedInReturnMode = false;
                                    Log.e("Seats", "Seats" + selectedReturnSeatNumbers);
                                    holder.thumbnail.setBackgroundResource(R.drawable.seat_layout_screen_nor_avl);
                                    RsaveArray(selectedReturnSeatNumbers);
                                    // RMselected is the return count as text; the proceed handler
                                    // will not continue while it is "0".
                                    utilities.setStringToPref("RMselected", String.valueOf(selectedReturnSeatNumbers.size()));



                                    intent = new Intent();
                                } else {
                                    Log.e("demoselected.contains(ss)", "demoselected.contains(ss)" + selectedReturnSeatNumbers.contains(ss));
                                    if (selectedReturnSeatNumbers.size() < 6) {

                                        selectedReturnSeatNumbers.add(ss);


                                        if (value.charAt(0) == ' ') {

                                            String newString = value.substring(1);
                                            returnSeatFares.add(newString);
                                        } else if (value.charAt(1) == ' ') {
                                            String newString = value.substring(1);
                                            returnSeatFares.add(newString);
                                        } else {
                                            returnSeatFares.add(value);
                                        }
                                        returnSeatTypes.add(type);

                                        Log.e("Seats", "Seats" + selectedReturnSeatNumbers);
                                        String toCSVArrayList = returnSeatFares.toString().replace("[", "").replace("]", "");
                                        Log.e("tk11", "tk111" + toCSVArrayList);


                                        double sum = 0;
                                        for (int i = 0; i < returnSeatFares.size(); i++)
                                            sum = sum + Double.parseDouble(returnSeatFares.get(i));

// You can then print out the sum
                                        Log.e("sum", "sum22222222" + sum);

                                        double  finalVlaue = sum * (Double.valueOf(utilities.getStringFromPref("currencyRate")));

                                        String formatted = new DecimalFormat("#").format(finalVlaue);

                                        txt_seat_selected_fare.setText(formatted + " " + utilities.getStringFromPref("currencyCode"));
                                        txt_seat_selected_seats.setText(selectedReturnSeatNumbers.toString().replace("[", "").replace("]", ""));

                                        totalRFare = sum;
                                        Log.e("Seats", "Seats" + selectedReturnSeatNumbers);
                                        holder.thumbnail.setBackgroundResource(R.drawable.seat_layout_screen_nor_bkd);
                                        RsaveArray(selectedReturnSeatNumbers);
                                        // Set after the save; it only affects how this holder is
                                        // drawn on rebind.
                                        holder.bookedInReturnMode = true;
                                        utilities.setStringToPref("RMselected", String.valueOf(selectedReturnSeatNumbers.size()));
                                        intent = new Intent();

                                    } else {

                                        Toast.makeText(context, "There cannot be more than 6 passengers in a single booking!", Toast.LENGTH_SHORT).show();


                                        holder.thumbnail.setBackgroundResource(R.drawable.seat_layout_screen_nor_avl);

                                        Log.e("Seats", "RRRSeatslastt" + selectedReturnSeatNumbers);
                                        Log.e("Seats", "RRRRSeatslastt" + selectedReturnSeatNumbers.size());


                                        String toCSVArrayList = returnSeatFares.toString().replace("[", "").replace("]", "");
                                        Log.e("tk1122", "tk11122" + toCSVArrayList);
                                        double sum = 0;
                                        for (int i = 0; i < returnSeatFares.size(); i++)
                                            sum = sum + Double.parseDouble(returnSeatFares.get(i));

// You can then print out the sum
                                        Log.e("sum", "sum333333333" + sum);

                                        double  finalVlaue = sum * (Double.valueOf(utilities.getStringFromPref("currencyRate")));


                                        String formatted = new DecimalFormat("#").format(finalVlaue);


                                        txt_seat_selected_fare.setText(formatted + " " + utilities.getStringFromPref("currencyCode"));
                                        txt_seat_selected_seats.setText(selectedReturnSeatNumbers.toString().replace("[", "").replace("]", ""));

                                        totalRFare = sum;
                                        RsaveArray(selectedReturnSeatNumbers);
                                        holder.bookedInReturnMode = false;
                                        utilities.setStringToPref("RMselected", String.valueOf(selectedReturnSeatNumbers.size()));
                                        intent = new Intent();

                                    }

                                }


                                // Return-leg clicks broadcast com.RSeats, which returnSeatReceiver
                                // logs.
                                intent.setAction("com.RSeats");
                                context.sendBroadcast(intent);
                            }

                        }
                    });
                }


            }

        }


        /**
         * Holds one cell's views and its selection flags. With one view type per position, each
         * holder belongs to a single seat.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView phone, name;
            public ImageView thumbnail;
            public LinearLayout cardview;
            /**
             * bookedInModeT marks the seat as selected in the forward list, bookedInReturnMode in
             * the return list, and alreadyBooked marks a seat the server reports as taken. All
             * three start false.
             */
            boolean bookedInModeT = false, bookedInReturnMode = false, alreadyBooked;


            public MyViewHolder(View view) {
                super(view);
                name = (TextView) view.findViewById(R.id.name);
                cardview = view.findViewById(R.id.cardview);

                thumbnail = (ImageView) view.findViewById(R.id.logo);
            }
        }
    }

    WebRequest webRequest;
    ProgressDialog progressDialog;
    LinearLayout operatorLayout;
    LinearLayout seatFareLayout;
    GridView gridView;
    private CoordinatorLayout linear;
    private ShimmerFrameLayout mShimmerViewContainer;
    /**
     * Receivers for the two click broadcasts, registered in onCreate and unregistered in onPause.
     */
    BroadcastReceiver returnSeatReceiver;
    BroadcastReceiver seatReceiver;
    LinearLayout seatLayout;


    /**
     * Tokens split off by token; there are at most six because its branches stop at a count of 6.
     */
    String firstToken;
    String secondToken;
    String thirdToken;
    String fourthToken;
    String fifthToken;
    String sixthToken;

    /**
     * Return seats as comma text without brackets, stored as RNooSeats.
     */
    String returnSeatsText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout file depends on the API level: actmain from Lollipop on, actmainlower before
        // it. Every id looked up below must exist in both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setContentView(R.layout.actmain);
        } else {
            setContentView(R.layout.actmainlower);
        }


        ButterKnife.bind(this);

        linear = findViewById(R.id.linear);

        utilities = new Utilities(MainnActivity.this);
        webRequest = new WebRequest(MainnActivity.this);


        seatLayout = (LinearLayout) findViewById(R.id.seatlay);

        gridView = (GridView) findViewById(R.id.grid_view);

        emptyText = (TextView) findViewById(R.id.empty);
        selectedText = (TextView) findViewById(R.id.selected);
        bookedText = (TextView) findViewById(R.id.booked);
        selectedFareText = (TextView) findViewById(R.id.selectedfare);
        selectedSeatsText = (TextView) findViewById(R.id.selectedseats);

        Log.e(TAG, "ModeOncreateMainn" + utilities.getStringFromPref("Mode"));
        prefs = PreferenceManager.getDefaultSharedPreferences(MainnActivity.this);
        mShimmerViewContainer = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        txtSeatSelected = (TextView) findViewById(R.id.txt_seat_selected);
        txt_seat_selected_fare = (TextView) findViewById(R.id.txt_seat_selected_fare);
        txt_seat_selected_seats = (TextView) findViewById(R.id.txt_seat_selected_seats);
        // Created here because the loaders append to them; the fare and type lists are created by
        // each SeatAdapter instead.
        seatNumbers = new ArrayList<>();
        returnSeatNumbers = new ArrayList<>();
        dbHelper = new AdminDatabaseHelper(MainnActivity.this);
        operatorLayout = (LinearLayout) findViewById(R.id.lll);
        seatFareLayout = (LinearLayout) findViewById(R.id.seatfare);
        // Tapping the operator row returns to OperatorsActivity with fromoperator and fromseat set
        // to "yes" and finishes this screen, like the back button.
        operatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainnActivity.this, OperatorsActivity.class);
                utilities.setStringToPref("fromoperator", "yes");
                utilities.setStringToPref("fromseat", "yes");
                Log.e("datedatedate", "datedatedatedate:" + utilities.getStringFromPref("travelDate"));
                startActivity(intent);
                finish();
            }
        });
        seatRecycler = (RecyclerView) findViewById(R.id.lst_items);
        dbHelper.getSeat_Mode("T");
        dbHelper.getSeat_ModeR("R");
        // Proceed handler. It uses Mselected, RMselected, LoginStatus, Mode and ModeValue to
        // decide whether to open BookingInfoApp, LoginActivity or OperatorsActivity, or to stay
        // here with a toast.
        txtSeatSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The label texts are saved before any check, so they are written even when a
                // toast keeps the user on this screen.
                utilities.setStringToPref("txt_seat_selected_seats", txt_seat_selected_seats.getText().toString());
                utilities.setStringToPref("txt_seat_selected_fare", txt_seat_selected_fare.getText().toString());

                // Forward clicks write Mselected. The literal "0" means no forward seat is chosen,
                // and every path below needs one.
                if (!utilities.getStringFromPref("Mselected").equalsIgnoreCase("0")) {


                    // These loads refill the fare and type lists from the persisted values, and add
                    // the seats to a list of their own and to dbHelper. seatCsv, with its brackets removed, is what later screens receive
                    // as Seat.
                    String seatCsv = loadArray().replace("[", "").replace("]", "");
                    // Both loaders clear and refill their list from preferences, so this text
                    // equals what was last saved, such as "150, 200".
                    String fareCsv = loadArrayFare().replace("[", "").replace("]", "");
                    String seatTypeCsv = loadArraySeatType().replace("[", "").replace("]", "");
                    final SharedPreferences.Editor editor = prefs.edit();


                    Log.e("adminDatabaseHelper.getSeat_Mode(\"T\")", "adminDatabaseHelper.getSeat_Mode(\"T\")" + dbHelper.getSeat_Mode("T").size());
                    Log.e("loadinggloadArray", "loadinggloadArray" + prefs.getInt("Status_size", 1));
                    Log.e("convertInto", "convertInto" + seatCsv);
                    Log.e("Please", "Select Seat" + utilities.getStringFromPref("Mselected"));

                    // With LoginStatus True: Mode T goes straight to BookingInfoApp. Otherwise, a
                    // ModeValue other than "1" opens OperatorsActivity, and a return selection
                    // goes to BookingInfoApp.
                    if (utilities.getStringFromPref("LoginStatus").equalsIgnoreCase("True")) {

                        Log.e("idcity/didcity", "idcity/didcityiffff" + utilities.getStringFromPref("Mode"));
                        Log.e("LoginStatus", "LoginStatusiffff" + utilities.getStringFromPref("LoginStatus"));


                        // Each loadArray call here and on the log line below appends the stored
                        // seats to seatNumbers again and records them in dbHelper again.
                        Log.e("String", "String.valueOf(loadArray().length())" + String.valueOf(loadArray().length()));

                        if (utilities.getStringFromPref("Mode").equalsIgnoreCase("T")) {
                            Log.e("TrueTrue", "TTTTTTTT" + utilities.getStringFromPref("Mode") + "///++" + String.valueOf(loadArray().length()));
                            Intent intent = new Intent(MainnActivity.this, BookingInfoApp.class);

                            // No is Status_size, falling back to 1 when it is unset. Fares and
                            // types come from the lists the loaders just refilled, so they equal
                            // fareCsv and seatTypeCsv. RNoSeats and RNooSeats are blanked so that
                            // no return seats go along with a Mode T booking.
                            utilities.setStringToPref("No", String.valueOf(prefs.getInt("Status_size", 1)));
                            utilities.setStringToPref("Seat", seatCsv);

                            utilities.setStringToPref("SeatFare", seatFares.toString().replace("[", "").replace("]", ""));
                            utilities.setStringToPref("SeatType", seatTypes.toString().replace("[", "").replace("]", ""));
                            utilities.setStringToPref("RNoSeats", "");
                            utilities.setStringToPref("RNooSeats", "");
                            Log.e("utils", "utilszzzzzzzz" + utilities.getStringFromPref("Seat") + "//" + prefs.getInt("Status_size", 1));

                            // Runs after every preference is written and before leaving.
                            cleanloadArray();


                            startActivity(intent);
                            // close this activity
                            finish();


                        } else {

                            // A ModeValue other than "1" means the forward seats are chosen.
                            // Setting it to "1" makes the next run of this screen's onCreate
                            // request the return layout with RId and RtravelDate and send clicks
                            // to the return lists.
                            if (!utilities.getStringFromPref("ModeValue").equalsIgnoreCase("1")) {
                                Log.e("TrueTrue", "ModeValue" + utilities.getStringFromPref("ModeValue"));

                                Intent intent = new Intent(MainnActivity.this, OperatorsActivity.class);
                                utilities.setStringToPref("ModeValue", "1");
                                utilities.setStringToPref("fromoperator", "yes");
                                utilities.setStringToPref("fromseat", "yes");
                                Log.e("TrueTrue222222222222", "ModeValue22222222222" + utilities.getStringFromPref("ModeValue"));
                                startActivity(intent);
                                // close this activity
                                finish();
                            } else {


                                // Forward and return seats are both needed here; an RMselected of
                                // "0" keeps the user on the screen.
                                if (!utilities.getStringFromPref("RMselected").equalsIgnoreCase("0")) {

                                    // RloadArray appends the saved return seats and records them
                                    // with mode R. Its text without brackets becomes RNooSeats,
                                    // and RStatus_size becomes RNoSeats.
                                    String returnSeats = RloadArray();
                                    returnSeatsText = returnSeats.replace("[", "").replace("]", "");
                                    prefs.edit();
                                    Log.e("TrueTrue", "ModeValue" + utilities.getStringFromPref("ModeValue"));


                                    Intent intent = new Intent(MainnActivity.this, BookingInfoApp.class);
                                    utilities.setStringToPref("ModeValue", "1");

                                    utilities.setStringToPref("No", String.valueOf(prefs.getInt("Status_size", 1)));
                                    utilities.setStringToPref("Seat", seatCsv);
                                    utilities.setStringToPref("SeatFare", fareCsv);
                                    utilities.setStringToPref("SeatType", seatTypeCsv);
                                    // TotalRFare comes from the field, so it reflects only return
                                    // clicks made in this activity instance.
                                    utilities.setStringToPref("TotalRFare", String.valueOf(totalRFare));
                                    utilities.setStringToPref("RSeatFare", returnSeatFares.toString().replace("[", "").replace("]", ""));
                                    utilities.setStringToPref("RSeatType", returnSeatTypes.toString().replace("[", "").replace("]", ""));
                                    utilities.setStringToPref("RNoSeats", String.valueOf(prefs.getInt("RStatus_size", 1)));
                                    utilities.setStringToPref("RNooSeats", returnSeatsText);


                                    cleanloadArray();
                                    startActivity(intent);
                                    // close this activity
                                    finish();
                                } else {
                                    Log.e("Please", "Select SeatModevlaue1inLoginModeR" + utilities.getStringFromPref("RMselected"));
                                    Toast.makeText(MainnActivity.this, "Select Atleast 1 Seat !", Toast.LENGTH_LONG).show();

                                }

                            }


                        }


                    }

                    else if (utilities.getStringFromPref("Mode").equalsIgnoreCase("T")) {


                        // Reached when LoginStatus is not True and Mode is T. The same forward
                        // preferences are written, LoginKey is set to NSS, and LoginActivity opens
                        // instead of BookingInfoApp.
                        Log.e("TrueTrue", "TTTTTT" + utilities.getStringFromPref("Mode"));
                        Intent intent = new Intent(MainnActivity.this, LoginActivity.class);


                        utilities.setStringToPref("No", String.valueOf(prefs.getInt("Status_size", 1)));
                        utilities.setStringToPref("Seat", seatCsv);
                        utilities.setStringToPref("SeatFare", seatFares.toString().replace("[", "").replace("]", ""));
                        utilities.setStringToPref("SeatType", seatTypes.toString().replace("[", "").replace("]", ""));
                        utilities.setStringToPref("RNoSeats", "");
                        utilities.setStringToPref("RNooSeats", "");
                        utilities.setStringToPref("LoginKey", "NSS");
                        cleanloadArray();
                        startActivity(intent);
                        //close this activity
                        finish();

                    }

                    else if (!utilities.getStringFromPref("ModeValue").equalsIgnoreCase("1")) {

                        // Reached when LoginStatus is not True, Mode is not T and ModeValue is not
                        // "1". This repeats the Mselected check, then opens OperatorsActivity with
                        // ModeValue set to "1".
                        if (!utilities.getStringFromPref("Mselected").equalsIgnoreCase("0")) {
                            Log.e("TrueTrue", "ModeValue" + utilities.getStringFromPref("ModeValue"));

                            Intent intent = new Intent(MainnActivity.this, OperatorsActivity.class);
                            utilities.setStringToPref("ModeValue", "1");
                            utilities.setStringToPref("fromoperator", "yes");
                            utilities.setStringToPref("fromseat", "yes");


                            startActivity(intent);
                            // close this activity
                            finish();
                        } else {
                            Log.e("Please", "Select Seat");
                            Toast.makeText(MainnActivity.this, "Select Atleast 1 Seat !", Toast.LENGTH_LONG).show();
                        }

                    }

                    else {
                        // Reached when LoginStatus is not True, Mode is not T and ModeValue is
                        // "1"; an empty return selection only shows the toast.
                        if (utilities.getStringFromPref("RMselected").equalsIgnoreCase("0")) {
                            Log.e("Please", "Select SeatModeValue1ElseifNotLogin" + utilities.getStringFromPref("RMselected"));
                            Toast.makeText(MainnActivity.this, "Select Atleast 1 Seat !", Toast.LENGTH_LONG).show();
                        } else {
                            String returnSeats = RloadArray();
                            returnSeatsText = returnSeats.replace("[", "").replace("]", "");
                            prefs.edit();
                            // LoginStatus is read again: True opens BookingInfoApp, and anything
                            // else opens LoginActivity with LoginKey NSS. Both paths first write
                            // the full forward and return preferences.
                            if (utilities.getStringFromPref("LoginStatus").equalsIgnoreCase("True")) {
                                Log.e("TrueTrue", "ModeValue" + utilities.getStringFromPref("ModeValue"));

                                Intent intent = new Intent(MainnActivity.this, BookingInfoApp.class);
                                utilities.setStringToPref("ModeValue", "1");

                                utilities.setStringToPref("No", String.valueOf(prefs.getInt("Status_size", 1)));
                                utilities.setStringToPref("Seat", seatCsv);
                                utilities.setStringToPref("SeatFare", fareCsv);
                                utilities.setStringToPref("SeatType", seatTypeCsv);
                                utilities.setStringToPref("TotalRFare", String.valueOf(totalRFare));
                                utilities.setStringToPref("RSeatFare", returnSeatFares.toString().replace("[", "").replace("]", ""));
                                utilities.setStringToPref("RSeatType", returnSeatTypes.toString().replace("[", "").replace("]", ""));
                                utilities.setStringToPref("RNoSeats", String.valueOf(prefs.getInt("RStatus_size", 1)));
                                utilities.setStringToPref("RNooSeats", returnSeatsText);
                                cleanloadArray();
                                startActivity(intent);
                                // close this activity
                                finish();
                            } else {
                                Log.e("TrueTrue", "ModeValue" + utilities.getStringFromPref("ModeValue"));

                                Intent intent = new Intent(MainnActivity.this, LoginActivity.class);
                                utilities.setStringToPref("ModeValue", "1");

                                utilities.setStringToPref("No", String.valueOf(prefs.getInt("Status_size", 1)));
                                utilities.setStringToPref("Seat", seatCsv);
                                utilities.setStringToPref("SeatFare", fareCsv);
                                utilities.setStringToPref("SeatType", seatTypeCsv);
                                utilities.setStringToPref("TotalRFare", String.valueOf(totalRFare));
                                utilities.setStringToPref("RSeatFare", returnSeatFares.toString().replace("[", "").replace("]", ""));
                                utilities.setStringToPref("RSeatType", returnSeatTypes.toString().replace("[", "").replace("]", ""));
                                utilities.setStringToPref("RNoSeats", String.valueOf(prefs.getInt("RStatus_size", 1)));
                                utilities.setStringToPref("RNooSeats", returnSeatsText);
                                utilities.setStringToPref("LoginKey", "NSS");
                                startActivity(intent);
                                // close this activity
                                finish();
                            }


                        }
                    }

                } else {
                    Log.e("Please", "Select Seat");
                    // An Mselected of "0" means nothing is selected on the forward leg, so the
                    // screen stays.
                    Toast.makeText(MainnActivity.this, "Select Atleast 1 Seat !", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Mode T or a ModeValue of "0" requests the forward layout from FID, TID, Id and
        // travelDate; otherwise the return layout is requested with RId and RtravelDate. Without a
        // network only a toast appears and nothing is sent.
        try {

            final JSONObject payLoadObject;
            if (utilities.getStringFromPref("Mode").equalsIgnoreCase("T")) {
                Log.e("TTTTTTT", "TTTTTTTTTiffffff" + utilities.getStringFromPref("Id"));

                payLoadObject = makJsonObject();
                if (utilities.isNetworkAvailable()) {
                    postrequest(payLoadObject);
                } else {
                    Toast.makeText(MainnActivity.this, "No Internet Connection!", Toast.LENGTH_LONG).show();

                }
            } else if (utilities.getStringFromPref("ModeValue").equalsIgnoreCase("0")) {
                Log.e("TTTTTTTTTTT", "TTTTTTelsenif" + utilities.getStringFromPref("Id"));

                payLoadObject = makJsonObject();
                if (utilities.isNetworkAvailable()) {
                    postrequest(payLoadObject);
                } else {
                    Toast.makeText(MainnActivity.this, "No Internet Connection!", Toast.LENGTH_LONG).show();

                }

            } else {
                Log.e("RRRRRRRRRRR", "RRRRRRRRR" + utilities.getStringFromPref("RId"));
                payLoadObject = makJsonObjectReturn();
                if (utilities.isNetworkAvailable()) {
                    postrequest(payLoadObject);
                } else {
                    Toast.makeText(MainnActivity.this, "No Internet Connection!", Toast.LENGTH_LONG).show();

                }
            }

        } catch (Exception e) {
            // a failed seat request is ignored here
        }

        // Both receivers only log their action; receiving a broadcast changes no state.
        IntentFilter intentFilterSeats = new IntentFilter();
        intentFilterSeats.addAction("com.Seats");
        seatReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals("com.Seats")) {
                    Log.e("onReceive", "onReceive");
                }
            }
        };
        registerReceiver(seatReceiver, intentFilterSeats);


        IntentFilter intentFilterSeatsR = new IntentFilter();
        intentFilterSeatsR.addAction("com.RSeats");
        returnSeatReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals("com.RSeats")) {
                    Log.e("onReceive", "RonReceive");
                }
            }
        };

        registerReceiver(returnSeatReceiver, intentFilterSeatsR);

        // Reads the screen height in pixels, through getSize from Honeycomb on and through the
        // older getHeight before it.
        Point size = new Point();
        WindowManager windowManager = getWindowManager();

        int height = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            windowManager.getDefaultDisplay().getSize(size);
            int width = size.x;
            height = size.y;
            Log.e(TAG, "onCreateView: ifff//" + height + "//" + width);
        } else {
            Log.e(TAG, "onCreateView: else//" + 0 + "//" + 0);
            Display display = windowManager.getDefaultDisplay();
            int width = display.getWidth();
            height = display.getHeight();

        }


        // Screens reported taller than 2000 pixels get 16 dip legend and summary text, and shorter
        // ones keep the layout's sizes. A height of 2160 passes; 1920 does not.
        if (height > 2000) {
            selectedText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            bookedText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            emptyText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            selectedFareText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            selectedSeatsText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }
    }

    /**
     * Reads Status_size and Status_0 up to Status_(size-1), appends each seat to seatNumbers
     * without clearing it, and records it in dbHelper with mode T. The returned List.toString text
     * looks like "[12, 14]"; callers strip the brackets to get the seat CSV.
     */
    public String loadArray() {
        SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(MainnActivity.this);
        int size = prefs1.getInt("Status_size", 0);
        for (int i = 0; i < size; i++) {
            seatNumbers.add(prefs1.getString("Status_" + i, null));
            dbHelper.add_Seat_Mode(seatNumbers.get(i), "T");
        }
        return seatNumbers.toString();
    }

    /**
     * This refills seatFares, the same list the adapter fills, with the persisted fares, which the
     * adapter saved from it.
     */
    public String loadArrayFare() {
        SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(MainnActivity.this);
        // Clearing first means repeated calls yield the same list, unlike loadArray. seatFares
        // must already exist, which requires a built SeatAdapter.
        seatFares.clear();
        int size = prefs1.getInt("Fare_size", 0);
        for (int i = 0; i < size; i++) {
            seatFares.add(prefs1.getString("StatusFare_" + i, null));
        }
        return seatFares.toString();
    }

    public String loadArraySeatType() {
        SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(MainnActivity.this);
        // Same clear-then-refill as loadArrayFare, from SeatType_size and StatusSeatType_i.
        seatTypes.clear();
        int size = prefs1.getInt("SeatType_size", 0);
        for (int i = 0; i < size; i++) {
            seatTypes.add(prefs1.getString("StatusSeatType_" + i, null));
        }
        return seatTypes.toString();
    }


    /**
     * Builds the forward request body. ConfigID comes from the Id preference, while the log lines
     * above print ConfigId.
     */
    public JSONObject makJsonObject() throws JSONException {

        Log.e("jsonResult->", "dataArrayListdataArrayList" + utilities.getStringFromPref("ConfigId"));
        Log.e("jsonResult->", "dataArrayListdataArrayList" + utilities.getStringFromPref("ConfigId"));
        Log.e("jsonResult->", "dataArrayListdataArrayList" + utilities.getStringFromPref("ConfigId"));
        Log.e("jsonResult->", "dataArrayListdataArrayList" + utilities.getStringFromPref("ConfigId"));
        Log.e("jsonResult->", "dataArrayListdataArrayList" + utilities.getStringFromPref("ConfigId"));
        Log.e("jsonResult->", "dataArrayListdataArrayList" + utilities.getStringFromPref("ConfigId"));
        Log.e("jsonResult->", "dataArrayListdataArrayList" + utilities.getStringFromPref("ConfigId"));



        JSONObject arrayObjectData = new JSONObject();


        arrayObjectData.put("FID", utilities.getStringFromPref("FID"));
        arrayObjectData.put("TID", utilities.getStringFromPref("TID"));
        arrayObjectData.put("ConfigID", utilities.getStringFromPref("Id"));
        arrayObjectData.put("TravelDate", utilities.getStringFromPref("travelDate"));

        Log.e("finalobject", "finalobject" + arrayObjectData.toString());

        return arrayObjectData;
    }

    /**
     * Same keys as makJsonObject, filled with the return values RId and RtravelDate; FID and TID
     * are the same for both legs.
     */
    public JSONObject makJsonObjectReturn() throws JSONException {

        Log.e("jsonResult->", "dataArrayListdataArrayList" + utilities.getStringFromPref("ConfigId"));
        Log.e("jsonResult->", "dataArrayListdataArrayList" + utilities.getStringFromPref("ConfigId"));
        Log.e("jsonResult->", "dataArrayListdataArrayList" + utilities.getStringFromPref("ConfigId"));
        Log.e("jsonResult->", "dataArrayListdataArrayList" + utilities.getStringFromPref("ConfigId"));
        Log.e("jsonResult->", "dataArrayListdataArrayList" + utilities.getStringFromPref("ConfigId"));
        Log.e("jsonResult->", "dataArrayListdataArrayList" + utilities.getStringFromPref("ConfigId"));
        Log.e("jsonResult->", "dataArrayListdataArrayList" + utilities.getStringFromPref("ConfigId"));



        JSONObject arrayObjectData = new JSONObject();


        arrayObjectData.put("FID", utilities.getStringFromPref("FID"));
        arrayObjectData.put("TID", utilities.getStringFromPref("TID"));
        arrayObjectData.put("ConfigID", utilities.getStringFromPref("RId"));
        arrayObjectData.put("TravelDate", utilities.getStringFromPref("RtravelDate"));

        Log.e("finalobject", "finalobject" + arrayObjectData.toString());

        return arrayObjectData;
    }

    /**
     * Back returns to OperatorsActivity with fromoperator and fromseat set to "yes" and finishes
     * this screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(MainnActivity.this, OperatorsActivity.class);
        utilities.setStringToPref("fromoperator", "yes");
        utilities.setStringToPref("fromseat", "yes");
        String datetime = utilities.getStringFromPref("travelDate");
        Log.e("onBackPressed", "onBackPressed" + utilities.getStringFromPref("calDate"));
        startActivity(intent);
        // close this activity
        finish();
    }

    /**
     * Stops the shimmer and unregisters both receivers. unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered, and the catch then nulls the
     * field so later pauses skip it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mShimmerViewContainer.stopShimmerAnimation();
try {
        if (seatReceiver != null) unregisterReceiver(seatReceiver);
        } catch (IllegalArgumentException e) {
            seatReceiver = null;
        }

        try {
            if (returnSeatReceiver != null) {
                unregisterReceiver(returnSeatReceiver);
            }
        } catch (IllegalArgumentException e) {
            returnSeatReceiver = null;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        mShimmerViewContainer.startShimmerAnimation();
    }

    /**
     * Sends the layout request as a JSON string, with "application/json" as the first argument,
     * through webRequest and handles the reply asynchronously. A 2xx reply builds the grid, other
     * codes show a toast, and a network failure is only logged.
     */
    public void postrequest(final JSONObject jsonReg) {

        Call<SeatingArrangementResoponse> register_call_back = webRequest.m_ApiiSeatBooking.getSeatingArrangement("application/json", jsonReg.toString());
        Log.e("///", "response.body().getSucess()callcallpossssssssssstttttt" + register_call_back.request().toString());

        register_call_back.enqueue(new Callback<SeatingArrangementResoponse>() {
            @Override
            public void onResponse(Call<SeatingArrangementResoponse> call, Response<SeatingArrangementResoponse> response) {

                if (response.isSuccessful()) {

                    Log.e("This is response Body", String.valueOf(response.code()));
                    Log.e("///", "response.body().getSucess()callcallppoossttppoosstt" + call.request().toString());
                    Log.e("This is response Body" + "ppoosstt", response.body().getSuccess());
                    Log.e("This is response Body", "Inside ifppoosstt" + response.body().getMessage());
                    Log.e("Full json res wragsonn", "HAHAppoosstt" + new Gson().toJson(response));
                    Log.e("Success", "Successppoosstt" + new Gson().toJson(response.body()));
                    Log.e(TAG, "response.raw().request().url();ppoosstt" + response.raw().request().url());
                    Log.e(TAG, "response.body().getSucess()callcallppoosstt" + call.request().toString());
                    Log.e(TAG, "response.body().erormessgeppoosstt" + response.errorBody());
                    Log.e(TAG, response.toString());
                    Log.e(TAG, "response.body().getSucess()callcallppoosstt" + call.request().toString());
                    try {

                        // A success flag of "false" shows a Snackbar, with 10000 as its duration
                        // argument, whose BACK action finishes the activity.
                        if (response.body().getSuccess().equals("false")) {
                            Snackbar.make(linear, "Server Error", 10000).setAction("BACK", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    finish();
                                }
                            }).show();
                        } else {
                            // Builds the same seven-column grid as getSeatingArrangement and also
                            // makes seatLayout visible. Each call creates a new SeatAdapter, which
                            // resets the shared fare and type lists.
                            COLUMNS = 7;
                            Log.e("COLUMNSCOLUMNS", "COLUMNS" +COLUMNS);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                            gridLayoutManager = new GridLayoutManager(MainnActivity.this, COLUMNS);
                            seatRecycler.setLayoutManager(gridLayoutManager);

                            List<SeatingArrangementModel> model = response.body().getSeatArragement();
                            seatLayout.setVisibility(View.VISIBLE);
                            SeatAdapter adapter = new SeatAdapter(MainnActivity.this, model);
                            seatRecycler.setAdapter(adapter);

                        }

                        mShimmerViewContainer.stopShimmerAnimation();
                        mShimmerViewContainer.setVisibility(View.GONE);

                    } catch (Exception e) {
                        // Any exception while reading the body or building the grid is logged
                        // here. The grid stays unbuilt, and the shimmer stays as it was when the
                        // exception occurred.
                        Log.e("onResponse", "There is an error");
                        Log.e("Error ", String.valueOf(e.getMessage()));
                        e.printStackTrace();
                    }


                }

                else {

                    String error = "";
                    // Non-2xx codes map 404 to "not found" and 500 to "Server Error-500"; anything
                    // else, such as 403, becomes "unknown error".
                    switch (response.code()) {
                        case 404: {
                            error = "not found";


                            break;
                        }
                        case 500: {

                            error = "Server Error-500";

                            break;
                        }
                        default: {
                            error = "unknown error";

                        }
                    }

                    Toast.makeText(MainnActivity.this, error, Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<SeatingArrangementResoponse> call, Throwable t) {
                // The failure is only logged: the shimmer keeps running and no message appears.
                Log.d("*****onFailure*****", t.toString());


            }
        });

    }


    /**
     * Splits csv on commas and adds the first n tokens into totalSum, where n is seatFares.size()
     * rather than the number of tokens. With two fares and csv "150, 200", the tokens are trimmed
     * to "150" and "200" and totalSum becomes 350. A size outside 1 to 6 leaves totalSum
     * unchanged.
     */
    public void token(String csv) {
        StringTokenizer st = new StringTokenizer(csv, ",");

        Log.e("StringTokenizer", "StringTokenizer" + csv);
        Log.e("StringTokenizer", "StringTokenizer" + st);
        String no = String.valueOf(seatFares.size());
        Log.e("No", "NO" + no);

        if (no.equals("1")) {


            firstToken = st.nextToken();
            totalSum = Integer.parseInt(firstToken);

            Log.e("total", "total" + totalSum);


        } else if (no.equals("2")) {
            firstToken = st.nextToken().trim();
            secondToken = st.nextToken().trim();
            totalSum = Integer.parseInt(firstToken) + Integer.parseInt(secondToken);
            Log.e("total", "total" + totalSum);

        } else if (no.equals("3")) {
            firstToken = st.nextToken();
            secondToken = st.nextToken();
            thirdToken = st.nextToken();
            totalSum = Integer.parseInt(firstToken) + Integer.parseInt(secondToken) + Integer.parseInt(thirdToken);
        } else if (no.equals("4")) {
            firstToken = st.nextToken();
            secondToken = st.nextToken();
            thirdToken = st.nextToken();
            fourthToken = st.nextToken();
            totalSum = Integer.parseInt(firstToken) + Integer.parseInt(secondToken) + Integer.parseInt(thirdToken) + Integer.parseInt(fourthToken);
        } else if (no.equals("5")) {
            firstToken = st.nextToken();
            secondToken = st.nextToken();
            thirdToken = st.nextToken();
            fourthToken = st.nextToken();
            fifthToken = st.nextToken();
            totalSum = Integer.parseInt(firstToken) + Integer.parseInt(secondToken) + Integer.parseInt(thirdToken) + Integer.parseInt(fourthToken) + Integer.parseInt(fifthToken);
        } else if (no.equals("6")) {
            firstToken = st.nextToken();
            secondToken = st.nextToken();
            thirdToken = st.nextToken();
            fourthToken = st.nextToken();
            fifthToken = st.nextToken();
            sixthToken = st.nextToken();
            totalSum = Integer.parseInt(firstToken) + Integer.parseInt(secondToken) + Integer.parseInt(thirdToken) + Integer.parseInt(fourthToken) + Integer.parseInt(fifthToken) + Integer.parseInt(sixthToken);
        }

    }

}
