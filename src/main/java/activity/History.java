/*
 * Shows the signed-in user's ticket booking history as a list. onCreate wires up the views and
 * reads the saved pass id. If the stored login status is "True", it builds a JSON body and, when
 * the network is up, sends it through postrequest; if not logged in, it sends the user to
 * LoginActivity. The asynchronous Retrofit callback either fills the RecyclerView with a
 * HistoryAdapter or shows an indefinite "no booking" Snackbar, then stops and hides the shimmer
 * placeholder that onResume started. getHistory performs a similar fetch through ApiClient, and
 * every way out of the screen (back key, header layout, Snackbar action) starts NavigationActivity
 * and finishes this activity.
 */
package activity;

import adapter.HistoryAdapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.work.stctravel.R;

import database.AdminDatabaseHelper;

import java.util.List;

import model.TicketDetailModel;

import org.json.JSONException;
import org.json.JSONObject;

import response.TicketHistoryResponse;

import rest.ApiClient;
import rest.ApiInterface;
import rest.WebRequest;

import retrofit2.Call;

public class History extends AppCompatActivity {

    /**
     * Log tag taken from the class's simple name.
     */
    private static final String TAG = History.class.getSimpleName();
    /**
     * Loading placeholder: its animation starts in onResume, stops in onPause, and is stopped and
     * hidden once a successful response has been handled.
     */
    private ShimmerFrameLayout mShimmerViewContainer;

    /**
     * Wrapper around shared preferences and the network check; created in onCreate before any
     * preference read.
     */
    Utilities utilities;
    String passId;
    ProgressDialog progressDialog;
    WebRequest webRequest;
    /**
     * Database helper, used here only to log the size of the list returned by getCancel.
     */
    AdminDatabaseHelper dbHelper;
    LinearLayout navigateLayout;
    /**
     * The RecyclerView that shows one row per TicketDetailModel through HistoryAdapter.
     */
    RecyclerView historyList;
    /**
     * Anchor view for the "no booking" Snackbar.
     */
    LinearLayout rootLayout;

