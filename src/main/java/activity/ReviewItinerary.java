/*
 * Shows a booking summary built from values kept in shared preferences, works out the displayed
 * totals and per-seat charges, and submits the passenger rows held in the local database as a JSON
 * booking. onCreate reads the preferences, fills the views and wires two double-tap exit controls
 * and the submit button. Submit calls makJsonObject and then postrequest. On the booked reply,
 * postrequest deletes the local passenger rows and offers a PAY dialog that opens NSSActivity with
 * the ticket ID; other replies show an error. getBusDetail fills the bus name, condition and
 * company fields asynchronously, and postrequestt is a second send path that clears the database
 * before posting.
 */
package activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.work.stctravel.R;

import database.AdminDatabaseHelper;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import model.BusDetailModel;
import model.PassengerDetail;
import model.TicketModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rest.ApiClient;
import rest.ApiInterface;
import rest.WebRequest;

import retrofit2.Call;
import retrofit2.Callback;

public class ReviewItinerary extends AppCompatActivity {
    private static final String TAG = ReviewItinerary.class.getSimpleName();
    TextView fareText;
    /**
     * Set by the first back press and cleared by a Handler 2000 ms later; a second press inside
     * that window leaves for NavigationActivity.
     */
    boolean backExitArmed = false;
    /**
     * Separate flag for taps on exitLayout, so back presses and layout taps never arm each other.
     */
    boolean layoutExitArmed = false;

    Button submitButton;
    WebRequest webRequest;
    TextView originText, destinationText, originDateText, transferChargeText, destinationDateText,
            fareDetailText;
    ArrayList<String> passengerNames, passengerAges;
    TextView returnOriginText, returnDestinationText, returnOriginDateText, returnDestinationDateText, totalBalanceText;

    CardView returnCard;
    /**
     * Raw TotalTFare preference string before rate conversion; onCreate only logs it.
     */
    String totalTravelFare;
    String travelDate;

    JSONObject bookingJson = null;
    JSONObject responseJson = null;
    String returnTravelDate, totalReturnFare, passengerCount, returnSeats, returnId, tripId, originName, destinationName;
    LinearLayout exitLayout;
    TextView totalSeatsText;
    TextView returnSeatsText;
    TextView returnFareText;
    AdminDatabaseHelper adminDatabase;
    ProgressDialog bookingDialog;
    Bitmap logoBitmap;
    Utilities utilities;
    LinearLayout returnOdLayout, returnSeatInfoLayout, returnFareBreakupLayout;
    /**
     * Static, so it outlives this activity; every onCreate appends one empty string to it.
     */
    public static ArrayList<String> arrayValue = new ArrayList<>();
    /**
     * Static list that makJsonObject replaces with the rows returned by
     * adminDatabase.getPaDetails().
     */
    public static List<PassengerDetail> dataArrayList = new ArrayList<>();
    ProgressDialog sendingDialog;
    String serviceType;
    Handler handler;
    String busName;
    String returnBusName;
    String condition;
    String returnCondition;
    String companyName;
    String returnCompanyName;

