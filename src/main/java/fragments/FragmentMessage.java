/*
 * Builds a travel search form: origin and destination are picked on a separate city list screen,
 * and the travel date is picked in a date dialog. Submitting checks all three fields and opens the
 * results activity with the route, the city ids and the date. City names and ids are read from
 * preferences on each view creation; a name is shown only when the hosting activity's intent
 * carries "origin" or "desti" equal to "1". Both city pickers finish the hosting activity, so
 * coming back rebuilds this form from preferences. getCity loads route data over the network
 * behind a non-cancelable progress dialog.
 */
package fragments;

import activity.CityList;
import activity.NSSActivity;
import activity.Utilities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.work.stctravel.R;

import database.AdminDatabaseHelper;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Calendar;

import model.SourceDestiModel;

import response.SourceDestiResponse;

import rest.ApiClient;
import rest.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentMessage extends Fragment implements View.OnClickListener {

    private final static String TAG = "FragmentMessage";
    /**
     * Static, so every instance of this fragment shares one date view reference, and each
     * onCreateView replaces it.
     */
    private static TextView calendar;
    private static Button btnClear, btnSubmit;
    TextView textView;
    String destinationName;
    String originId;
    String originName;
    String originFlag;
    /**
     * Filled only when submit is pressed, from the destination view's current text.
     */
    String destinationText;
    String destinationId;
    TextView sourceView, destinationView;
    ProgressDialog progressDialog;
    RelativeLayout rootLayout;
    /**
     * Set by the date dialog; the month is stored 1-based, unlike the picker's own value.
     */
    int selectedDay;
    DatePickerDialog datePickerDialog;
    int selectedMonth;
    private final ArrayList<SourceDestiModel> City_LIST = new ArrayList<>();
    /**
     * mYear, mMonth and mDay hold today's date, taken on each tap of the date field and used as
     * the dialog's starting date.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;
    private int date, month, year;
    private Utilities util;
    AdminDatabaseHelper dbHelper;

    /**
     * Shows a blocking progress dialog, then queues the request asynchronously; the dialog is
     * dismissed in both the response and failure callbacks, so neither path leaves the screen
     * locked.
     */
    public void getCity() {


        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("Getting Operators");
        progressDialog.setMessage("Loading .......");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<SourceDestiResponse> call = apiService.getSourceDesti();
        call.enqueue(new Callback<SourceDestiResponse>() {
            @Override
            public void onResponse(Call<SourceDestiResponse> call, Response<SourceDestiResponse> response) {
                Log.e(TAG, response.toString());
                // A response with no body, such as an error status, is sent to onFailure with a
                // message like "HTTP 404". That way the dialog is dismissed and the null body is
                // never read.
                if (response.body() == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                Log.e(TAG, "response.body().getSucess()" + response.body().getSuccess());
                Log.e(TAG, "response.body().getData()" + response.body().getSuccess());
                response.body().getSearchDetail().size();

                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<SourceDestiResponse> call, Throwable t) {
                Log.e(TAG, t.toString());
                progressDialog.dismiss();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Submit is the only case here; a click on the clear button, which also uses this
        // listener, matches no case and does nothing.
        switch (v.getId()) {
            case R.id.btnsubmit:
                System.out.println();
                String sourceText = sourceView.getText().toString();
                destinationText = destinationView.getText().toString();
                System.out.println(sourceText);
                System.out.println(destinationText);
                System.err.print(sourceText + destinationText);
                // The fields are checked in order: origin, then destination, then date. Only the
                // first empty one gets a snackbar, and nothing is launched until all three have
                // text.
                if (sourceView.getText().toString().equals("")) {
                    Snackbar.make(rootLayout, "Enter Leaving From !", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();

                } else if (destinationView.getText().toString().equals("")) {
                    Snackbar.make(rootLayout, "Enter Going To !", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                } else if (calendar.getText().toString().equals("")) {

                    Snackbar.make(rootLayout, "Select Date !", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();

                } else {
                    Log.e("calendar.getText().toString()", "calendar.getText().toString()" + calendar.getText().toString());
                    // For example, origin "Pune" and destination "Goa" give the route label "Pune
                    // to Goa".
                    String fromto = sourceText + " to " + destinationText;
                    System.out.println("clicked clear");

                    // The date goes both into preferences and into the intent extra, so later
                    // screens can read it either way.
                    util.setStringToPref("travelDate", calendar.getText().toString());
                    Intent intent = new Intent(getActivity(), NSSActivity.class);
                    intent.putExtra("fromto", fromto);
                    intent.putExtra("IdCity", originId);
                    intent.putExtra("dIdCity", destinationId);
                    intent.putExtra("travelDate", calendar.getText().toString());
                    startActivity(intent);
                    // Finishing the hosting activity removes this form from the back stack once
                    // the search starts.
                    getActivity().finish();

                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_message, container, false);
        // The static date field is reassigned here on every view creation.
        calendar = (TextView) rootView.findViewById(R.id.calendar);
        btnClear = (Button) rootView.findViewById(R.id.btnclear);
        btnSubmit = (Button) rootView.findViewById(R.id.btnsubmit);
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.relative);
        textView = (TextView) rootView.findViewById(R.id.tv);
        btnClear.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        util = new Utilities(getActivity());
        dbHelper = new AdminDatabaseHelper(getActivity());

        // Both city ids are read from preferences whatever the intent flags say. Only the
        // displayed names depend on the "origin" and "desti" extras.
        originId = util.getStringFromPref("originsingleid");

        sourceView = (TextView) rootView.findViewById(R.id.et_url);
        destinationView = (TextView) rootView.findViewById(R.id.et_desc);
        sourceView.setTextColor(Color.GRAY);
        destinationView.setTextColor(Color.GRAY);

        originFlag = getActivity().getIntent().getStringExtra("origin");
        String desFlag = getActivity().getIntent().getStringExtra("desti");

        Log.e("origindes", "origindes" + originFlag + "//" + desFlag);

        originName = util.getStringFromPref("originsinglename");
        destinationName = util.getStringFromPref("destisinglename");
        destinationId = util.getStringFromPref("destisingleid");

        Log.e("util.getStringFromPref(\"LoginStatus\")", "mmmmmmmmmmmm" + util.getStringFromPref("LoginStatus"));

        // The null check comes first because the activity may be started without the "origin"
        // extra.
        if (originFlag != null && originFlag.equals("1")) {
            Log.e("IdCity", "nameCity: ifff" + originName + "//" + originId + "//" + destinationId);
            sourceView.setText(originName);
        } else
            Log.e("IdCity", "nameCity: else" + originName + "//" + originId + "/////" + destinationId);

        if (desFlag != null && desFlag.equals("1")) {
            destinationView.setText(destinationName);
        }


        sourceView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),
                        CityList.class);
                // The "from" extra tells the city list which field is being picked: "1" for
                // origin, "0" for destination.
                intent.putExtra("from", "1");
                startActivity(intent);
                // Finishing here means the city list must start a new activity for the choice to
                // show. This form reads it from preferences when it is created again.
                getActivity().finish();

            }
        });

        destinationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),
                        CityList.class);
                intent.putExtra("from", "0");
                startActivity(intent);
                getActivity().finish();
            }
        });

        calendar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Process to get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                // Launch Date Picker Dialog
                datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Display Selected date in textbox

                                selectedDay = dayOfMonth;
                                // DatePicker months are 0-based, so the third month arrives as 2
                                // and is stored and shown as 3. The text takes the form year-3-7,
                                // with no zero padding.
                                selectedMonth = monthOfYear + 1;
                                Log.e("monthOfYear = ", "monthOfYear = " + selectedMonth);
                                calendar.setText(year + "-"
                                        + (monthOfYear + 1) + "-" + dayOfMonth);

                                // getCurrentFocus can return null when no view has focus. Any
                                // exception from hiding the keyboard is caught and ignored, so
                                // picking a date still succeeds.
                                try {
                                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                                } catch (Exception e) {

                                }


                            }
                        }, mYear, mMonth, mDay);
                // Setting the minimum one second before now keeps today selectable and blocks
                // earlier days.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();


            }
        });

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void writeToFile(String data) {
        try {
            // MODE_PRIVATE replaces any existing config.txt in the app's private storage rather
            // than appending to it. An IOException is only logged.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(getActivity().openFileOutput("config.txt", Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }
}
