/*
 * Shows the trips for a route and date held in shared preferences, and records the user's pick for
 * the next booking screen. onCreate reads the ModeValue and Mode prefs to choose the outbound or
 * the return leg. It then builds a JSON body with the matching makJson method and passes it to
 * postrequest. The request runs asynchronously; its callback fills the RecyclerView with a
 * DBVerticalAdapter or shows the choose-date text, and hides the shimmer placeholder. A date
 * chosen in the picker is written to prefs before the body is rebuilt, because each request reads
 * its date from prefs. Tapping an available row writes its ids and fare to prefs and opens
 * MainnActivity, except the first pick on a return leg, which is only stored.
 */
package activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.work.stctravel.R;

import devs.mulham.horizontalcalendar.HorizontalCalendar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import model.OperatorModel;

import org.json.JSONException;
import org.json.JSONObject;

import response.CategoryResponse;
import response.OperartorResponse;

import rest.WebRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OperatorsActivity extends AppCompatActivity {
    String[] operatorNames = {"Alpine Coaches", "NRX", "Blue Line Buses", "River Express", "Alpine Coaches", "NRX", "Blue Line Buses", "River Express",};
    TextView titleText;
    LinearLayout navigationLayout;
    TextView chooseDateText, todayDateText;
    RecyclerView recyclerView;
    /**
     * Replaced by the server's search list on each successful response and then handed to a new
     * adapter.
     */
    private List<OperatorModel> dataArrayList;
    private List<OperatorModel> dataoperator;
    private List<String> listt;
    LinearLayout calendarLayout;
    private HorizontalCalendar horizontalCalendar;
    private LinearLayout linear;
    WebRequest webRequest;
    /**
     * Shared store for route ids, dates, mode and the picked trip. It is created in onCreate, so
     * the makJson methods and the adapter rely on onCreate having run first.
     */
    Utilities prefs;
    private static final String TAG = "OperatorsActivity";
    String sourceCityId, destinationCityId, travelDateText, returnTravelDate;
    private int date, month, year;
    int monthOfYear, selectedDay, selectedMonth;
    /**
     * mYear, mMonth and mDay seed the date picker. They start at zero, and once a date is set they
     * hold the current date, not the picked one.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;
    /**
     * Loading placeholder shown while a request is in flight; the response callbacks stop it and
     * hide it.
     */
    private ShimmerFrameLayout mShimmerViewContainer;

    /**
     * Builds the outbound body from the source id, destination id and travel date under the
     * IdCity, dIdCity and travelDate keys, which must already be in prefs.
     */
    public JSONObject makJsonObject() throws JSONException {
        final JSONObject json = new JSONObject();
        json.put("SourceID", prefs.getStringFromPref("IdCity"));
        json.put("DestinationID", prefs.getStringFromPref("dIdCity"));
        json.put("TravelDate", prefs.getStringFromPref("travelDate"));

        Log.e("finalobject", "finalobject" + json.toString());
        return json;
    }

    /**
     * Like makJsonObject, but with the date passed in. It also stores that date as travelDate, so
     * a later makJsonObject call sends the same date.
     */
    public JSONObject makJsonObjectDate(String s) throws JSONException {
        final JSONObject json = new JSONObject();
        json.put("SourceID", prefs.getStringFromPref("IdCity"));
        json.put("DestinationID", prefs.getStringFromPref("dIdCity"));
        json.put("TravelDate", s);
        prefs.setStringToPref("travelDate", s);

        Log.e("finalobject", "finalobject" + json.toString());
        return json;
    }

    // Return trip: source and destination swapped, return travel date
    public JSONObject makJsonObjectR() throws JSONException {
        final JSONObject json = new JSONObject();
        // Reads the same two pref keys as the outbound body, but into the opposite fields, so
        // IdCity becomes the DestinationID.
        json.put("SourceID", prefs.getStringFromPref("dIdCity"));
        json.put("DestinationID", prefs.getStringFromPref("IdCity"));
        // Reads RtravelDate, which a date picked on the return leg writes.
        json.put("TravelDate", prefs.getStringFromPref("RtravelDate"));

        Log.e("finalobject", "finalobject" + json.toString());
        return json;
    }

    @Override
    public void onBackPressed() {

        // Back goes to NavigationActivity, and finish removes this screen so it is not returned to
        // from there.
        Intent intent = new Intent(OperatorsActivity.this, NavigationActivity.class);
        startActivity(intent);
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.operatorlayactivity);
        navigationLayout = findViewById(R.id.lll);
        linear = findViewById(R.id.linear);
        calendarLayout = findViewById(R.id.changecalendar);
        titleText = findViewById(R.id.title);
        todayDateText = findViewById(R.id.todaydate);
        // prefs must exist before anything below reads route or mode values, including the makJson
        // calls.
        prefs = new Utilities(OperatorsActivity.this);
        webRequest = new WebRequest(OperatorsActivity.this);
        Log.e(TAG, "Mode" + prefs.getStringFromPref("Mode"));

        chooseDateText = findViewById(R.id.choosedate);
        dataArrayList = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerviewarticle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        navigationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The navigation bar tap does the same as the back key.
                Intent intent = new Intent(OperatorsActivity.this, NavigationActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Only warns here; each mode branch below checks connectivity again before sending.
        if (!prefs.isNetworkAvailable()) {

            Snackbar snackbar = Snackbar.make(linear, "No Internet Available !", Snackbar.LENGTH_LONG).setAction("Action", null);
            snackbar.show();
        }
        // Outbound title; the return branch below overwrites it from a different key.
        titleText.setText(prefs.getStringFromPref("fromto"));
        Log.e("travelDate = ", "IdCity+dIdCity+travelDate = " + sourceCityId + "//" + destinationCityId + "//" + travelDateText + "//RtravelDate" + returnTravelDate);
        Log.e("TrueTrue222222222222OperatorActivity", "ModeValue22222222222OperatorActivity" + prefs.getStringFromPref("ModeValue"));
        // The date label starts from travelDate, on the return leg as well.
        todayDateText.setText(prefs.getStringFromPref("travelDate"));
        // ModeValue "0" means the outbound leg. Otherwise, Mode "T" also runs the outbound query
        // and resets ModeValue to "0". Any other Mode runs the return query with the swapped route
        // and sets ModeValue to "1", which later date picks and row clicks follow.
        if (prefs.getStringFromPref("ModeValue").equalsIgnoreCase("0")) {
            Log.e("idcity/didcity", "idcity/didcityiffcf" + prefs.getStringFromPref("dIdCity") + "/" + prefs.getStringFromPref("IdCity"));
            if (prefs.isNetworkAvailable()) {
                try {
                    // If building the body throws, the catch ends the attempt with nothing sent
                    // and no message shown.
                    JSONObject jsonObject = makJsonObject();
                    if (prefs.isNetworkAvailable()) {
                        postrequest(jsonObject);
                    } else {
                        Toast.makeText(OperatorsActivity.this, "No Internet Connection!", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {

                }
            } else {

                Snackbar snackbar = Snackbar.make(linear, "No Internet Available !", Snackbar.LENGTH_LONG).setAction("Action", null);
                snackbar.show();
            }
            Log.e(" getOpe", "I elDate)iffffffffff" + prefs.getStringFromPref("ModeValue"));
            titleText.setText(prefs.getStringFromPref("fromto"));
            // Leaves ModeValue at "0" for the date picker and the adapter's click handler.
            prefs.setStringToPref("ModeValue", "0");
        } else {
            Log.e("ModeModeMode222222222222OperatorActivity", "Mode22222222222OperatorActivity" + prefs.getStringFromPref("Mode"));
            if (prefs.getStringFromPref("Mode").equalsIgnoreCase("T")) {
                Log.e("idcity/didcity", "idcity/didcityiffcf" + prefs.getStringFromPref("dIdCity") + "/" + prefs.getStringFromPref("IdCity"));
                if (prefs.isNetworkAvailable()) {
                    try {
                        JSONObject jsonObject = makJsonObject();
                        if (prefs.isNetworkAvailable()) {
                            postrequest(jsonObject);
                        } else {
                            Toast.makeText(OperatorsActivity.this, "No Internet Connection!", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {

                    }
                } else {

                    Snackbar snackbar = Snackbar.make(linear, "No Internet Available !", Snackbar.LENGTH_LONG).setAction("Action", null);
                    snackbar.show();
                }
                Log.e(" getOpe", "I elDate)iffffffffff" + prefs.getStringFromPref("ModeValue"));
                titleText.setText(prefs.getStringFromPref("fromto"));
                // Mode "T" ends in outbound mode, so date picks and clicks after this take the
                // ModeValue "0" paths.
                prefs.setStringToPref("ModeValue", "0");
            } else {
                // The return-leg title comes from the tofromn key instead of fromto.
                titleText.setText(prefs.getStringFromPref("tofromn"));
                Log.e("idcity/didcity", "idcity/didcityelsee" + prefs.getStringFromPref("dIdCity") + "/" + prefs.getStringFromPref("IdCity"));
                if (prefs.isNetworkAvailable()) {
                    try {
                        JSONObject jsonObject = makJsonObjectR();
                        if (prefs.isNetworkAvailable()) {
                            postrequest(jsonObject);
                        } else {
                            Toast.makeText(OperatorsActivity.this, "No Internet Connection!", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {

                    }
                } else {

                    Snackbar snackbar = Snackbar.make(linear, "No Internet Available !", Snackbar.LENGTH_LONG).setAction("Action", null);
                    snackbar.show();
                }
                Log.e(" getOperat", "getOpeelseeeeee" + prefs.getStringFromPref("ModeValue"));
                // From here the date picker writes RtravelDate, and a row click takes the
                // return-leg branch of the adapter.
                prefs.setStringToPref("ModeValue", "1");

            }
        }
        // A date picked here replaces the list with a fresh query for that day.
        calendarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(OperatorsActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view,
                                                  int year, int monthOfYear,
                                                  int dayOfMonth) {
                                // These fields only seed the next opening of the dialog, so they
                                // get today's date, not the picked one.
                                final Calendar c = Calendar.getInstance();
                                mYear = c.get(Calendar.YEAR);
                                mMonth = c.get(Calendar.MONTH);
                                mDay = c.get(Calendar.DAY_OF_MONTH);
                                // selectedMonth turns the picker's 0-based month into 1-based. For
                                // monthOfYear 2 and day 5 the text ends in "-3-5"; single digits
                                // are not zero-padded.
                                selectedDay = dayOfMonth;
                                selectedMonth = monthOfYear + 1;

                                Log.e("monthOfYear = ", "monthOfYear = " + OperatorsActivity.this.monthOfYear + "////////" + System.currentTimeMillis());
                                todayDateText.setText(year + "-" + selectedMonth + "-" + selectedDay);

                                try {
                                    // getCurrentFocus can return null when no view has focus; the
                                    // empty catch absorbs the resulting exception.
                                    InputMethodManager imm = (InputMethodManager) getSystemService(
                                            INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                            0);
                                } catch (Exception e) {
                                }

                                // The date must be written before the body is built, because the
                                // request reads it back from prefs rather than from the picker. On
                                // the return leg (ModeValue "1") that is RtravelDate and the
                                // swapped route.
                                boolean returnLeg = prefs.getStringFromPref("ModeValue").equals("1");
                                prefs.setStringToPref(returnLeg ? "RtravelDate" : "travelDate", todayDateText.getText().toString());
                                try {
                                    JSONObject jsonObject = returnLeg ? makJsonObjectR() : makJsonObject();
                                    if (prefs.isNetworkAvailable()) {
                                        // The old list is hidden and the shimmer shown before
                                        // sending; the response callbacks hide the shimmer again.
                                        recyclerView.setVisibility(View.GONE);
                                        mShimmerViewContainer.startShimmerAnimation();
                                        mShimmerViewContainer.setVisibility(View.VISIBLE);
                                        postrequest(jsonObject);
                                    } else {
                                        Toast.makeText(OperatorsActivity.this, "No Internet Connection!", Toast.LENGTH_LONG).show();
                                    }
                                } catch (Exception e) {

                                }

                            }
                        }, mYear, mMonth, mDay);
                // Cancelling only logs, so the list and the stored dates stay unchanged.
                datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        Log.e("cancel", "cancel");
                        Log.e("cancel", "cancel");
                        Log.e("cancel", "cancel");
                        Log.e("cancel", "cancel");
                        Log.e("cancel", "cancel");
                    }
                });

                // The minimum is one second before now, so earlier days cannot be chosen while
                // today still can.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
            }
        });
    }

    @Override
    public void onPause() {
        // Stops the placeholder animation while the screen is not in the foreground; onResume
        // restarts it.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs right after onCreate, so the placeholder animates while the first request is
        // in flight.
        mShimmerViewContainer.startShimmerAnimation();
    }

    public void postrequest(final JSONObject jsonObject) {
        // The body goes as a JSON string with an explicit content type header, through the static
        // interface field on WebRequest.
        Call<OperartorResponse> call1 = WebRequest.m_ApiInterfaceoperator.postOperatorDetails("application/json", jsonObject.toString());
        Log.e("///", "response.body().getSucess()callcallpossssssssssstttttt" + call1.request().toString());

        // enqueue runs the call off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so they can update views directly.
        call1.enqueue(new Callback<OperartorResponse>() {
            @Override
            public void onFailure(Call<OperartorResponse> call, Throwable t) {
                // Transport failure, such as no connection or a timeout. The placeholder is
                // hidden, but the recycler view keeps its current visibility, which after a date
                // pick is hidden.
                Log.d("*****onFailure*****", t.toString());
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                Toast.makeText(OperatorsActivity.this, "No Internet Connection!", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<OperartorResponse> call, Response<OperartorResponse> response) {
                // A 2xx status; the success flag inside the body then decides between the list and
                // the empty state.
                if (response.isSuccessful()) {
                    Log.e("This is response Body", String.valueOf(response.code()));
                    Log.e("///", "response.body().getSucess()callcallppoossttppoosstt" + call.request().toString());
                    Log.e("Full json res wragsonn", "HAHAppoosstt" + new Gson().toJson(response));
                    Log.e("Success", "Successppoosstt" + new Gson().toJson(response.body()));
                    Log.e(TAG, "response.raw().request().url();ppoosstt" + response.raw().request().url());
                    Log.e(TAG, "response.body().getSucess()callcallppoosstt" + call.request().toString());
                    Log.e(TAG, "response.body().erormessgeppoosstt" + response.errorBody());
                    Log.e(TAG, response.toString());
                    Log.e(TAG, "response.body().getSucess()callcallppoosstt" + call.request().toString());
                    try {

                        Log.e("This is response Body", "Inside trytry");

                        // The success flag is a string compared with "true". A null body or a null
                        // flag throws here and falls into the catch below.
                        if (response.body().getSuccess().equals("true")) {
                            recyclerView.setVisibility(View.VISIBLE);

                            List<OperatorModel> model = new ArrayList<OperatorModel>();
                            // A null search list throws at size() on the next line and also ends
                            // in the catch.
                            dataArrayList = response.body().getSearchDetail();
                            Log.e(TAG, "onResponse: dataArrayList" + dataArrayList.size());
                            chooseDateText.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            Log.e("model.size()", "model.size()" + model.size());
                            // Each success builds a new adapter over the returned list, so earlier
                            // results are replaced, not merged.
                            DBVerticalAdapter pAdaptor = new DBVerticalAdapter(OperatorsActivity.this, dataArrayList);
                            recyclerView.setAdapter(pAdaptor);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                        } else {
                            // Any success value other than "true" shows the choose-date prompt
                            // instead of the list.
                            chooseDateText.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Log.d("onResponse", "There is an error");
                        Log.e("Error ", String.valueOf(e.getMessage()));
                        mShimmerViewContainer.stopShimmerAnimation();
                        mShimmerViewContainer.setVisibility(View.GONE);
                        // Any exception while reading the body ends here, with the placeholder
                        // hidden and a toast shown.
                        Toast.makeText(OperatorsActivity.this, "Failed To Book Ticket !", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }


                } else {
                    // Non-2xx status: the placeholder is hidden and a toast chosen by status code
                    // is shown, while the list is left unchanged.
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    // error case
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(OperatorsActivity.this, "Server Error-400", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(OperatorsActivity.this, "Server Error-500", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(OperatorsActivity.this, "Error", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Binds each OperatorModel to a card and turns a tap into pref writes plus navigation. It
     * reads prefs and calls finish on the enclosing activity, so it depends on being inside
     * OperatorsActivity.
     */
    public class DBVerticalAdapter extends RecyclerView.Adapter<DBVerticalAdapter.MyViewHolder> {
        private Activity context;

        private List<CategoryResponse> category = new ArrayList<>();
        private List<OperatorModel> operators = new ArrayList<>();
        private List<byte[]> imageList = new ArrayList<>();

        public DBVerticalAdapter(Activity context, List<OperatorModel> operators) {
            this.context = context;
            // Keeps a reference to the caller's list, not a copy; postrequest builds a fresh
            // adapter for each response instead of changing this list.
            this.operators = operators;


        }

        /**
         * Looks up the row's views once per inflated row, so binding only sets text, colour and
         * the click handler.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView bustype, timeseconds, time, rupees, rupeesactual, seats, urltitleTV;
            public CardView cardview;
            public ImageView logo;

            public MyViewHolder(View view) {
                super(view);
                bustype = view.findViewById(R.id.bustype);
                timeseconds = view.findViewById(R.id.timesecond);
                time = view.findViewById(R.id.time);
                rupees = view.findViewById(R.id.rupees);
                rupeesactual = view.findViewById(R.id.rupeesactual);
                seats = view.findViewById(R.id.seats);
                urltitleTV = view.findViewById(R.id.name);
                cardview = (CardView) view.findViewById(R.id.cardview);


                logo = view.findViewById(R.id.logo);


            }
        }

        @Override
        public DBVerticalAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row to itself.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.data, parent, false);

            return new DBVerticalAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final DBVerticalAdapter.MyViewHolder holder, final int position) {
            // Alternate row backgrounds; unavailable entries are greyed out
            if (position % 2 == 0) {
                // Even positions get the light grey and odd ones white, so position 3 is white.
                holder.cardview.setBackgroundColor(Color.parseColor("#fafafa"));
            } else if (position % 2 == 1) {
                holder.cardview.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            // BStatus "N" overrides the alternating colour with dark grey; the click handler
            // treats these same rows as not selectable.
            if (operators.get(position).getBStatus().equals("N")) {
                holder.cardview.setBackgroundColor(Color.parseColor("#A9A9A9"));
            }
            String pwd = operators.get(position).getTName();
            holder.urltitleTV.setText(pwd);
            holder.bustype.setText("Departure Time :" + operators.get(position).getDepart());

            // The "#" pattern drops the fraction using half-even rounding, so a fare of "45.6"
            // shows as "GHc 46". FAR must be a numeric string, or parseDouble throws during
            // binding.
            DecimalFormat noFract = new DecimalFormat("#");
            String formatted = noFract.format(Double.parseDouble(operators.get(position).getFAR()));
            if (prefs.getStringFromPref("CurrencyName") != null && !prefs.getStringFromPref("CurrencyName").equals("")) {
                holder.rupees.setText("GHc " + formatted);
            } else {
                holder.rupees.setText("GHc " + formatted);
            }

            // The arrival and departure views are filled but hidden; the departure time is shown
            // through bustype instead.
            holder.timeseconds.setVisibility(View.GONE);
            holder.time.setVisibility(View.GONE);
            // Shows the unrounded fare string, for example "45.6 GHc", next to the rounded one.
            holder.rupeesactual.setText(operators.get(position).getFAR() + " " + "GHc");
            holder.timeseconds.setText(operators.get(position).getArrive());
            holder.time.setText(operators.get(position).getDepart());
            // For SEAT "40" and LSEAT "12", this reads "40 Total Seats -12 Seats Left".
            holder.seats.setText(operators.get(position).getSEAT() + " Total Seats -" + operators.get(position).getLSEAT() + " Seats Left");

            Log.e("BAmenities", "BAmenities" + operators.get(position).getBAmenities());
            Log.e("DBVerticalAdapter", "DBVerticalAdapter Englishhttp://203.0.113.10:4724/" + operators.get(position).getImagePath());

            holder.cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a grey row only logs; no prefs are written and no screen opens.
                    if (operators.get(position).getBStatus().equals("N")) {
                        Log.e("ServiceTypeServiceType", "operators.get(position).getBStatus()" + operators.get(position).getBStatus());
                        Log.e("ServiceTypeServiceType", "operators.get(position).getBStatus()" + operators.get(position).getBStatus());

                    } else {
                        Log.e("ServiceTypeServiceType", "operators.get(position).getBStatus()" + operators.get(position).getBStatus());
                        Log.e("ServiceTypeServiceType", "operators.get(position).getBStatus()" + operators.get(position).getBStatus());
                        // Sends a 1-based position to the next screen, so row 0 becomes "1".
                        int add = position + 1;
                        // ServiceType is stored for every available row, in both modes.
                        getOperatorsActivity().prefs.setStringToPref("ServiceType", operators.get(position).getServiceType());
                        Log.e("ServiceTypeServiceType", "iffff" + operators.get(position).getServiceType());
                        Intent i2;
                        // Outbound mode: the row's id, fare, duration and city ids go to prefs
                        // under the outbound keys, and MainnActivity opens at once.
                        if (prefs.getStringFromPref("ModeValue").equalsIgnoreCase("0")) {
                            getOperatorsActivity().prefs.setStringToPref("Id", operators.get(position).getID());
                            getOperatorsActivity().prefs.setStringToPref("Far", operators.get(position).getFAR());
                            getOperatorsActivity().prefs.setStringToPref("Dur", operators.get(position).getDUR());
                            Log.e("operators.get(position).getCompID()", "operators.get(position).getCompID()iff" + operators.get(position).getID());
                            Log.e("DBVerticalAdapter", "iffff" + prefs.getStringFromPref("Id"));
                            String sendMessageStr = String.valueOf(add);
                            i2 = new Intent(context, MainnActivity.class);
                            // Both modes send the same extras: the 1-based position, and the row's
                            // ID as ConfigId.
                            i2.putExtra("position", sendMessageStr);
                            i2.putExtra("ConfigId", operators.get(position).getID());
                            getOperatorsActivity().prefs.setStringToPref("FID", operators.get(position).getDestFromID());
                            getOperatorsActivity().prefs.setStringToPref("TID", operators.get(position).getDestToID());
                        } else {
                            Log.e("operators.get(position).getCompID()", "operators.get(position).getCompID()else" + operators.get(position).getID());
                            Log.e("DBVerticalAdapter", "iffffelseeeeTTT++" + prefs.getStringFromPref("Mode") + "///" + prefs.getStringFromPref("Id"));
                            // In return mode, FID, TID and Dur are overwritten on every tap, so
                            // they hold the most recent pick.
                            getOperatorsActivity().prefs.setStringToPref("FID", operators.get(position).getDestFromID());
                            getOperatorsActivity().prefs.setStringToPref("TID", operators.get(position).getDestToID());
                            getOperatorsActivity().prefs.setStringToPref("Dur", operators.get(position).getDUR());

                            // No outbound selection stored yet: store this one and stay on the list
                            if (prefs.getStringFromPref("Id").equalsIgnoreCase("")) {
                                Log.e("DBVerticalAdapter", "iffffelseeeemeiniffffTTT" + prefs.getStringFromPref("Id"));
                                // Id also serves as the marker: once it is set, the next tap takes
                                // the else branch below.
                                getOperatorsActivity().prefs.setStringToPref("Far", operators.get(position).getFAR());
                                getOperatorsActivity().prefs.setStringToPref("Id", operators.get(position).getID());
                                Log.e("DBVerticalAdapter", "iffffelseeeemeiniffff TTId" + prefs.getStringFromPref("Id"));
                                return;
                            } else {
                                // Second pick in return mode: Id and Far keep the first pick, and
                                // this row goes to RId and Rfar.
                                String sendMessageStr = String.valueOf(add);
                                i2 = new Intent(context, MainnActivity.class);
                                i2.putExtra("position", sendMessageStr);
                                i2.putExtra("ConfigId", operators.get(position).getID());


                                Log.e("DBVerticalAdapter", "iffffelseeeemeinelseRIDDD" + prefs.getStringFromPref("Id"));
                                getOperatorsActivity().prefs.setStringToPref("RId", operators.get(position).getID());
                                Log.e("operators.get(position).getID()", "operators.get(position).getID()Surrender" + operators.get(position).getID());
                                getOperatorsActivity().prefs.setStringToPref("Rfar", operators.get(position).getFAR());
                            }
                        }
                        // finish here is the activity's own finish; it closes the list once
                        // MainnActivity has been started.
                        context.startActivity(i2);
                        finish();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            Log.e("dataList", ".length" + operators.size());

            // Counts the list given to the constructor.
            return operators.size();
        }

        /**
         * Returns the enclosing activity. Its prefs is the same object this inner class also
         * reaches directly as prefs.
         */
        final OperatorsActivity getOperatorsActivity() {
            return OperatorsActivity.this;
        }
    }
}