    /**
     * Fetches history through the ApiClient service, passing the given pass id and an empty string
     * as the second argument. The response is handled asynchronously, with the same
     * list-or-Snackbar branching as postrequest but without the HTTP status check.
     */
    public void getHistory(String passId) {
        // The dialog is non-cancelable, so the user cannot dismiss it by touch or the back key
        // while it is shown.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Fetching History");
        progressDialog.setMessage("Loading .......");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        retrofit2.Call<TicketHistoryResponse> call = apiService.getHistory(passId,"");
        call.enqueue(new retrofit2.Callback<TicketHistoryResponse>() {
            @Override
            public void onResponse(retrofit2.Call<TicketHistoryResponse> call, retrofit2.Response<TicketHistoryResponse> response) {

                Log.e(TAG, response.toString());
                Log.e(TAG, "response.raw().request().url();" + response.raw().request().url());
                Log.e(TAG, "response.body().getSucess()" + response.body().getSuccess());
                Log.e(TAG, "response.body().getData()" + response.body().getSuccess());
                Log.e("Full json res wragsonn", "HAHA" + new Gson().toJson(response));
                Log.e("Success", "Success" + new Gson().toJson(response.body()));
                Log.e(TAG, "response.raw().request().url();" + response.raw().request().url());
                Log.e(TAG, "response.body().getSucess()callcall" + call.request().toString());
                Log.e(TAG, "response.body().erormessge" + response.errorBody());

                // The success flag decides the branch. If the flag is a string, Boolean.valueOf
                // treats only "true" (in any case) as success; any other value, including null,
                // takes the else branch.
                if (Boolean.valueOf(response.body().getSuccess())) {
                    Log.e(TAG, response.toString());
                    Log.e(TAG, "response.body().getSucess()callcall" + call.request().toString());
                    List<TicketDetailModel> list = response.body().getTicketHistory();
                    // An empty list gets the same Snackbar as a failed request, so the user sees
                    // one message for both cases.
                    if (list.size() > 0) {
                        HistoryAdapter adapter = new HistoryAdapter(History.this, list);
                        historyList.setAdapter(adapter);
                    } else {
                        // LENGTH_INDEFINITE keeps the Snackbar on screen until its BACK action is
                        // pressed, which leaves for NavigationActivity.
                        Snackbar snackbar_fail = Snackbar
                                .make(rootLayout, "No Booking Found", Snackbar.LENGTH_INDEFINITE)
                                .setAction("BACK", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(History.this, NavigationActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                        snackbar_fail.show();
                    }
                } else {
                    Snackbar snackbar_fail = Snackbar
                            .make(rootLayout, "No Booking Found", Snackbar.LENGTH_INDEFINITE)
                            .setAction("BACK", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(History.this, NavigationActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                    snackbar_fail.show();
                }
                // Runs after either branch so the list or the Snackbar is no longer covered by the
                // placeholder.
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(Call<TicketHistoryResponse> call, Throwable t) {
                // A transport failure is logged and the dialog is dismissed; the list stays empty.
                Log.e(TAG, t.toString());
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Builds the POST body for postrequest from the "PassID" preference and a fixed "DT" string.
     * JSONObject.put can throw JSONException, which onCreate catches.
     */
    public JSONObject makJsonObjectR() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("UserID", utilities.getStringFromPref("PassID"));
        json.put("DT", "2019-JUNE-02");
        Log.e("finalobject", "finalobject" + json.toString());
        return json;
    }

    /**
     * Back always goes to NavigationActivity. finish removes this screen so it is not left on the
     * stack under the new one.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(History.this, NavigationActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or they return null.
        setContentView(R.layout.history_activity);
        utilities = new Utilities(this);
        navigateLayout = findViewById(R.id.lll);
        rootLayout = findViewById(R.id.linear);
        dbHelper = new AdminDatabaseHelper(this);
        dbHelper.getCancel().size();
        // Only a diagnostic: logs how many entries getCancel returns.
        Log.e("FalseFalse", "        adminDatabaseHelper.getCancel().size();\n" + dbHelper.getCancel().size());
        webRequest = new WebRequest(this);
        historyList = findViewById(R.id.recyclerviewarticle);
        // A layout manager is required before the RecyclerView can lay out rows from an adapter.
        historyList.setLayoutManager(new LinearLayoutManager(this));
        // Hides the soft keyboard. getCurrentFocus can be null when nothing has focus, and the
        // resulting exception is swallowed by the catch.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            // no focused view to hide the keyboard from
        }
        passId = utilities.getStringFromPref("PassID");
        // The header layout acts as a back button with the same effect as onBackPressed.
        navigateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(History.this, NavigationActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // Looked up in onCreate, which runs before onResume, so the field is set before onResume
        // starts the animation.
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);

        // The login flag is compared case-insensitively, so "true" and "TRUE" also count as logged
        // in.
        if (utilities.getStringFromPref("LoginStatus").equalsIgnoreCase("True")) {

            // Exceptions from building the JSON or starting the request are swallowed, leaving the
            // shimmer running with no message.
            try {
                JSONObject jsonObject = makJsonObjectR();
                if (utilities.isNetworkAvailable()) {
                    postrequest(jsonObject);
                } else {
                    Toast.makeText(this, "No Internet Connection!", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {

            }

        } else {
            Log.e("FalseFalse", "FalseFalse");
            // Stores "H" under "LoginKey" before redirecting to LoginActivity, and finish keeps
            // this screen off the back stack.
            utilities.setStringToPref("LoginKey", "H");
            Intent intent = new Intent(History.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }

    }

    @Override
    public void onPause() {
        // Stops the animation while the activity is not in the foreground; onResume restarts it.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mShimmerViewContainer.startShimmerAnimation();
    }

    /**
     * Sends the JSON string with content type "application/json" through the static
     * WebRequest.m_ApiiSeatBooking service. The callback branches first on HTTP status, then on
     * the body's success flag.
     */
    public void postrequest(JSONObject jsonObject) {

        retrofit2.Call<TicketHistoryResponse> call = WebRequest.m_ApiiSeatBooking.getHistory("application/json", jsonObject.toString());
        Log.e("///", "response.body().getSucess()callcallpossssssssssstttttt" + call.request().toString());
        call.enqueue(new retrofit2.Callback<TicketHistoryResponse>() {
            @Override
            public void onResponse(retrofit2.Call<TicketHistoryResponse> call, retrofit2.Response<TicketHistoryResponse> response) {
                // isSuccessful covers HTTP 2xx only. For other codes, the status switch below
                // picks the toast.
                if (response.isSuccessful()) {
                    Log.e("This is response Body", String.valueOf(response.code()));
                    Log.e("///", "response.body().getSucess()callcallppoossttppoosstt" + call.request().toString());
                    Log.e("This is response Bodyppoosstt", String.valueOf(response.body().getSuccess()));
                    Log.e("This is response Body", "Inside ifppoosstt" + response.body().getMessage());
                    Log.e("Full json res wragsonn", "HAHAppoosstt" + new Gson().toJson(response));
                    Log.e("Success", "Successppoosstt" + new Gson().toJson(response.body()));
                    Log.e(TAG, "response.raw().request().url();ppoosstt" + response.raw().request().url());
                    Log.e(TAG, "response.body().getSucess()callcallppoosstt" + call.request().toString());
                    Log.e(TAG, "response.body().erormessgeppoosstt" + response.errorBody());
                    Log.e(TAG, response.toString());
                    Log.e(TAG, "response.body().getSucess()callcallppoosstt" + call.request().toString());
                    // Wraps the body handling so that a missing body or list, or any other runtime
                    // error, ends in a log and a toast instead of a crash.
                    try {
                        Log.e("This is response Body", "Inside trytry");

                        if (Boolean.valueOf(response.body().getSuccess())) {
                            Log.e(TAG, response.toString());
                            Log.e(TAG, "response.body().getSucess()callcall" + call.request().toString());
                            List<TicketDetailModel> list = response.body().getTicketHistory();
                            // For example, three tickets in the history give an adapter with three
                            // rows. Zero tickets fall through to the Snackbar.
                            if (list.size() > 0) {
                                HistoryAdapter adapter = new HistoryAdapter(History.this, list);
                                historyList.setAdapter(adapter);
                            } else {
                                Snackbar snackbar_fail = Snackbar
                                        .make(rootLayout, "NO BOOKING FOUND", Snackbar.LENGTH_INDEFINITE)
                                        .setAction("BACK", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(History.this, NavigationActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }
                                        });
                                // Sets the BACK action's text to white.
                                snackbar_fail.setActionTextColor(Color.parseColor("#FFFFFF"));
                                snackbar_fail.show();
                            }
                        } else {
                            Snackbar snackbar_fail = Snackbar
                                    .make(rootLayout, "NO BOOKING FOUND", Snackbar.LENGTH_INDEFINITE)
                                    .setAction("BACK", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(History.this, NavigationActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                            snackbar_fail.setActionTextColor(Color.parseColor("#FFFFFF"));
                            snackbar_fail.show();
                        }
                        // Reached only when no exception was thrown above. The catch path leaves
                        // the placeholder visible and animating.
                        mShimmerViewContainer.stopShimmerAnimation();
                        mShimmerViewContainer.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Log.d("onResponse", "There is an error");
                        Log.e("Error ", String.valueOf(e.getMessage()));
                        Toast.makeText(History.this, "Failed To Book Ticket !", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                } else {
                    // Only 404 and 500 get their own message; any other non-2xx code shows
                    // "unknown error".
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(History.this, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(History.this, "Server Error-500", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(History.this, "unknown error", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<TicketHistoryResponse> call, Throwable t) {
                // Network or conversion failures are only logged, with no message to the user and
                // the shimmer still visible.
                Log.d("*****onFailure*****", t.toString());
            }


        });
    }

}
