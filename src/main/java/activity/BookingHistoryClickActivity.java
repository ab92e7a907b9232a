/*
 * Shows the passengers of one booked ticket, lets the user tick seats to cancel, and posts the
 * cancellation. onCreate reads the passenger list and summary values from the launching intent,
 * fills a summary card, and hands the list to the inner adapter. Each checkbox click in the
 * adapter adds or removes a row in the local cancel store kept by AdminDatabaseHelper; that store
 * is the state the submit path reads. Submit runs makJsonObject to turn every stored row into the
 * request body, then postrequest sends it and, on the expected success message, clears the store
 * and returns to History.
 */
package activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.work.stctravel.R;

import database.AdminDatabaseHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.CancelModel;
import model.TicketHistoryModel;
import model.TicketModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rest.WebRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingHistoryClickActivity extends AppCompatActivity {
    private static final String TAG = BookingHistoryClickActivity.class.getSimpleName();
    WebRequest webRequest;
    Button submitButton;
    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    Utilities utilities;
    /**
     * Copied from intent extras in onCreate; mode is later handed to the adapter as its bus
     * argument, so it ends up in each stored cancel row.
     */
    String ticketId;
    String date;
    String fromTo;
    String bus;
    String mode;
    String cancelStatus;
    /**
     * Replaced on every makJsonObject call with the rows then in the cancel store, so it reflects
     * the store only as of the last submit.
     */
    List<CancelModel> cancelList = new ArrayList<>();
    /**
     * Passengers of the ticket from the "songs" parcelable extra. The adapter binds this same list
     * object, so selection flags it sets live on these entries.
     */
    List<TicketHistoryModel> ticketHistoryList = new ArrayList<>();
    LinearLayout layout;
    TextView title;
    TextView ticketText;
    AdminDatabaseHelper dbHelper;
    JSONObject jsonObject = null;

    /**
     * Builds the request body from the local cancel store rather than from the checkboxes, so only
     * seats that went through add_Cancel are sent. Each stored row becomes one object with Seats
     * and TravelID from the row plus configid, FID and TID from preferences, identical on every
     * entry, and the array is wrapped as {"PassengerCancelT": [...]}. With two ticked seats the
     * array holds two objects; with none it is empty and the body is still returned.
     */
    public JSONObject makJsonObject() throws JSONException {
        Log.e("makJsonObject","makJsonObject");
        JSONObject jsonResult = new JSONObject();
        Log.e("DEV", "jsonResult->" + jsonResult);
        JSONArray jsonArray = new JSONArray();
        cancelList.clear();
        cancelList = dbHelper.getCancel();
        Log.e("jsonResult->", "dataArrayListdataArrayList" + cancelList.size());
        for (int i = 0; i < cancelList.size(); i++) {
            JSONObject jsonObja = new JSONObject();
            try {
                jsonObja.put("Seats", cancelList.get(i).getSeats());
                jsonObja.put("TravelID", cancelList.get(i).getTravelID());
                jsonObja.put("configid",utilities.getStringFromPref("HConfigId"));
                jsonObja.put("FID",utilities.getStringFromPref("HFID"));
                jsonObja.put("TID",utilities.getStringFromPref("HTID"));
                Log.e("dataArrayList.size()", "dataArrayList.size()" + cancelList.size());

                jsonArray.put(jsonObja);
            } catch (JSONException e) {
                // An entry whose put fails is left out of the array; the loop goes on and the
                // remaining rows are still sent.
                e.printStackTrace();
            }
        }

        JSONObject jsonObj = new JSONObject();

        String passid= utilities.getStringFromPref("PassID");
        String mbile= utilities.getStringFromPref("Mobile");
        String email= utilities.getStringFromPref("Email");
        String Rfar= utilities.getStringFromPref("Rfar");
        String far= utilities.getStringFromPref("Far");
        jsonObj.put("PassengerCancelT", jsonArray);
        Log.e("finalobject", "finalobject" + jsonObj.toString());
        return jsonObj;
    }

    /**
     * Back and a tap on the header layout both start History and finish this screen instead of
     * returning through the back stack.
     */
    @Override
    public void onBackPressed(){
        Intent intent= new Intent(BookingHistoryClickActivity.this, History.class);
        startActivity(intent);
        finish();
    }
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bookhistoryclick);

        utilities= new Utilities(BookingHistoryClickActivity.this);

        layout=(LinearLayout)findViewById(R.id.lll);
        title=(TextView) findViewById(R.id.title);

        ticketText = (TextView) findViewById(R.id.ticket);
        submitButton=(Button)findViewById(R.id.btnsubmit);

        webRequest = new WebRequest(BookingHistoryClickActivity.this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerviewarticle);
        recyclerView.setLayoutManager(new LinearLayoutManager(BookingHistoryClickActivity.this));


        dbHelper= new AdminDatabaseHelper(this);
        // getCurrentFocus() can be null this early in onCreate, so the resulting exception is
        // swallowed and the keyboard is left as it is.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }catch (Exception e){

        }



        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(BookingHistoryClickActivity.this, History.class);
                startActivity(i);
                finish();
            }
        });

        txtName = (TextView)findViewById(R.id.name);
        txtDirector = (TextView)findViewById(R.id.director);

        txtDuration =  (TextView)findViewById(R.id.duration);
        txtPrice = (TextView)findViewById(R.id.price);
        txtRating = (TextView)findViewById(R.id.rating);
        imgPoster = (ImageView)findViewById(R.id.poster);
        txtGenre = (TextView)findViewById(R.id.genre) ;

        // These keys must match the ones the launching screen puts; travelDate and travelDest feed
        // the duration and director fields of the summary card.
        ticketId = getIntent().getStringExtra("ticketID");
        date = getIntent().getStringExtra("date");
        fromTo = getIntent().getStringExtra("fromto");
        bus = getIntent().getStringExtra("bus");
        mode = getIntent().getStringExtra("mode");
        cancelStatus = getIntent().getStringExtra("CStatus");
        travelDate = getIntent().getStringExtra("travelDate");
        travelDestination = getIntent().getStringExtra("travelDest");

        ticketText.setText("Passengers Detail for - " + ticketId);
        // Without any extras the list stays the empty list from the field initializer.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            ticketHistoryList = extras.getParcelableArrayList("songs");
        }
        Log.e("--", ticketHistoryList.size() + " songs.size()");

        List<String> names = new ArrayList<>();
        List<String> far = new ArrayList<>();
        double total=0;
        // Collects seat numbers for display and sums the fares. Each fare must parse as a double
        // or parseDouble throws and onCreate fails; fares "8" and "4.25" give a total of 12.25.
        for (int i = 0; i < ticketHistoryList.size(); i++) {
            names.add(ticketHistoryList.get(i).getSeats());
            far.add(ticketHistoryList.get(i).getFar());
            String x= ticketHistoryList.get(i).getFar();
            double j= Double.parseDouble(x);
            total =total+j;
        }

        // Two decimals: fares 12.5 and 10 show as "22.50 ₵", 12.75 as "12.75 ₵".
        txtPrice.setText(String.format(Locale.US, "%.2f ₵", total));

        // List.toString gives "[12, 14]"; stripping the brackets leaves "12, 14".
        txtRating.setText(names.toString().replace("[", "").replace("]", ""));
        txtGenre.setText(ticketId);

        txtDuration.setText(travelDate );
        txtDirector.setText(travelDestination );
        // The passengers to choose from, and the submit that cancels the chosen seats.
        recyclerView.setAdapter(new HistoryClickAdapter(this, ticketHistoryList, date, ticketId, mode, "Y"));
        // Each tap builds the body from the store at that moment; a JSONException while building
        // it is only printed and no request is sent.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    postrequest(makJsonObject());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Summary card views assigned in onCreate: price holds the fare total, rating the seat list,
     * genre the ticket id, duration the travel date and director the destination.
     */
    TextView txtName, txtDirector, txtDuration, txtPrice, txtRating, txtGenre, txtError;
    String travelDate,travelDestination;
    private ImageView imgPoster;


    /**
     * Sends the body as a JSON string with an explicit content type through the WebRequest client.
     * The dialog cannot be cancelled, so it blocks the screen until a callback dismisses it; the
     * call is enqueued and both callbacks run after this method has returned.
     */
    public void postrequest(JSONObject jsonObject){
        progressDialog = new ProgressDialog(BookingHistoryClickActivity.this);
        progressDialog.setTitle("Booking");
        progressDialog.setMessage("Loading .......");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        Call<TicketModel> call = webRequest.m_ApiInterface.postCancelDetails(
                "application/json",
                jsonObject.toString()
        );



        Log.e("///", "response.body().getSucess()callcallpossssssssssstttttt" + call.request().toString());

        Log.e("This is main Object", String.valueOf(this.jsonObject));

        call.enqueue(new Callback<TicketModel>() {
            @Override
            public void onResponse(Call<TicketModel> call, Response<TicketModel> response) {
                Log.e("This is response Body", String.valueOf(response.code()));
                // A response without a body, as Retrofit gives for a non-2xx status, is passed to
                // onFailure so the dialog is still dismissed.
                if (response.body() == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                Log.e("///", "response.body().getSucess()callcallppoossttppoosstt" +call.request().toString());


                Log.e("This is response Bodyppoosstt", String.valueOf(response.body().getSuccess()));
                Log.e("This is response Body", "Inside ifppoosstt" + response.body().getMessage());
                Log.e("Full json res wragsonn", "HAHAppoosstt" + new Gson().toJson(response));
                Log.e("Success", "Successppoosstt" + new Gson().toJson(response.body()));
                Log.e(TAG, "response.raw().request().url();ppoosstt" + response.raw().request().url());
                Log.e(TAG, "response.body().getSucess()callcallppoosstt" + call.request().toString());

                Log.e(TAG, "response.body().erormessgeppoosstt" + response.errorBody());


                Log.e(TAG, response.toString());
                Log.e(TAG, "response.body().getSucess()callcallppoosstt" + call.request().toString());

                try {
                    Log.e("This is response Body", "Inside trytry");
                    // Only this exact message counts as success: the cancel store is emptied so
                    // the same seats are not sent again, and the screen returns to History. Any
                    // other message leaves the store and the screen as they are and only closes
                    // the dialog.
                    if(response.body().getMessage().equals("Ticket Cancel successfully"))
                    {
                        dbHelper.cleardata();
                        Intent signedIntent = new Intent(BookingHistoryClickActivity.this, History.class);
                        startActivity(signedIntent);
                        finish();
                    }
                } catch (Exception e) {
                    // A null message or any other error in the block above ends here with a toast;
                    // the dialog is still dismissed below.
                    Log.d("onResponse", "There is an error");
                    Log.e("Error ", String.valueOf(e.getMessage()));
                    Toast.makeText(BookingHistoryClickActivity.this, "Failed !", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
                // Also reached on the success path after finish(), so the dialog is closed before
                // the activity goes away.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<TicketModel> call, Throwable t) {
                // Covers network and conversion errors as well as bodiless responses routed here;
                // only the dialog closes, so the user can press submit again.
                Log.d("*****onFailure*****", t.toString());
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Binds each passenger to a card with a checkbox and mirrors checkbox changes into the local
     * cancel store that makJsonObject reads. As an inner class it reaches the activity's
     * submitButton so it can hide it when selection is off.
     */
    public class HistoryClickAdapter extends RecyclerView.Adapter<HistoryClickAdapter.MyViewHolder> {

        private Activity context;
        private List<TicketHistoryModel> category = new ArrayList<>();
        private List<TicketHistoryModel> operators = new ArrayList<>();
        private List<byte[]> imageList = new ArrayList<>();
        private int selectedPosition = -1;
        Utilities utilities;
        String date;
        String ticketId;
        String bus;
        /**
         * Only the exact value "Y" keeps the checkboxes and the submit button visible; this
         * activity passes "Y".
         */
        String selectionEnabled;
        AdminDatabaseHelper dbHelper;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView bustype, timeseconds, time, rupees, rupeesactual,seats,urltitleTV,ratings;
            CardView cardView;
            RelativeLayout rowLayout;
            ImageView logo;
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
                cardView = (CardView) view.findViewById(R.id.cardview);
                rowLayout = (RelativeLayout) view.findViewById(R.id.rr);
                logo = (ImageView) view.findViewById(R.id.logo);
                chkSelected = (CheckBox) view.findViewById(R.id.chkSelected);
            }
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            // Rows alternate by position parity: positions 0 and 2 get #fafafa, position 1 gets
            // #ffffff.
            final int i = position % 2;
            if (i == 0) {
                holder.cardView.setBackgroundColor(Color.parseColor("#fafafa"));
                holder.chkSelected.setChecked(true);
            } else if (i == 1) {
                holder.cardView.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            if(!selectionEnabled.equals("Y")){
                submitButton.setVisibility(View.GONE);
                holder.chkSelected.setVisibility(View.GONE);
            }


            // The checkbox shows the model's selected flag, and the model is stored as the tag so
            // the click listener updates the object this view is currently bound to.
            holder.chkSelected.setChecked(operators.get(position).isSelected());
            holder.chkSelected.setTag(operators.get(position));
            holder.timeseconds.setVisibility(View.GONE);

            holder.rowLayout.setVisibility(View.GONE);

            Log.e("CT", "CT" + operators.get(position).getName() + "/NN//" + operators.get(position).getAge()+"A//"+operators.get(position).getSeats()+"//S"+operators.get(position).getGender()+"//G"+operators.get(position).getDate()+"///S");


            String url = operators.get(position).getName();


            holder.urltitleTV.setText("Traveller Name :-" + url);
            // Seat type "B" is labelled business class; any other value is shown as economy.
            if(operators.get(position).getSeaType().equals("B")){
                holder.bustype.setText("Age-"+operators.get(position).getAge() + "    SeatType-Business Class");
            }else {
                holder.bustype.setText("Age-"+operators.get(position).getAge() + "    SeatType-Economy Class");
            }
            String time = operators.get(position).getSeats();
            holder.seats.setText( "Seat No :-" + time+"    Fare-"+operators.get(position).getFar());

            holder.chkSelected.setChecked(operators.get(position).isSelected());
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("position", "positionposition" + position);
                }
            });

            // Fires on user clicks only, not when setChecked runs during binding, so rebinding a
            // row never writes to the store.
            holder.chkSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox cb = (CheckBox) v;
                    TicketHistoryModel contact = (TicketHistoryModel) cb.getTag();

                    contact.setIsSelected(cb.isChecked());
                    operators.get(position).setIsSelected(cb.isChecked());
                    if (cb.isChecked()) {
                        Log.e("++++++", "++++");
                        cb.getId();

                    } else {
                        Log.e("======", "++++");
                    }
                    // selected seats are stored for cancellation, deselected ones removed
                    if (operators.get(position).isSelected()) {

                        // Stores seat, the bus value (the activity's mode extra), ticket id, seat
                        // type and fare as one cancel row; unticking deletes by seat number and
                        // ticket id instead.
                        dbHelper.add_Cancel(
                               operators.get(position).getSeats(),
                                bus,
                                ticketId,
                                operators.get(position).getSeaType(),operators.get(position).getFar()
                        );
                        Log.e("======", "=======");


                    } else {
                        String smssid = operators.get(position).getSeats().toString();
                        dbHelper.deleteTicket(
                                smssid
                        ,ticketId);
                        Log.e("======", "=======" + dbHelper.getCancel().size());


                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            Log.e("dataList",".length" + operators.size());
            return operators.size();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.checkedhistorydata, parent, false);

            return new MyViewHolder(itemView);
        }

        /**
         * Keeps the caller's list itself, not a copy, so flags written by the click listener are
         * seen by the activity's list too.
         */
        public HistoryClickAdapter(Activity context, List<TicketHistoryModel> operatorList, String date, String ticketId, String bus, String selectionEnabled) {
            this.context = context;
            this.operators = operatorList;
            utilities = new Utilities(context);
            this.date = date;
            this.ticketId = ticketId;
            this.bus = bus;
            this.selectionEnabled = selectionEnabled;
            dbHelper = new AdminDatabaseHelper(context);

        }

        /**
         * Position must lie between 0 and getItemCount() - 1, otherwise List.get throws.
         */
        public TicketHistoryModel getItem(int position) {

            return operators.get(position);

        }

    }
}
