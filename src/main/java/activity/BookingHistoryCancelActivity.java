/*
 * Shows the passengers of one booked ticket and sends queued seat cancellations to the server.
 * onCreate reads the ticket details and a parcelable list of TicketHistoryModel from the launching
 * intent and hands them to HistoryClickedAdapter, while the cancellations themselves are read back
 * from AdminDatabaseHelper's table. On submit, when the network is available, makJsonObject turns
 * those rows into one JSON body, postrequest sends it through WebRequest's API interface behind a
 * blocking progress dialog, and a confirming reply clears the stored rows. The database rows are
 * the state shared with the adapter's check boxes, so they persist across submits until the server
 * confirms them.
 */
package activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.work.stctravel.R;

import adapter.HistoryClickedAdapter;
import database.AdminDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import model.CancelModel;
import model.TicketHistoryModel;
import model.TicketModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rest.WebRequest;

import retrofit2.Call;
import retrofit2.Callback;

public class BookingHistoryCancelActivity extends AppCompatActivity {
    TextView titleText, ticketText;

    private static final String TAG = BookingHistoryClickActivity.class.getSimpleName();

    RecyclerView passengerList;
    LinearLayout backLayout;
    Button submitButton;
    ProgressDialog progressDialog;
    Utilities appUtils ;
    WebRequest webRequest;
    String ticketId, travelDate, route, busName, mode;
    AdminDatabaseHelper databaseHelper;
    /**
     * Replaced by the intent's "songs" list in onCreate when the intent carries extras; otherwise
     * it stays empty and the adapter shows no rows.
     */
    List<TicketHistoryModel> ticketHistory = new ArrayList<>();
    List<CancelModel> cancelList = new ArrayList<>();

    JSONObject mainObject = null;