    /**
     * Builds a fresh Retrofit service from ApiClient on each call and enqueues the request, so the
     * fields below are written later in a callback on the main thread. Note the argument order:
     * serviceType is passed before date.
     */
    public void getBusDetail(String origin,String destination,String date,String serviceType) {

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<BusDetailModel> callll = apiInterface.getBusDetail(origin,destination,serviceType,date);
        callll.enqueue(new Callback<BusDetailModel>() {
            @Override
            public void onResponse(Call<BusDetailModel> call, retrofit2.Response<BusDetailModel> response) {

                Log.e(TAG,response.toString());
                // A missing body, such as from a non-2xx reply, is sent to onFailure with the HTTP
                // status, so it is only logged and the fields keep their old values.
                if (response.body() == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                Log.e(TAG,"response.body().getSucess()"+response.body().getSuccess());
                Log.e(TAG,"response.body().getData()"+response.body().getSuccess());


                Log.e("Full json res wragsonn","HAHA"+new Gson().toJson(response));
                Log.e("Success","Success"+new Gson().toJson(response.body()));
                Log.e(TAG,"response.raw().request().url();"+response.raw().request().url());
                Log.e(TAG,"response.body().getSucess()callcall"+call.request().toString());

                Log.e(TAG,"response.body().erormessge"+response.errorBody());
                Log.e(TAG,response.toString());

                Log.e(TAG,"response.body().getSucess()callcall"+call.request().toString());
                // Getters without the R prefix fill the outbound fields; the R-prefixed getters
                // fill their return-trip counterparts.
                busName= response.body().getName();
                returnBusName= response.body().getRName();

                condition= response.body().getCondition();
                returnCondition= response.body().getRCondition();

                companyName= response.body().getCompName();
                returnCompanyName= response.body().getRCompName();
                Log.e("Name","Name"+busName+"///"+returnBusName+"//"+condition+"//"+returnCondition+"///"+
                        companyName+"///"+returnCompanyName+"???getting boolean value");

                  }

            @Override
            public void onFailure(Call<BusDetailModel> call, Throwable t) {

                Log.e(TAG,t.toString());
            }

        });
    }


        /**
         * Does not call super, so the default back action never runs here; only a second press
         * within 2000 ms starts NavigationActivity and finishes.
         */
        @Override
    public void onBackPressed() {

        if (backExitArmed) {
            Intent intent = new Intent(ReviewItinerary.this, NavigationActivity.class);
            startActivity(intent);
            finish();
        }
        backExitArmed = true;
        Toast.makeText(ReviewItinerary.this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        // The Handler posts to the main thread and disarms the flag after 2000 ms, which closes
        // the double-press window.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                backExitArmed = false;
            }
        }, 2000);
    }

    /**
     * Reloads the passenger rows from adminDatabase, maps each row to a JSONObject with fixed
     * keys, and wraps the array with contact, currency and token preferences. For example, two
     * stored rows give a PassengerBooking array of two objects, and an empty table gives an empty
     * array. A JSONException while putting a top-level field propagates to the caller.
     */
    public JSONObject makJsonObject() throws JSONException {
        Log.e("makJsonObject", "makJsonObject");
        final JSONObject jsonParam = new JSONObject();
        Log.e("DEV", "jsonResult->" + jsonParam);
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonResult;
        // Clears the previous list object first, then replaces the reference with the list
        // returned by the database.
        dataArrayList.clear();
        dataArrayList = adminDatabase.getPaDetails();
        Log.e("jsonResult->", "dataArrayListdataArrayList" + dataArrayList.size());

        for (int index = 0; index < dataArrayList.size(); index++) {
            jsonResult = new JSONObject();
            try {
                jsonResult.put("Name", dataArrayList.get(index).getName());
                jsonResult.put("Gender", dataArrayList.get(index).getGender());
                jsonResult.put("Age", dataArrayList.get(index).getAge());
                jsonResult.put("Traveldate", dataArrayList.get(index).getTraveldate());
                jsonResult.put("mode", dataArrayList.get(index).getMode());
                jsonResult.put("seats", dataArrayList.get(index).getSeat());
                jsonResult.put("configid", dataArrayList.get(index).getConfigid());
                jsonResult.put("Far", dataArrayList.get(index).getFar());
                jsonResult.put("SeatType", dataArrayList.get(index).getSeatType());
                jsonResult.put("DUR", dataArrayList.get(index).getDUR());
                jsonResult.put("FID", dataArrayList.get(index).getFID());
                jsonResult.put("TID", dataArrayList.get(index).getTID());
                // When the ServiceType preference is "12", the identity fields are sent as fixed
                // literals. Any other value sends the row's stored ID type, passport number, DOB
                // and country type.
                if (utilities.getStringFromPref("ServiceType").equals("12")) {
                    jsonResult.put("TripMasterID", "0");
                    jsonResult.put("IDType", "0");
                    jsonResult.put("PassportNo", "NA");
                    jsonResult.put("DOB", "1990-11-14");
                    jsonResult.put("CountryType", "0");
                    jsonResult.put("FreeBillIDNo", "0");
                    Log.e("dataArrayList.size()", "utils.getStringFromPref(\"ServiceType\")" + utilities.getStringFromPref("ServiceType"));
                } else {
                    jsonResult.put("TripMasterID", "0");
                    jsonResult.put("IDType", dataArrayList.get(index).getIDType());
                    jsonResult.put("PassportNo", dataArrayList.get(index).getPassportNo());
                    jsonResult.put("DOB", dataArrayList.get(index).getDOB());
                    jsonResult.put("CountryType", dataArrayList.get(index).getCountryType());
                    jsonResult.put("FreeBillIDNo", "0");

                    Log.e("dataArrayList.size()", "utils.getStringFromPref(\"ServiceType\")" + utilities.getStringFromPref("ServiceType"));

                }
                Log.e("dataArrayList.size()", "dataArrayList.size()" + dataArrayList.size());

                jsonArray.put(jsonResult);
            } catch (JSONException jsonE) {
                jsonE.printStackTrace();
            }
        }
        JSONObject finalObject = new JSONObject();

        // Keys are sent exactly as written, case included. Email and BooKLocation are fixed, and
        // all other top-level values come from preferences.
        finalObject.put("type", "U");
        finalObject.put("Mobile", utilities.getStringFromPref("kmobile"));
        finalObject.put("Email", "");
        finalObject.put("Kname", utilities.getStringFromPref("kinname"));
        finalObject.put("Kmob", utilities.getStringFromPref("kinmobile"));
        finalObject.put("UpBy", utilities.getStringFromPref("PassID"));
        finalObject.put("CurrencyCode", utilities.getStringFromPref("CurrencyId"));
        finalObject.put("BooKLocation", "0");
        finalObject.put("CurrencyRate", utilities.getStringFromPref("currencyRate"));
        finalObject.put("Token", utilities.getStringFromPref("TokenNo"));
        finalObject.put("PassengerBooking", jsonArray);
        Log.e("finalobject", "finalobject" + finalObject.toString());

        return finalObject;

    }

    public void notifyUser(String message) {
        NotificationManager manager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(this, NavigationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // The current time in milliseconds, truncated to int, becomes the request code, so
        // successive calls usually get distinct PendingIntents.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, 0);
        logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stclogo);
        // The title and text are fixed strings. Auto-cancel removes the notification once it is
        // tapped, and the tap opens NavigationActivity with clear-top and new-task flags.
        Notification notification = new Notification.Builder(this)
                .setContentTitle("Intercity STC")
                .setContentText("Your Bookings is Confirmed.")
                .setSmallIcon(R.drawable.stcc)
                .setContentIntent(pendingIntent).setAutoCancel(true).build();
        // The fixed ID 0 means a later call replaces an earlier notification instead of adding
        // another.
        manager.notify(0, notification);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.review);
        handler = new Handler();
        exitLayout = (LinearLayout) findViewById(R.id.lll);
        returnOdLayout = (LinearLayout) findViewById(R.id.returnod);
        returnSeatInfoLayout = (LinearLayout) findViewById(R.id.returnseatinfo);
        returnFareBreakupLayout = (LinearLayout) findViewById(R.id.returnfarebreakup);
        submitButton = (Button) findViewById(R.id.submit);

        returnFareText = (TextView) findViewById(R.id.returnfare);
        totalSeatsText = (TextView) findViewById(R.id.tseat);
        returnSeatsText = (TextView) findViewById(R.id.rseat);
        fareText = (TextView) findViewById(R.id.fare);
        originText = (TextView) findViewById(R.id.torigin);
        originDateText = (TextView) findViewById(R.id.dorigin);

        returnOriginText = (TextView) findViewById(R.id.rtorigin);
        returnOriginDateText = (TextView) findViewById(R.id.rdorigin);
        fareDetailText = (TextView) findViewById(R.id.faredetail);
        transferChargeText = (TextView) findViewById(R.id.transcharge);
        totalBalanceText = (TextView) findViewById(R.id.totalbalance);

        returnCard = (CardView) findViewById(R.id.cct);
        returnDestinationText = (TextView) findViewById(R.id.rtdesti);
        destinationText = (TextView) findViewById(R.id.tdesti);

        destinationDateText = (TextView) findViewById(R.id.ddesti);
        returnDestinationDateText = (TextView) findViewById(R.id.rddesti);

        utilities = new Utilities(ReviewItinerary.this);
        webRequest = WebRequest.getSingleton(ReviewItinerary.this);
        adminDatabase = new AdminDatabaseHelper(ReviewItinerary.this);
        // Unchecked casts of the serializable extras; each is null when the starting Intent did
        // not include it.
        passengerNames = (ArrayList<String>) getIntent().getSerializableExtra("string-array");
        passengerAges = (ArrayList<String>) getIntent().getSerializableExtra("string-age");
        totalTravelFare = utilities.getStringFromPref("TotalTFare");
        // Converts the outbound fare with utilities.fareRate(). For example, TotalTFare "120" with
        // a rate of 1.5 gives 180.0. Double.valueOf throws when the preference is null or not
        // numeric.
        double totalfare = Double.valueOf(utilities.getStringFromPref("TotalTFare")) * utilities.fareRate();

        // Both patterns print whole numbers with no decimals, rounding half-even by default: 180.5
        // becomes "180" and 181.5 becomes "182".
        DecimalFormat df = new DecimalFormat("#");
        DecimalFormat df3 = new DecimalFormat("##");
        serviceType=utilities.getStringFromPref("ServiceType");
        String resss = df.format(totalfare);
        fareText.setText(utilities.getStringFromPref("currencyCode") +". "+ resss);
        double returnFare = 0;
        totalReturnFare = utilities.getStringFromPref("TotalRFare");
        passengerCount= utilities.getStringFromPref("No");


        Log.e(TAG, "onCreate: utils.getStringFromPref(\"TotalRFare\")"+utilities.getStringFromPref("TotalRFare") );
        // A return trip exists only when RNoSeats is non-empty. Its fare uses the currencyRate
        // preference, not fareRate(), and is shown as a raw double: 50 × 1.2 shows as "60.0".
        if (utilities.getStringFromPref("RNoSeats") != null && !utilities.getStringFromPref("RNoSeats").equals("")) {
                returnSeats = utilities.getStringFromPref("RNoSeats");
                Log.e(TAG, "onCreate: RNoSeats elsee"+returnSeats );
                returnFare = Double.valueOf(utilities.getStringFromPref("TotalRFare") )* Double.valueOf(utilities.getStringFromPref("currencyRate"));
                returnFareText.setText(utilities.getStringFromPref("currencyCode") + ". " + returnFare);
                returnSeatsText.setText("Total Seats : " + returnSeats);

        }
        // Outbound converted fare plus the return fare, which stays 0 when there is no return
        // trip.
        double totalFare = totalfare + returnFare;
        Log.e(TAG, "onCreate: no and RNoSeats///"+passengerCount+"///m//"+ returnSeats );
        Log.e(TAG, "onCreate: no and RNoSeats///"+passengerCount+"///m//"+returnSeats );

        String res2 = df.format(totalFare);

        fareDetailText.setText(utilities.getStringFromPref("currencyCode") + ". " + res2);
        Log.e(TAG, "onCreate: +utils.getStringFromPref(\"currencyName\")"+utilities.getStringFromPref("currencyName") );

        // In the GH¢ branch the online charge is 3 per seat across outbound and return seats. For
        // example, No "2" and RNoSeats "1" give ts = 9 and seatCount = 3. Integer.valueOf throws
        // NumberFormatException on non-numeric counts.
        if (utilities.getStringFromPref("currencyCode").equals("GH\u00a2")) {
            int ts;
            int seatCount;

            if (utilities.getStringFromPref("RNoSeats") != null && !utilities.getStringFromPref("RNoSeats").equals("")) {
                ts=(Integer.valueOf(passengerCount)+Integer.valueOf(returnSeats))*3;
                seatCount = Integer.valueOf(passengerCount)+Integer.valueOf(returnSeats);
            } else {

                ts = (Integer.valueOf(passengerCount) * 3);
                seatCount = Integer.valueOf(passengerCount);
            }
            // one percent of the fare plus the online charge
            double intermediatefare = (totalFare + ts) / 100.0;
            // 0.01 per seat. With totalFare 200 and ts 9: intermediatefare = 209 / 100 = 2.09 and
            // additionalcharge = 0.03.
            double additionalcharge = seatCount * 0.01;
            String ttt = df3.format(ts);
            transferChargeText.setText(utilities.getStringFromPref("currencyCode") + ". " + ttt);

            // Continuing the example: checkwala = 209, and tbinter = 200 + 2.09 + 0.03 + 9 =
            // 211.12.
            double checkwala = ts + totalFare;
            double tbinter = totalFare + intermediatefare + additionalcharge + ts;

            Log.e(TAG, "onCreate: tbinterntbintern ifffff"+tbinter );
            Log.e(TAG, "onCreate: onlinecharge"+ttt);
            Log.e(TAG, "onCreate: Double.valueOf(ts) ifffff"+Double.valueOf(ts) );
            Log.e(TAG, "onCreate: imkrs ifffff"+totalFare );
            Log.e(TAG, "onCreate: res ifffff"+intermediatefare );
            Log.e(TAG, "onCreate: onlinecharge"+ttt );
            Log.e(TAG, "onCreate: additionalcharge"+additionalcharge );

            String imkrs = df.format(checkwala);

            // Service type "12" shows the rounded checkwala. Other types show tbinter unformatted,
            // so floating-point digits can appear in full.
            if (serviceType.equals("12")) {
                totalBalanceText.setText(utilities.getStringFromPref("currencyCode") +". "+ imkrs);
            } else {
                totalBalanceText.setText(utilities.getStringFromPref("currencyCode") + ". " + tbinter);
            }

            // The stored balance is always checkwala, without the percentage parts, whichever
            // value was displayed. RNoSeats is then blanked, but only in this branch.
            utilities.setStringToPref("ttotalbalance", String.valueOf(checkwala));
            utilities.setStringToPref("RNoSeats","");
        } else {
            // In this branch the charge is 500 per seat. With 2 outbound seats, 1 return seat and
            // totalFare 10000: bb = 1500, g = 11500, one_percent = 100 and sum = 11600.
            int bb;
            double cc;
            if (utilities.getStringFromPref("RNoSeats") != null && !utilities.getStringFromPref("RNoSeats").equals("")) {
                bb = ((Integer.valueOf(passengerCount)+Integer.valueOf(returnSeats))) *500;

            } else {
                bb = Integer.valueOf(passengerCount)*500;
            }
            cc = bb;
            double g = cc + totalFare;


            double one_percent = totalFare / 100.0;
            double sum = totalFare + one_percent + cc;

            String gg = df.format(g);
            String hh = df3.format(cc);
            Log.e(TAG, "onCreate: tbinterntbintern elseee"+Double.valueOf(cc) );
            Log.e(TAG, "onCreate: tbinterntbintern elseee"+totalFare );
            Log.e(TAG, "onCreate: tbinterntbintern elseee"+one_percent );
            Log.e(TAG, "onCreate: tbinterntbintern elseee"+sum );
            Log.e(TAG, "onCreate: onlinecharge"+hh );

            // Same split as the GH¢ branch: type "12" shows the rounded fare plus charge, and
            // other types also add one percent, shown unformatted.
            if (serviceType.equals("12")){
                totalBalanceText.setText(utilities.getStringFromPref("currencyCode") + ". " + gg);
            }else {

                totalBalanceText.setText(utilities.getStringFromPref("currencyCode") + ". " + sum);
            }

            // Shown on every creation in this branch, with the rounded total and the raw
            // one-percent value.
            Toast.makeText(ReviewItinerary.this, "Total" + gg + "          1 percent " + one_percent, Toast.LENGTH_LONG).show();
            transferChargeText.setText(utilities.getStringFromPref("currencyCode") + "." + hh);
            // Stores g, fare plus charge without the one percent, as the balance.
            utilities.setStringToPref("ttotalbalance", String.valueOf(g));

        }
        travelDate = utilities.getStringFromPref("travelDate");
        returnTravelDate = utilities.getStringFromPref("RtravelDate");
        Log.e("RNoSeats","RNoSeats"+returnSeats);
        if (returnSeats != null && !returnSeats.equals("")) {

            Log.e("RNoSeats","RNoSeats if ka else "+returnSeats);
            returnCard.setVisibility(View.VISIBLE);
        } else {
            returnCard.setVisibility(View.GONE);
            Log.e("RNoSeats","RNoSeats if ka  "+returnSeats);
        }
        totalSeatsText.setText("Total Seats : " + passengerCount);
        originDateText.setText(travelDate);
        returnOriginDateText.setText(returnTravelDate);
        originName = utilities.getStringFromPref("originsinglename");
        destinationName = utilities.getStringFromPref("destisinglename");


        originText.setText(originName + " -- " + destinationName);
        destinationText.setText(destinationName);
        // The return route shows the outbound names in reverse order.
        returnOriginText.setText(destinationName+ " -- " + originName);
        returnId = utilities.getStringFromPref("RId");
        tripId = utilities.getStringFromPref("Id");
        Log.e("looooooooooo", "oncreateeeeeeeeeeeee" + originName + "//" + destinationName + "//" + totalTravelFare + "//" +returnFareText+ "//" + travelDate + "//" + returnTravelDate);
        // Same 2000 ms double-tap scheme as onBackPressed, but with its own flag. The second tap
        // also clears the stored passenger rows.
        exitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The passenger rows are deleted only when the second tap confirms the exit.
                if (layoutExitArmed) {
                    adminDatabase.delete();
                    Intent intent = new Intent(ReviewItinerary.this, NavigationActivity.class);
                    startActivity(intent);
                    finish();
                }
                layoutExitArmed = true;
                Toast.makeText(ReviewItinerary.this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        layoutExitArmed = false;
                    }
                }, 2000);
            }
        });
        arrayValue.add("");


        // The click handler runs on the main thread; postrequest only enqueues the call, so the
        // screen stays responsive while booking.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The payload is built before the network check, so it reads the database even
                    // when offline. Any exception in building or sending shows the booking toast.
                    JSONObject mjsonobject = makJsonObject();
                    if (utilities.isNetworkAvailable()){
                        postrequest(mjsonobject);
                    }else {
                        Toast.makeText(ReviewItinerary.this,
                                "No Internet Connection!", Toast.LENGTH_LONG).show();
                    }

                } catch (Exception exp) {
                    Toast.makeText(ReviewItinerary.this, "Problem in booking Ticket", Toast.LENGTH_LONG).show();
                }
            }
        });



    }

    /**
     * Shows a progress dialog that cannot be cancelled, then posts the JSON string through the
     * WebRequest singleton's seat-booking service with an "application/json" header. The dialog is
     * dismissed after onResponse handles either branch, or in onFailure.
     */
    public void postrequest(JSONObject mjsonobject) {
        bookingDialog = new ProgressDialog(ReviewItinerary.this);
        bookingDialog.setTitle("Booking");
        bookingDialog.setMessage("Loading .......");
        bookingDialog.setIndeterminate(false);
        bookingDialog.setCancelable(false);
        bookingDialog.show();
        Call<TicketModel> call = webRequest.m_ApiiSeatBooking.postBookinDetails("application/json", mjsonobject.toString());
        Log.e("///","response.body().getSucess()callcallpossssssssssstttttt"+call.request().toString() );

        call.enqueue(new Callback<TicketModel>() {
            @Override
            public void onResponse(Call<TicketModel> call, final retrofit2.Response<TicketModel> response) {


                // A successful HTTP reply is sorted by exact message text, so these strings,
                // including the trailing space in the failure text, must match the server's reply
                // character for character.
                if(response.isSuccessful()) {

                    try {

                        Log.e("This is response Body", "Inside trytry");
                        Log.e("This is response Body", "Inside trytry" + response.body().getMessage());
                        Log.e("This is response Body", "Inside trytry" + response.body().getMessage());
                        Log.e("This is response Body", "Inside trytry" + response.body().getMessage());
                        Log.e("This is response Body", "Inside trytry" + response.body().getMessage());

                        if (response.body().getMessage().equals("Your ticket has been booked ..!!")) {

                            // The ticket ID is captured before the rows are deleted and is passed
                            // to the PAY handler through the final local.
                            final String ticketId = response.body().getTicketID();

                            // Clears the local passenger rows. The makJsonObject call just after
                            // then rebuilds from the now-empty table, so it logs an empty
                            // PassengerBooking array.
                            adminDatabase.delete();
                            Log.e("maddyJsonObject", "maddyJsonObject" + makJsonObject().toString());
                            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(ReviewItinerary.this);
                            alertDialog.setTitle("Proceed ");
                            alertDialog.setMessage("To Pay ....");
                                   alertDialog.setCancelable(false);

                            // The dialog cannot be cancelled, so PAY is its only way out. The
                            // ticket ID goes both into the Intent extra and into the TicketID
                            // preference before NSSActivity starts and this screen finishes.
                            alertDialog.setPositiveButton("PAY", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Log.e("databasee", "bcmbmdn" + adminDatabase.getPaDetails().size());
                                    Intent intent = new Intent(ReviewItinerary.this, NSSActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("TicketID", ticketId);
                                    utilities.setStringToPref("TicketID", ticketId);
                                    startActivity(intent);
                                    finish();
                                }
                            });

                            alertDialog.show();

                        } else if (response.body().getMessage().equals("Sorry !! Your ticket has not Booked ,Try Again! ")) {
                            // On this exact failure text the rows are kept, so the user can submit
                            // again from this screen.
                            Toast.makeText(ReviewItinerary.this, "Problem in booking Ticket", Toast.LENGTH_LONG).show();
                        } else {
                            // Any other message deletes the rows, and OK returns the user to
                            // NavigationActivity.
                            adminDatabase.delete();
                            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(ReviewItinerary.this);
                            alertDialog.setTitle("Please ");
                            alertDialog.setMessage("Try Again....");
                            alertDialog.setCancelable(false);
                            alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(ReviewItinerary.this, NavigationActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

                                    startActivity(intent);
                                    finish();
                                }
                            });
                            alertDialog.show();
                        }
                    } catch (Exception ex) {
                        Log.d("onResponse", "There is an error");
                        Log.e("Error ", String.valueOf(ex.getMessage()));
                        Toast.makeText(ReviewItinerary.this, "Failed To Book Ticket !", Toast.LENGTH_LONG).show();
                        ex.printStackTrace();

                    }
                }
                else {

                    // Non-2xx replies only get specific toasts for 404 and 500; all other codes
                    // share one message.
                    int statusCode  = response.code();
                    switch (statusCode){

                        case 404:
                            Toast.makeText(ReviewItinerary.this,"not found",Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(ReviewItinerary.this,"Server Error-500" ,Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(ReviewItinerary.this,"unknown error" ,Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
                bookingDialog.dismiss();


            }

            @Override
            public void onFailure(Call<TicketModel> call, Throwable t) {
                Log.d("*****onFailure*****", t.toString());
                bookingDialog.dismiss();
            }
        });


    }



    /**
     * Takes a payload the caller has already built, then deletes every stored passenger row before
     * sending, so the list read just after is empty. Unlike postrequest, it creates its own
     * ApiClient service instead of using WebRequest.
     */
    public void postrequestt(JSONObject mjsonobject) {
        sendingDialog = new ProgressDialog(ReviewItinerary.this);
        sendingDialog.setTitle("Sending Details");
        sendingDialog.setMessage("Loading .......");
        sendingDialog.setIndeterminate(false);
        sendingDialog.setCancelable(false);
        sendingDialog.show();
        Log.e("mjsonobject.toString()", "mjsonobject.toString() POstRequest" + mjsonobject.toString());
        adminDatabase.delete();
        List<PassengerDetail> llll = adminDatabase.getPaDetails();
        Log.e("This is main Object",String.valueOf(bookingJson));
        Log.e("This is main Object","llll.size()llll.size()"+llll.size());


        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Log.e("This is main Object", "This is main Object book ticket"+bookingJson);
        Call<TicketModel> call = apiInterface.postBookinDetails("application/json", mjsonobject.toString());
        call.enqueue(new Callback<TicketModel>() {
            @Override
            public void onResponse(Call<TicketModel> call, final retrofit2.Response<TicketModel> response) {
                // Dismiss is also called at 609 and 614; calling dismiss on a dialog that is no
                // longer showing has no effect.
                sendingDialog.dismiss();
                try {

                    // Only status 200 counts as success, and it is just logged. Any other code
                    // parses the error body into a TicketModel and toasts its message.
                    if (String.valueOf(response.code()).equals("200")) {

                        Log.e(TAG, response.toString());
                        Log.e(TAG, String.valueOf(response.code()));

                    } else {
                        TypeAdapter typeAdapter = new Gson().getAdapter(TicketModel.class);
                        try {
                           Log.d("LoginActivity ",typeAdapter.toString());
                            // An OkHttp error body can be read only once, so this is the single
                            // place its text is consumed. An IOException while reading it is
                            // caught locally.
                            TicketModel error = (TicketModel) typeAdapter.fromJson(response.errorBody().string());
                            if (response.errorBody() != null) {
                                Log.e("Data In Model", String.valueOf(error.getMessage()));
                            }
                            Toast.makeText(ReviewItinerary.this, error.getMessage(), Toast.LENGTH_LONG).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }


                    }
                    sendingDialog.dismiss();
                } catch (Exception ex) {
                    Log.e("onResponse", "There is an error");
                    Log.e("Error ", "Error " +  ex.getMessage());
                    ex.printStackTrace();
                    sendingDialog.dismiss();

                }


            }

            @Override
            public void onFailure(Call<TicketModel> call, Throwable t) {
                Log.e(TAG, "failuree"+t.toString());
                sendingDialog.dismiss();
            }
        });
    }

}
