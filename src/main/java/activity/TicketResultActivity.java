/*
 * Shows a ticket summary for an outbound leg and an optional return leg, using values saved in
 * preferences and the ticket ID passed in the intent. After binding the views and filling them,
 * onCreate calls getHistory, which fetches that ticket's passenger rows and appends them to the
 * local database. The exit and done actions both clear the stored rows and go back to
 * NavigationActivity. Done also wipes the default shared preferences.
 */
package activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.work.stctravel.R;

import database.AdminDatabaseHelper;

import java.util.List;

import model.TicketHistoryModel;

import response.TicketResponse;

import rest.ApiClient;
import rest.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicketResultActivity extends AppCompatActivity {
    TextView doneText;
    LinearLayout exitLayout;
    private static final String TAG = "TicketResultActivity";
    /**
     * Fields named after film details are bound to the layout ids of the same names and display
     * the route, date, seats, fare and ticket ID.
     */
    private TextView txtName;
    private TextView txtNamereturn;
    private TextView txtDirector;
    private TextView txtDirectorreturn;
    private TextView txtDuration;
    private TextView txtDurationreturn;
    private TextView txtRating;
    private TextView txtRatingreturn;
    private TextView txtGenre;
    private TextView txtGenrereturn;
    private TextView txtError;
    private ImageView imgPoster;
    private ImageView imgPosterreturn;
    private Button btnBuy;
    private TextView txtPrice;
    private TextView txtPricereturn;

    AdminDatabaseHelper dbHelper;

    private ProgressBar progressBar;
    /**
     * The outbound ticket card; the return card below is shown only when return seats were saved.
     */
    private TicketView ticketView;
    private TicketView ticketViewreturn;
    String seatType;
    ProgressDialog loadingDialog;
    Utilities prefs;

    /**
     * Fetches one ticket's passenger rows without blocking the caller; the non-cancellable dialog
     * stays up until a callback dismisses it. Unlike the summary screen, the existing rows are not
     * deleted first, so each call adds rows to the ones already stored.
     */
    public void getHistory(String ticketId) {
        loadingDialog = new ProgressDialog(TicketResultActivity.this);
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
                // A missing body or ticket list makes the calls below throw. The catch logs it,
                // and the dialog is still dismissed afterwards.
                try {
                    List<TicketHistoryModel> srsdestmodel = response.body().getTicketDetail();
                    if (srsdestmodel.size() > 0) {
                        Log.e(TAG, "srsdestmodel.size()" + srsdestmodel.size());
                        for (int k = 0; k < srsdestmodel.size(); k++) {
                            // Stores eight fields from each ticket row and fills the remaining
                            // columns with empty strings, the same as the summary screen.
                            dbHelper.add_PDetails(srsdestmodel.get(k).getName(), srsdestmodel.get(k).getAge(),
                                    srsdestmodel.get(k).getGender(), srsdestmodel.get(k).getTicketDate(), srsdestmodel.get(k).getMode(),
                                    srsdestmodel.get(k).getSeats(), "",
                                    srsdestmodel.get(k).getFar(), srsdestmodel.get(k).getSeaType(), "", "", "", "", "",
                                    "", "", "", "");
                            Log.e(TAG, "srsdestmodel.size()" + srsdestmodel.get(k).getSeaType());
                        }
                        // Reads every stored row just to log them.
                        Log.e(TAG, "onCreate: sasasaksjslkskl;jslk alex" + dbHelper.getPaDetails());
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_result);
        prefs = new Utilities(this);
        dbHelper = new AdminDatabaseHelper(TicketResultActivity.this);
        doneText = (TextView) findViewById(R.id.done);
        exitLayout = (LinearLayout) findViewById(R.id.lll);
        txtName = (TextView) findViewById(R.id.name);
        txtNamereturn = (TextView) findViewById(R.id.namereturn);
        txtDirector = (TextView) findViewById(R.id.director);
        txtDirectorreturn = (TextView) findViewById(R.id.directorreturn);
        txtDuration = (TextView) findViewById(R.id.duration);
        txtDurationreturn = (TextView) findViewById(R.id.durationreturn);
        txtPrice = (TextView) findViewById(R.id.price);
        txtPricereturn = (TextView) findViewById(R.id.pricereturn);
        txtRating = (TextView) findViewById(R.id.rating);
        txtRatingreturn = (TextView) findViewById(R.id.ratingreturn);
        imgPoster = (ImageView) findViewById(R.id.poster);
        imgPoster = (ImageView) findViewById(R.id.poster);
        imgPosterreturn = (ImageView) findViewById(R.id.posterreturn);
        txtGenre = (TextView) findViewById(R.id.genre);
        txtGenrereturn = (TextView) findViewById(R.id.genrereturn);
        btnBuy = (Button) findViewById(R.id.btn_buy);
        imgPoster = (ImageView) findViewById(R.id.poster);
        txtError = (TextView) findViewById(R.id.txt_error);
        ticketView = (TicketView) findViewById(R.id.layout_ticket);
        ticketViewreturn = (TicketView) findViewById(R.id.layout_ticketreturn);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // The ticket ID sent by the calling screen, shown on both cards and used for the lookup.
        String barcode = getIntent().getStringExtra("TicketID");
        // An empty ID only raises a toast. Setup continues, and getHistory is still called with
        // that value.
        if (TextUtils.isEmpty(barcode)) {
            Toast.makeText(getApplicationContext(), "Barcode is empty!", Toast.LENGTH_LONG).show();

        }
        exitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dbHelper.delete();
                Intent ch = new Intent(TicketResultActivity.this, NavigationActivity.class);
                startActivity(ch);
                finish();
            }
        });
        doneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dbHelper.delete();


                // Clears the whole default preferences file, then writes a single space to two
                // seat keys through Utilities. Because commit() is synchronous, the clear is done
                // before those two writes.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(TicketResultActivity.this).edit();
                editor.clear();
                editor.commit();
                prefs.setStringToPref("txt_seat_selected_seats", " ");
                prefs.setStringToPref("txt_seat_selected_fare", " ");
                Intent ch = new Intent(TicketResultActivity.this, NavigationActivity.class);
                startActivity(ch);
                finish();
            }
        });


        // The outbound route is origin to destination, and the return card reverses it.
        txtDirector.setText(prefs.getStringFromPref("originsinglename") + " - " + prefs.getStringFromPref("destisinglename"));
        txtDirectorreturn.setText(prefs.getStringFromPref("destisinglename") + " - " + prefs.getStringFromPref("originsinglename"));
        // The return card is hidden when the saved return seats value is an empty string.
        if (prefs.getStringFromPref("RNooSeats").equals("") || prefs.getStringFromPref("RNooSeats") == null) {
            ticketViewreturn.setVisibility(View.GONE);
        } else {
            ticketViewreturn.setVisibility(View.VISIBLE);
        }
        seatType = prefs.getStringFromPref("Seat");
        // "0 ₵" is appended to the saved fare text as it stands, so a stored "12.5" is shown as
        // "12.50 ₵".
        totalFare = prefs.getStringFromPref("TotalTFare") + "0 ₵";

        txtPrice.setText(totalFare);

        txtPricereturn.setText(prefs.getStringFromPref("TotalRFare") + "0 ₵");

        txtRating.setText(seatType);
        // The return card shows the saved return seats in the slot where the outbound card shows
        // its seat type.
        txtRatingreturn.setText(prefs.getStringFromPref("RNooSeats"));

        txtGenre.setText(barcode);
        txtGenrereturn.setText(barcode);
        txtDuration.setText(prefs.getStringFromPref("travelDate"));
        txtDurationreturn.setText(prefs.getStringFromPref("RtravelDate"));
        // Called after all views and texts are set, so the dialog appears over a filled screen.
        getHistory(barcode);


    }

    /**
     * Set in onCreate from the saved outbound fare plus the suffix, and used only to fill the
     * outbound price text.
     */
    String totalFare;
}
