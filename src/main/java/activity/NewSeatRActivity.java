/*
 * Shows a seat grid fetched from the server and passes the chosen seats on to the next screen.
 * onCreate picks a trip id and date from preference values read through Utilities, then calls
 * getSeatingArrangement. That method fetches the layout asynchronously and binds the returned list
 * to SeatNewAdapter in a seven-column grid. Tapping the selection text rebuilds the seat lists
 * from Status_i and RStatus_i entries in default SharedPreferences through loadArray and
 * RloadArray. It writes them as comma-separated strings with their counts, then opens
 * BookingInfoApp or LoginActivity depending on LoginStatus.
 */
package activity;

import adapter.SeatNewAdapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.work.stctravel.R;

import java.util.ArrayList;
import java.util.List;

import response.SeatingArrangementResoponse;

import rest.ApiClient;
import rest.ApiInterface;

import retrofit2.Call;

public class NewSeatRActivity extends AppCompatActivity {
    LinearLayout backLayout;
    ProgressDialog progressDialog;
    Utilities utilities;
    private RelativeLayout linear;
    private static final String TAG = "NewSeatRActivity";
    GridView gridView;
    private TextView txtSeatSelected;
    /**
     * Span count for the GridLayoutManager, so each grid row holds seven adapter items; it is
     * static and not final, so any change applies to every instance.
     */
    private static int COLUMNS = 7;
    boolean pending = false;
    int count = 0;
    SharedPreferences preferences;
    /**
     * Both lists are created in onCreate and reused by loadArray and RloadArray, which clear them
     * on each call, so they hold only the latest snapshot.
     */
    List<String> seatStatuses = null;
    List<String> rSeatStatuses = null;
    /**
     * Holds the R-side seats with the brackets stripped, e.g. "[3, 7]" becomes "3, 7".
     */
    String rSeatNumbers;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actmain);
        linear = (RelativeLayout) findViewById(R.id.linear);
        utilities = new Utilities(this);
        gridView = (GridView) findViewById(R.id.grid_view);
        Log.e(TAG, "OncreateNewActivityMode" + utilities.getStringFromPref("Mode"));
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        txtSeatSelected = (TextView) findViewById(R.id.txt_seat_selected);
        seatStatuses = new ArrayList<>();
        rSeatStatuses = new ArrayList<>();
        backLayout = (LinearLayout) findViewById(R.id.lll);
        // Back starts OperatorsActivity as a new screen and finishes this one instead of returning
        // to whatever launched it.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent returnIntent = new Intent(NewSeatRActivity.this, OperatorsActivity.class);
                startActivity(returnIntent);
                finish();
            }
        });
        // Must be assigned before the getSeatingArrangement calls below, because the response
        // callback sets the layout manager and adapter on it.
        seatRecycler = (RecyclerView) findViewById(R.id.lst_items);
        txtSeatSelected.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Two stored entries "A1" and "A2" give "[A1, A2]" and then "A1, A2"; with no
                // entries "[]" becomes "".
                String strNew = loadArray().replace("[", "").replace("]", "");
                preferences.edit();
                // The default here is 1, unlike the 0 that loadArray uses, so with no stored size
                // "No" is written as "1" while Seat is written as "".
                int Vlue = preferences.getInt("Status_size", 1);
                Log.e("loadinggloadArray", "loadinggloadArray" + Vlue);
                Log.e("convertInto", "convertInto" + strNew);
                Intent i = null;
                // The logged-in path stores both seat strings and counts, sets ModeValue to "1"
                // and goes straight to BookingInfoApp.
                if (utilities.getStringFromPref("LoginStatus").equalsIgnoreCase("True")) {
                    Log.e("idcity/didcity", "idcity/didcityiffff" + utilities.getStringFromPref("Mode"));
                    Log.e("LoginStatus", "LoginStatusiffff" + utilities.getStringFromPref("LoginStatus"));
                    Log.e("String", "String.valueOf(loadArray().length())" + String.valueOf(loadArray().length()));
                    Log.e("TrueTrue", "ModeValue" + utilities.getStringFromPref("ModeValue"));
                    i = new Intent(NewSeatRActivity.this, BookingInfoApp.class);
                    utilities.setStringToPref("ModeValue", "1");
                    utilities.setStringToPref("No", String.valueOf(preferences.getInt("Status_size", 1)));
                    utilities.setStringToPref("Seat", strNew);
                    Log.e("TrueTrue", "SeatSeatSeatGETGETGET" + utilities.getStringFromPref("Seat"));
                    utilities.setStringToPref("RNoSeats", String.valueOf(preferences.getInt("RStatus_size", 1)));
                    rSeatNumbers = RloadArray().replace("[", "").replace("]", "");
                    utilities.setStringToPref("RNooSeats", rSeatNumbers);
                } else {
                    Log.e("LoginStatus", "LoginStatuselseee" + utilities.getStringFromPref("Mode"));
                    Log.e("idcity/didcity", "idcity/didcityiffff" + utilities.getStringFromPref("Mode"));
                    // When not logged in, the screen moves on only if ModeValue is already "1";
                    // otherwise the tap does nothing and the screen stays.
                    if (utilities.getStringFromPref("ModeValue").equalsIgnoreCase("1") ) {
                        String rS = RloadArray();
                        rSeatNumbers = rS.replace("[", "").replace("]", "");
                        preferences.edit();
                        Log.e("TrueTrue", "ModeValue" + utilities.getStringFromPref("ModeValue"));
                        i = new Intent(NewSeatRActivity.this, LoginActivity.class);
                        utilities.setStringToPref("ModeValue", "1");
                        utilities.setStringToPref("No", String.valueOf(preferences.getInt("Status_size", 1)));
                        utilities.setStringToPref("Seat", strNew);
                        utilities.setStringToPref("RNoSeats", String.valueOf(preferences.getInt("RStatus_size", 1)));
                        utilities.setStringToPref("RNooSeats", rSeatNumbers);
                        // LoginKey is written only on this path, together with the same seat
                        // values as the logged-in branch.
                        utilities.setStringToPref("LoginKey", "NSS");
                    }else {
                        return;
                    }

                }
                // i is non-null here, because the only branch that leaves it null returns first.
                startActivity(i);
                finish();
            }
        });
        String RId;
        String rTDate;
        // A Mode of "T", in any case, requests the Id and travelDate layout; any other mode reads
        // the R-prefixed keys.
        if (utilities.getStringFromPref("Mode").equalsIgnoreCase("T")) {
            RId = utilities.getStringFromPref("Id");
            rTDate = utilities.getStringFromPref("travelDate");
        } else {
            // With no return id stored, the outbound layout is requested instead.
            if (utilities.getStringFromPref("RId").equalsIgnoreCase("")) {
                getSeatingArrangement(utilities.getStringFromPref("Id"), utilities.getStringFromPref("travelDate"));
                return;
            }
            RId = utilities.getStringFromPref("RId");
            rTDate = utilities.getStringFromPref("RtravelDate");

        }
        // Each onCreate sends one request, because the fallback branch returns right after its own
        // call.
        getSeatingArrangement(RId, rTDate);
    }

    RecyclerView seatRecycler;
    GridLayoutManager gridLayoutManager;

    /**
     * Shows a blocking progress dialog and enqueues the call; Retrofit on Android delivers the
     * callback on the main thread, so the views can be touched there. Only the id and date vary,
     * and the first two arguments are always empty strings.
     */
    public void getSeatingArrangement(String RId, String rtmDate) {

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Fetching Seating Arrangement");
        progressDialog.setMessage("Loading .......");
        progressDialog.setIndeterminate(false);
        // The dialog cannot be cancelled by the user, so it closes only through the dismiss calls
        // in onResponse and onFailure.
        progressDialog.setCancelable(false);
        progressDialog.show();
        ApiInterface api;
        api = ApiClient.getClient().create(ApiInterface.class);
        Call<SeatingArrangementResoponse> call = api.getSeatingArrangement("", "", RId, rtmDate);
        call.enqueue(new retrofit2.Callback<SeatingArrangementResoponse>() {
            @Override
            public void onResponse(Call<SeatingArrangementResoponse> call, retrofit2.Response<SeatingArrangementResoponse> response) {
                Log.e(TAG, response.toString());
                Log.e(TAG, response.toString());
                Log.e("Full json res wragsonn", "HAHA" + new Gson().toJson(response));
                Log.e("Success", "Success" + new Gson().toJson(response.body()));
                Log.e(TAG, "response.raw().request().url();" + response.raw().request().url());
                Log.e(TAG, "response.body().getSucess()callcall" + call.request().toString());
                Log.e(TAG, "response.body().erormessge" + response.errorBody());
                Log.e(TAG, response.toString());
                Log.e(TAG, "response.body().getSucess()callcall" + call.request().toString());
                // A null body, as for a non-2xx reply, or a success flag of "false" shows a
                // ten-second Snackbar whose BACK action finishes the screen; the grid is left
                // empty.
                if (response.body() == null || response.body().getSuccess().equals("false")) {
                    Snackbar.make(linear, "Server Error", 10000).setAction("BACK", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).show();
                } else {
                    Log.e("COLUMNSCOLUMNS", "COLUMNS" + COLUMNS);
                    gridLayoutManager = new GridLayoutManager(NewSeatRActivity.this, COLUMNS);
                    seatRecycler.setLayoutManager(gridLayoutManager);
                    // The raw list goes to the adapter unchanged, and its size decides how many
                    // cells appear in rows of seven.
                    List model = response.body().getSeatArragement();
                    Log.e("model.size()", "model.size()" + model.size());
                    SeatNewAdapter adapter = new SeatNewAdapter(NewSeatRActivity.this, model);
                    seatRecycler.setAdapter(adapter);

                }
                // Runs after either branch, so the error path also closes the dialog.
                progressDialog.dismiss();

            }

            @Override
            public void onFailure(Call<SeatingArrangementResoponse> call, Throwable t) {
                Log.e(TAG, t.toString());
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Rebuilds the outbound selection from Status_0 to Status_{size-1}. A missing entry is added
     * as null and prints as "null". seatStatuses is cleared first, so each call gives the stored
     * entries once.
     */
    public String loadArray() {
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        seatStatuses.clear();
        int size = defaultPreferences.getInt("Status_size", 0);
        for (int i = 0; i < size; i++) {
            seatStatuses.add(defaultPreferences.getString("Status_" + i, null));
        }
        return seatStatuses.toString();
    }

    /**
     * Works like loadArray but reads RStatus_size and RStatus_i into rSeatStatuses; missing
     * entries print as "null".
     */
    public String RloadArray() {
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        rSeatStatuses.clear();
        int size = defaultPreferences.getInt("RStatus_size", 0);
        for (int i = 0; i < size; i++) {
            rSeatStatuses.add(defaultPreferences.getString("RStatus_" + i, null));
        }
        return rSeatStatuses.toString();
    }


    /**
     * Matches the back layout: it opens OperatorsActivity and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent(NewSeatRActivity.this, OperatorsActivity.class);
        startActivity(returnIntent);
        finish();
    }
}
