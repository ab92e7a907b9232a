/*
 * Lists the user's cancelled tickets fetched from the server. onCreate first empties the local
 * cancel store that the booking screen fills, then calls getHistory with the stored PassID when
 * the login flag reads "True" in any case, or sends the user to LoginActivity. getHistory runs the
 * request asynchronously; its callbacks fill the list through CancelHistoryAdapter or show a
 * Snackbar whose BACK action opens NavigationActivity, and both callbacks stop and hide the
 * shimmer placeholder. onResume and onPause start and stop the shimmer as the screen is shown or
 * hidden.
 */
package activity;

import adapter.CancelHistoryAdapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.work.stctravel.R;

import database.AdminDatabaseHelper;

import java.util.List;

import model.TicketDetailModel;

import response.TicketHistoryResponse;

import rest.ApiClient;
import rest.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelHistory extends AppCompatActivity {
    TextView title;
    LinearLayout layout;
    LinearLayout contentLayout;
    RecyclerView recyclerView;
    private ShimmerFrameLayout mShimmerViewContainer;
    ProgressDialog progressDialog;
    private static final String TAG = History.class.getSimpleName();
    Utilities utilities;
    String passId;
    AdminDatabaseHelper adminDatabaseHelper;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.history_activity);
        utilities= new Utilities(CancelHistory.this);
        layout=(LinearLayout)findViewById(R.id.lll);
        contentLayout=(LinearLayout) findViewById(R.id.linear);
        title=(TextView) findViewById(R.id.title);
        adminDatabaseHelper= new AdminDatabaseHelper(this);
        adminDatabaseHelper.getCancel().size();
        Log.e("FalseFalse", "        adminDatabaseHelper.getCancel().size();\n"+adminDatabaseHelper.getCancel().size());
        // The count is logged before cleardata runs, so the log shows how many cancel rows were
        // left over; clearing them means a later cancellation starts from an empty store.
        adminDatabaseHelper.cleardata();
        recyclerView=(RecyclerView)findViewById(R.id.recyclerviewarticle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Throws when nothing has focus yet; the exception is ignored and the keyboard left
            // alone.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }catch (Exception e){

        }

        // Read before the login check but used only on the logged-in path.
        passId= utilities.getStringFromPref("PassID");
        title.setText("Cancel Ticket History");

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(CancelHistory.this, NavigationActivity.class);
                startActivity(i);
                finish();
            }
        });
        mShimmerViewContainer = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);


        // Any value other than "true" in some case counts as logged out; before the login screen
        // opens, the LoginKey preference is set to "H".
        if(utilities.getStringFromPref("LoginStatus").equalsIgnoreCase("True"))
        {
            getHistory(passId);
        }
        else {
            Log.e("FalseFalse", "FalseFalse");
            utilities.setStringToPref("LoginKey","H");
            Toast.makeText(CancelHistory.this, "NOT LOGIN", Toast.LENGTH_SHORT).show();
            Intent i = new Intent(CancelHistory.this, LoginActivity.class);
            startActivity(i);
            finish();
        }


    }


    /**
     * The shimmer runs only while the screen is in the foreground; onResume starts it again, and
     * the response callbacks stop and hide it once data or an error arrives.
     */
    @Override
    public void onPause() {
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mShimmerViewContainer.startShimmerAnimation();
    }

    /**
     * Builds a fresh Retrofit service from ApiClient for each call and asks for the cancel history
     * of the given passenger id; results arrive only in the callbacks below.
     */
    public void getHistory(String passId) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Fetching History");
        progressDialog.setMessage("Loading .......");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        Call<TicketHistoryResponse> call = api.getCancelHistory(passId);

        call.enqueue(new Callback<TicketHistoryResponse>() {
            @Override
            public void onResponse(Call<TicketHistoryResponse> call, Response<TicketHistoryResponse> response) {
                Log.e(TAG, response.toString());
                // A bodiless response, such as an HTTP error status, is handed to onFailure so the
                // shimmer is hidden and a toast shown.
                if (response.body() == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                Log.e(TAG, "response.body().getSucess()" + response.body().getSuccess());

                Log.e(TAG, "response.body().getData()" + response.body().getSuccess());

                Log.e("Full json res wragsonn", "HAHA" + new Gson().toJson(response));
                Log.e("Success", "Success" + new Gson().toJson(response.body()));
                Log.e(TAG, "response.raw().request().url();" + response.raw().request().url());
                Log.e(TAG, "response.body().getSucess()callcall" + call.request().toString());

                Log.e(TAG, "response.body().erormessge" + response.errorBody());

                // A true success flag with a non-empty list fills the recycler view; true with an
                // empty list shows "No Booking Found", and false shows the server's message, both
                // as indefinite Snackbars whose BACK action opens NavigationActivity and finishes
                // this screen.
                if (Boolean.valueOf(response.body().getSuccess())) {
                    Log.e(TAG, response.toString());
                    Log.e(TAG, "response.body().getSucess()callcall" + call.request().toString());

                    List<TicketDetailModel> historyList = response.body().getTicketHistory();
                    if(historyList.size() > 0){
                        CancelHistoryAdapter ticketadapter = new CancelHistoryAdapter(CancelHistory.this,historyList);
                        recyclerView.setAdapter(ticketadapter);
                    }else {
                        Snackbar.make(contentLayout, "No Booking Found", Snackbar.LENGTH_INDEFINITE)
                                .setAction("BACK", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(CancelHistory.this,NavigationActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }).show();
                    }

                }else {
                    Snackbar.make(contentLayout, response.body().getMessage(), Snackbar.LENGTH_INDEFINITE)
                            .setAction("BACK", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(CancelHistory.this,NavigationActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }).show();
                }


                // Reached after each of the three branches above, so the placeholder gives way to
                // the list or the Snackbar.
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                progressDialog.dismiss();


            }
            @Override
            public void onFailure(Call<TicketHistoryResponse> call, Throwable t) {
                // Covers network errors and bodiless responses; only a generic toast is shown and
                // the list stays empty.
                Log.e(TAG, t.toString());
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                Toast.makeText(CancelHistory.this, "unknown error", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();

            }
        });


    }
}
