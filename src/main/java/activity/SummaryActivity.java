/*
 * Shows the passengers booked under one ticket, split into an outbound list and a return list.
 * onCreate binds the views and calls getHistory with the ticket ID from the intent. getHistory
 * fetches the ticket's rows over Retrofit, replaces the local database rows with them, and then
 * calls callAgain. callAgain fills the first list from "T" rows and hands any "R" rows to gone(),
 * which fills the second list after a delay. Every way out (back, exit, done, submit) calls
 * dbHelper.delete() before leaving, so the rows last only while this screen is open.
 */
package activity;

import adapter.PassDetail;
import adapter.PassRAdapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.work.stctravel.R;

import database.AdminDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import model.PassengerDetail;
import model.TicketDetailModel;
import model.TicketHistoryModel;

import response.TicketResponse;

import rest.ApiClient;
import rest.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SummaryActivity extends AppCompatActivity {

    private static final String TAG = "SummaryActivity";
    /**
     * Shown by getHistory for the length of the network call and dismissed in both its success and
     * failure paths.
     */
    ProgressDialog loadingDialog;
    ProgressDialog progressDialog;
    AdminDatabaseHelper dbHelper;
    LinearLayout exitLayout;
    Utilities prefs;
    /**
     * Placeholder animation that runs from onResume until rows arrive; the code hides it only once
     * at least one row has been stored.
     */
    private ShimmerFrameLayout mShimmerViewContainer;

    List<PassengerDetail> passengers = new ArrayList<>();
    TextView returnDateText;
    TextView ticketIdText;
    TextView travelDateText;
    TextView doneText;
    Button submitButton;

    String ticketId;
    String fare;
    String returnFare;
    String travelDate;
    String returnDate;
    String returnSeats;
    String passengerCount;
    String originName;
    String destinationName;
    String passengerId;

    private RecyclerView firstRecyclerView;
    private List<PassengerDetail> tmodeDetails = new ArrayList<>();
    private List<PassengerDetail> rmodeDetailList = new ArrayList<>();
    private RecyclerView secondRecyclerView;

    /**
     * Builds section-header rules for a list of ticket details. Position 0 always starts a
     * section, and a later position starts one when getTicketNo() of it and of the item before are
     * not ==. The header text is that item's ticket number.
     */
    private RecyclerSectionItemDecoration.SectionCallback getSectionCallback(final List<TicketDetailModel> details) {
        return new RecyclerSectionItemDecoration.SectionCallback() {
            @Override
            public boolean isSection(int position) {
                // Short-circuit order matters: position 0 returns before position - 1 would be
                // read, which would be index -1.
                return position == 0
                        || !(details.get(position).getTicketNo() == details.get(position - 1).getTicketNo());

            }
            @Override
            public CharSequence getSectionHeader(int position) {
                return details.get(position).getTicketNo();
            }
        };
    }

    private String[] asiaCountries = {"Vietnam", "China", "Japan", "Korea", "India", "Singapore", "Thailand", "Malaysia"};
    private String[] europeCountries = {"France", "Germany", "Sweden", "Denmark", "England", "Spain", "Portugal", "Norway"};

    /**
     * Rebuilds the lists from the rows stored by getHistory(). Nothing changes unless at least one
     * "T" row exists. The first list and the seat count beside it take the "T" rows.
     */
    public void callAgain() {
        // The log line makes an extra full read of the stored rows only to print their count.
        Log.e("callAgain", "callAgaininnnnnnnnnnnnn" + dbHelper.getPaDetails().size());
        List<PassengerDetail> tmodeDetailList = dbHelper.getPaDetailsMode("T");
        if (tmodeDetailList.size() > 0) {
            Log.e("adminDatabaseHelper", "TTTTmodeDetailList.size()elseeeeeeeeee" + dbHelper.getPaDetailsMode("T").size());
            firstRecyclerView.setVisibility(View.VISIBLE);
            final PassDetail mAdapter = new PassDetail(this, tmodeDetailList);
            firstRecyclerView.setAdapter(mAdapter);

            // The seat total is the number of stored "T" rows, so three outbound passengers give
            // "Total Seats Booked-3".
            travelDateText.setText("Travel-" + prefs.getStringFromPref("travelDate") + "      Total Seats Booked-" + dbHelper.getPaDetailsMode("T").size());
            // This local list shadows the field of the same name, so the field filled in onCreate
            // keeps its earlier contents.
            List<PassengerDetail> rmodeDetailList = dbHelper.getPaDetailsModeR("R");
            Log.e("adminDatabaseHelper", "RRRRRmodeDetailList.size()elseeeeeeeeee" + dbHelper.getPaDetailsModeR("R").size());
            // With return rows present, filling the second list is left to gone(); with none, the
            // return header and list are hidden.
            if (rmodeDetailList.size() > 0) {
                gone();

            } else {
                returnDateText.setVisibility(View.GONE);
                secondRecyclerView.setVisibility(View.GONE);

            }
        }


    }

    /**
     * Starts an asynchronous lookup of one ticket and returns at once; the result arrives on the
     * Retrofit callback. Because the dialog cannot be cancelled, the screen is blocked until a
     * callback dismisses it.
     */
    public void getHistory(String ticketId) {
        loadingDialog = new ProgressDialog(SummaryActivity.this);
        loadingDialog.setTitle("Loading Summary");
        loadingDialog.setMessage(".....");
        loadingDialog.setIndeterminate(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<TicketResponse> callgetHistory = apiService.getTicketIDDetail(ticketId);
        callgetHistory.enqueue(new Callback<TicketResponse>() {
            @Override
            public void onFailure(Call<TicketResponse> call, Throwable t) {
                Log.e(TAG, t.toString());
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(Call<TicketResponse> call, final Response<TicketResponse> response) {
                Log.e(TAG, response.toString());
                if (response.body() == null) {
                    // A response without a body, such as an HTTP error, is sent down the failure
                    // path so the dialog still closes. For example, a 404 is logged as "HTTP 404".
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
                Log.e(TAG, response.toString());
                Log.e(TAG, "response.body().getSucess()callcall" + call.request().toString());
                try {
                    List<TicketHistoryModel> srsdestmodel = response.body().getTicketDetail();
                    // An empty ticket list skips storing and callAgain, so the shimmer keeps
                    // running and the lists stay as they were.
                    if (srsdestmodel.size() > 0) {
                        Log.e(TAG, "srsdestmodel.size()" + srsdestmodel.size());
                        // Rows of an earlier fetch, say before a rotation, are replaced.
                        dbHelper.delete();
                        for (int k = 0; k < srsdestmodel.size(); k++) {
                            // Only the name, age, gender, ticket date, mode, seats, fare and seat
                            // type are stored; the other columns are filled with empty strings.
                            // The mode value is what later separates "T" rows from "R" rows.
                            dbHelper.add_PDetails(srsdestmodel.get(k).getName(), srsdestmodel.get(k).getAge(),
                                    srsdestmodel.get(k).getGender(), srsdestmodel.get(k).getTicketDate(),
                                    srsdestmodel.get(k).getMode(),
                                    srsdestmodel.get(k).getSeats(), "",
                                    srsdestmodel.get(k).getFar(), srsdestmodel.get(k).getSeaType(), "", "", "", "", "",
                                    "", "", "", "");
                            Log.e(TAG, "srsdestmodel.size()" + srsdestmodel.get(k).getSeaType());
                        }
                        mShimmerViewContainer.stopShimmerAnimation();
                        mShimmerViewContainer.setVisibility(View.GONE);
                        // Runs only after every row has been written, because callAgain reads its
                        // lists back from the database.
                        callAgain();
                    }
                } catch (Exception e) {
                    Log.e("onResponse", "There is an error");
                    Log.e("Error ", String.valueOf(e.getMessage()));
                    e.printStackTrace();
                }
                loadingDialog.dismiss();

            }


        });

    }

    /**
     * Fills the return list and both header texts 3000 ms after the call. The Handler is made with
     * no looper argument, so it posts to the looper of the thread that calls gone(). The rows are
     * read from the database when the delay ends, not when gone() is called.
     */
    public void gone() {
        Log.e("goneeeee", "goneeeeegoneeeeegoneeeeegoneeeee");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final PassRAdapter mAdapter2 = new PassRAdapter(SummaryActivity.this, dbHelper.getPaDetailsModeR("R"));
                secondRecyclerView.setAdapter(mAdapter2);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                // The outbound header is rewritten here too, so after the delay both headers have
                // been set in the same pass.
                travelDateText.setText("Travel-" + prefs.getStringFromPref("travelDate") + "      Total Seats Booked-" + dbHelper.getPaDetailsMode("T").size());
                returnDateText.setText("Return-" + prefs.getStringFromPref("RtravelDate") + "      Total Seats Booked-" + dbHelper.getPaDetailsModeR("R").size());
            }
        }, 3000);

    }

    @Override
    public void onBackPressed() {
        // Clears the stored rows before leaving, so a later visit does not show this ticket's
        // passengers.
        dbHelper.delete();
        Intent ii = new Intent(SummaryActivity.this, NavigationActivity.class);
        startActivity(ii);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.summary);
        prefs = new Utilities(SummaryActivity.this);
        dbHelper = new AdminDatabaseHelper(SummaryActivity.this);
        returnDateText = (TextView) findViewById(R.id.rd);
        ticketIdText = (TextView) findViewById(R.id.id);
        travelDateText = (TextView) findViewById(R.id.td);
        doneText = (TextView) findViewById(R.id.done);
        exitLayout = (LinearLayout) findViewById(R.id.lll);
        submitButton = (Button) findViewById(R.id.btnsubmit);
        // Built and set up here but not shown in this class.
        progressDialog = new ProgressDialog(SummaryActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading ....");


        firstRecyclerView = findViewById(R.id.recycler);
        secondRecyclerView = findViewById(R.id.recycler_1);
        // Each RecyclerView gets its own layout manager, because one manager cannot be attached to
        // two lists.
        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(SummaryActivity.this);
        LinearLayoutManager horizontalLayoutManager2
                = new LinearLayoutManager(SummaryActivity.this);
        firstRecyclerView.setLayoutManager(horizontalLayoutManager);
        secondRecyclerView.setLayoutManager(horizontalLayoutManager2);
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);

        exitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dbHelper.delete();
                Intent ch = new Intent(SummaryActivity.this, NavigationActivity.class);
                startActivity(ch);
                finish();
            }
        });
        doneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dbHelper.delete();
                Intent ch = new Intent(SummaryActivity.this, NavigationActivity.class);
                startActivity(ch);
                finish();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored rows are cleared before the dialog opens, so they are already gone
                // whichever button is pressed or if the dialog is dismissed.
                dbHelper.delete();

                AlertDialog.Builder builder = new AlertDialog.Builder(SummaryActivity.this);
                builder.setTitle("Book Ticket");
                builder.setMessage("You Want To Book More Tickets ??....");
                builder.setPositiveButton("SAME ROUTE", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {


                        // SAME ROUTE passes the saved route and dates on to OperatorsActivity, so
                        // the next booking can start from the same search.
                        Intent intentd = new Intent(SummaryActivity.this, OperatorsActivity.class);
                        intentd.putExtra("fromto", prefs.getStringFromPref("fromto"));
                        intentd.putExtra("IdCity", prefs.getStringFromPref("IdCity"));
                        intentd.putExtra("dIdCity", prefs.getStringFromPref("dIdCity"));
                        intentd.putExtra("travelDate", prefs.getStringFromPref("travelDate"));
                        intentd.putExtra("travelDate", prefs.getStringFromPref("travelDate"));
                        intentd.putExtra("RtravelDate", prefs.getStringFromPref("RtravelDate"));
                        startActivity(intentd);
                        finish();

                    }
                });
                builder.setNeutralButton("HOME", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                        // HOME blanks the saved origin, destination and both dates before going to
                        // NavigationActivity, so the next search starts empty.
                        prefs.setStringToPref("originsingleid", "");
                        prefs.setStringToPref("origin", "");
                        prefs.setStringToPref("destisingleid", "");
                        prefs.setStringToPref("travelDate", "");
                        prefs.setStringToPref("RtravelDate", "");
                        Intent intentd = new Intent(SummaryActivity.this, NavigationActivity.class);
                        startActivity(intentd);
                        finish();
                    }
                });
                builder.setNegativeButton("NEW ROUTE", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                        // NEW ROUTE performs exactly the same steps as HOME: it blanks the same
                        // five keys and opens the same screen.
                        prefs.setStringToPref("originsingleid", "");
                        prefs.setStringToPref("origin", "");
                        prefs.setStringToPref("destisingleid", "");
                        prefs.setStringToPref("travelDate", "");
                        prefs.setStringToPref("RtravelDate", "");
                        Intent intentd = new Intent(SummaryActivity.this, NavigationActivity.class);
                        startActivity(intentd);
                        finish();


                    }
                });
                builder.show();

            }
        });


        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            // No focused view, so there is no keyboard to hide
        }
        // These values are read from the stored preferences into fields. Only ticketId, which
        // comes from the intent, is used for the fetch below.
        passengerId = prefs.getStringFromPref("PassID");
        ticketId = getIntent().getStringExtra("TicketID");
        ticketIdText.setText("Ticket ID -" + ticketId);
        fare = prefs.getStringFromPref("Far");
        returnFare = prefs.getStringFromPref("Rfar");
        travelDate = prefs.getStringFromPref("Traveldate");
        returnDate = prefs.getStringFromPref("Returndate");
        returnSeats = prefs.getStringFromPref("RNoSeats");
        Log.e("RNoSeats", "RNoSeats" + returnSeats + "////" + rmodeDetailList.size());

        passengerCount = prefs.getStringFromPref("No");
        originName = prefs.getStringFromPref("originsinglename");
        destinationName = prefs.getStringFromPref("destisinglename");
        // These are rows already stored before this screen's fetch; getHistory deletes and
        // replaces them later.
        tmodeDetails = dbHelper.getPaDetailsMode("T");
        rmodeDetailList = dbHelper.getPaDetailsModeR("R");
        Log.e("adminDatabaseHelper", "tmodeDetailsrmodeDetailList" + rmodeDetailList.size() + "////" + tmodeDetails.size());
        // Called last, once every view it needs has been bound.
        getHistory(ticketId);


    }

    @Override
    public void onPause() {
        // Stops the shimmer while the screen is hidden; onResume starts it again, including after
        // a row fetch has already hidden it.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mShimmerViewContainer.startShimmerAnimation();
    }
}