    /**
     * Builds the request body from every queued cancellation row, in the order getCancel returns
     * them. Two rows give {"PassengerCancelT":[{"Seats":..,"Mode":..,"TravelID":..},{...}]}, and
     * an empty table gives {"PassengerCancelT":[]}.
     */
    public JSONObject makJsonObject() throws JSONException {
        Log.e("makJsonObject","makJsonObject");

        JSONObject jsonResult = new JSONObject();
        Log.e("DEV", "jsonResult->" + jsonResult);

        JSONArray ticketlist = new JSONArray();
        cancelList.clear();
        cancelList = databaseHelper.getCancel();
        Log.e("jsonResult->", "dataArrayListdataArrayList" + cancelList.size());

        for (int i = 0; i < cancelList.size(); i++) {
            JSONObject dataJsonObject = new JSONObject();
            // A JSONException on one row is caught here, so that row is left out of the array and
            // the remaining rows are still sent.
            try {

                dataJsonObject.put("Seats", cancelList.get(i).getSeats());
                dataJsonObject.put("Mode", cancelList.get(i).getMode());
                dataJsonObject.put("TravelID", cancelList.get(i).getTravelID());

                Log.e("dataArrayList.size()", "dataArrayList.size()"+cancelList.size());
                ticketlist.put(dataJsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        JSONObject finalobject = new JSONObject();



        // Only this put can make the method throw JSONException, which the submit handler catches.
        finalobject.put("PassengerCancelT", ticketlist);
        Log.e("finalobject", "finalobject" + finalobject.toString());


        return finalobject;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bookhistoryclick);

        appUtils = new Utilities(BookingHistoryCancelActivity.this);
        backLayout = (LinearLayout) findViewById(R.id.lll);
        titleText = (TextView) findViewById(R.id.title);
        ticketText = (TextView) findViewById(R.id.ticket);
        submitButton = (Button) findViewById(R.id.btnsubmit);
        webRequest = new WebRequest(BookingHistoryCancelActivity.this);

        passengerList = (RecyclerView) findViewById(R.id.recyclerviewarticle);
        passengerList.setLayoutManager(new LinearLayoutManager(BookingHistoryCancelActivity.this));
        databaseHelper= new AdminDatabaseHelper(this);


        try {
            // getCurrentFocus() can return null while no view has focus, and the empty catch
            // absorbs the resulting NullPointerException, so hiding the keyboard is best effort.
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(),
                    0);
        }catch (Exception e){

        }


        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The submit button is hidden when the screen opens.
        submitButton.setVisibility(View.GONE);

        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                databaseHelper.getCancel().size();

                // The count is only logged and sending does not depend on it, so an empty table
                // still posts an empty PassengerCancelT array.
                int size =   databaseHelper.getCancel().size();
                Log.e("--", "" + size + "adminDatabaseHelper.getCancel().size()" + "Activityyyyyyyy");





                try {
                    // Without a connection nothing is built or sent and the queued rows stay; the
                    // outer catch swallows any exception thrown while building or posting.
                    if (appUtils.isNetworkAvailable()) {

                        JSONObject jsonObject = null;
                        try {
                            jsonObject = makJsonObject();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        postrequest(jsonObject);
                    }
                    else {
                        Toast.makeText(BookingHistoryCancelActivity.this, "No Internet Connection!", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {

                }

            }
        });




        // The ticket id, route and mode go to the adapter, and the ticket id also labels the
        // header.
        Intent i = getIntent();
        ticketId = i.getStringExtra("ticketID");
        travelDate = i.getStringExtra("date");
        route = i.getStringExtra("fromto");
        busName = i.getStringExtra("bus");
        mode = i.getStringExtra("mode");

        titleText.setText("Cancel Ticket Detail");
        ticketText.setText("Passengers Detail for - " + ticketId);


        // get the bundle
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            List<TicketHistoryModel> songs = bundle.getParcelableArrayList("songs");
            ticketHistory = songs;
        }
        Log.e("--", "" + ticketHistory.size() + " songs.size()");
        // Its check boxes queue cancel rows as BookingHistoryClickActivity's do: Mode, then the
        // ticket as TravelID.
        passengerList.setAdapter(new HistoryClickedAdapter(this, ticketHistory, route, ticketId, mode));





    }



    /**
     * Posts the cancellation JSON as a string with an application/json content type and handles
     * the reply asynchronously in Retrofit's callback.
     */
    public void postrequest(JSONObject jsonObject) {
        progressDialog = new ProgressDialog(BookingHistoryCancelActivity.this);
        progressDialog.setTitle("Cancel");
        progressDialog.setMessage("Loading .......");
        progressDialog.setIndeterminate(false);
        // Because the dialog is not cancelable, it blocks the screen until onResponse or onFailure
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();


    // m_ApiInterface is a static field of WebRequest and is reached here without the webRequest
    // instance created in onCreate.
    Call<TicketModel> cancelCall = WebRequest.m_ApiInterface.postCancelDetails("application/json", jsonObject.toString());


        Log.e("///", "response.body().getSucess()callcallpossssssssssstttttt"+cancelCall.request().toString());




    Log.e("This is main Object", String.valueOf(mainObject));
    cancelCall.enqueue(new Callback<TicketModel>() {
        @Override
        public void onResponse(Call<TicketModel> call, retrofit2.Response<TicketModel> response)
        {
            Log.e("This is response Body", String.valueOf(response.code()));
            // Retrofit leaves body() null for a non-2xx status, with the content going to
            // errorBody(), so such replies are routed to onFailure, which dismisses the dialog.
            if (response.body() == null) {
                onFailure(call, new Exception("HTTP " + response.code()));
                return;
            }

            Log.e("///", "response.body().getSucess()callcallppoossttppoosstt"+call.request().toString());




                Log.e("This is response Bodyppoosstt", String.valueOf(response.body().getSuccess()));
                Log.e("This is response Body", "Inside ifppoosstt" + response.body().getMessage());
                Log.e("Full json res wragsonn", "HAHAppoosstt" + new Gson().toJson(response));
                Log.e("Success", "Successppoosstt" + new Gson().toJson(response.body()));
                Log.e(TAG, "response.raw().request().url();ppoosstt" + response.raw().request().url());
                Log.e(TAG, "response.body().getSucess()callcallppoosstt" + call.request().toString());
                Log.e(TAG, "response.body().erormessgeppoosstt" + response.errorBody());
                Log.e(TAG, response.toString());
                Log.e(TAG, "response.body().getSucess()callcallppoosstt" + call.request().toString());
                // A null message makes equals throw; the catch then shows the failure toast, and
                // the rows stay queued.
                try {


                    Log.e("This is response Body", "Inside trytry");

                    // The queued cancellations are cleared only once the server confirms them,
                    // as BookingHistoryClickActivity does; otherwise they stay for another submit.
                    if (response.body().getMessage().equals("Ticket Cancel successfully")) {
                        databaseHelper.cleardata();
                    }


                } catch (Exception ex) {

                    Log.d("onResponse", "There is an error");
                    Log.e("Error ", String.valueOf(ex.getMessage()));
                    Toast.makeText(BookingHistoryCancelActivity.this, "Failed To Cancel Ticket !", Toast.LENGTH_LONG).show();
                    ex.printStackTrace();
                }

                // This line runs after both the try and the catch, so the dialog is dismissed for
                // every reply that has a body.
                progressDialog.dismiss();




        }


        @Override
        public void onFailure(Call<TicketModel> call, Throwable t) {
            // On a network failure or an error status nothing is cleared, so the queued
            // cancellations stay in the database for a later submit.
            Log.d("*****onFailure*****", t.toString());
            progressDialog.dismiss();
        }
    });


}


}
