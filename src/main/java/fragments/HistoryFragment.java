/*
 * Builds a trip search form and, in the background, saves a currency list. In onCreateView the
 * fragment finds its views and wires click handlers. It reads stored city names and ids from
 * Utilities preferences, and shows a name only when the host activity's intent flags it. Date
 * dialogs write the picked travel and return dates into the static calendar and calendarreturn
 * TextViews, and that text is the date state read on submit. onClick checks the form, writes the
 * choices to preferences and intent extras, and opens OperatorsActivity. getProducts runs a
 * Retrofit call and stores each returned currency through AdminDatabaseHelper.
 */
package fragments;

import activity.CityFrom;
import activity.CityTo;
import activity.OperatorsActivity;
import activity.Utilities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.work.stctravel.R;

import database.AdminDatabaseHelper;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import model.CurrencyModel;

import rest.WebRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryFragment extends Fragment implements View.OnClickListener {

    /**
     * The buttons are static, so they hold the views of whichever fragment instance last ran
     * onCreateView.
     */
    private static Button btnClear, btnSubmit;
    ScrollView scrollView;
    LinearLayout mainLayout;
    private List<CurrencyModel> dataArrayList;
    /**
     * mYear, mMonth and mDay are reset from the current date each time a date dialog opens, and
     * they set that dialog's first selection; mMonth is zero-based like Calendar.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;
    ImageView returnImage, clearButton, returnClearButton, arrowImage;
    /**
     * The text of calendar and calendarreturn is the only record of the chosen dates that submit
     * reads; the cross icons clear it by setting empty text.
     */
    private static TextView calendar, calendarreturn, returnn;
    AdminDatabaseHelper databaseHelper;
    LinearLayout fromLayout, toLayout;
    RelativeLayout travelDateLayout, returnDateLayout;
    CardView travelDateCard, returnDateCard;
    private int year;
    private int month;
    private int date;
    private static String TAG = "HistoryFragment";
    /**
     * originId and destinationId are read from preferences in onCreateView and sent unchanged on
     * submit, whatever text the city fields show.
     */
    String originId, destinationId,destinationName,originName,toText;
    /**
     * The month fields hold the one-based month, so DatePicker index 0 is stored as 1.
     */
    int travelMonth,returnMonth,travelDay,returnDay;
    String origin, destination;
    View returnDateGone;
    TextView fromInput, toInput,fromLabel,toLabel;
    /**
     * Fixed city names that back the ArrayAdapter built in onCreateView.
     */
    String[] cities = {"Chandigarh", "Mumbai", "Banglore", "Kolkata", "Karnal", "Jaipur", "Hyderabad", "Pune", "Chennai", "New Delhi"};
    Utilities prefs;
    WebRequest webRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.history, container, false);


        travelDateCard = (CardView) view.findViewById(R.id.cvgdate);
        returnDateCard = (CardView) view.findViewById(R.id.cvrdate);
        fromLayout = (LinearLayout) view.findViewById(R.id.lf);
        toLayout = (LinearLayout) view.findViewById(R.id.gt);
        travelDateLayout = (RelativeLayout) view.findViewById(R.id.gdate);
        returnDateLayout = (RelativeLayout) view.findViewById(R.id.rdate);
        calendar = (TextView) view.findViewById(R.id.calendar);
        calendarreturn = (TextView) view.findViewById(R.id.calendarreturn);
        returnDateGone = view.findViewById(R.id.calendarreturngone);
        returnn = (TextView) view.findViewById(R.id.returnn);
        fromLabel = (TextView)view.findViewById(R.id.ffrom);
        toLabel = (TextView)view.findViewById(R.id.tto);
        btnClear = (Button) view.findViewById(R.id.btnclear);
        btnSubmit = (Button) view.findViewById(R.id.btnsubmit);
        scrollView = (ScrollView) view.findViewById(R.id.sv);
        mainLayout = (LinearLayout) view.findViewById(R.id.relative);
        returnImage = (ImageView) view.findViewById(R.id.imgg);
        returnClearButton = (ImageView) view.findViewById(R.id.rcross);
        clearButton = (ImageView) view.findViewById(R.id.cross);
        arrowImage = (ImageView)view.findViewById(R.id.imgarrow);

        // The fragment itself is the listener for submit, clear and both cross icons, and onClick
        // tells them apart by view id.
        btnClear.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        // Helpers are built on the host activity, which is attached while onCreateView runs, so
        // getActivity() is not null here.
        prefs = new Utilities(getActivity());
        webRequest = new WebRequest(getActivity());
        dataArrayList = new ArrayList<>();
        databaseHelper = new AdminDatabaseHelper(getActivity());
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(getActivity(), android.R.layout.select_dialog_item, cities);
        fromInput = (TextView) view.findViewById(R.id.et_url);
        toInput = (TextView) view.findViewById(R.id.et_desc);
        returnClearButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);


        Display display = null;
        Point size = new Point();
        int height = 0;
        int width = 0;
        Display d;
        // From API 11 the size is read with getSize into a Point; older devices use getWidth and
        // getHeight. Both give raw pixels.
        if (Build.VERSION.SDK_INT >= 11) {
            display = getActivity().getWindowManager().getDefaultDisplay();

            display.getSize(size);
            width = size.x;
            height = size.y;
            Log.e(TAG, "onCreateView: ifff" + "//" + height + "/" + "/" + width);
        } else {
            Log.e(TAG, "onCreateView: else" + "//" + width + "/" + "/" + height);
            d = getActivity().getWindowManager().getDefaultDisplay();
            width = d.getWidth();
            height = d.getHeight();
        }
        // Larger margins and text on tall screens
        if (height > 2000) {
            // The threshold and the margins below are raw pixels, not dp. Each cast assumes that
            // view's parent is a LinearLayout, or it throws ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
            LinearLayout.LayoutParams calendarParam = (LinearLayout.LayoutParams) travelDateCard.getLayoutParams();
            LinearLayout.LayoutParams returnParam = (LinearLayout.LayoutParams) returnDateCard.getLayoutParams();
            layoutParams.topMargin = 200;
            calendarParam.topMargin = 50;
            returnParam.topMargin = 50;
            returnParam.bottomMargin = 50;

            scrollView.setLayoutParams(layoutParams);
            travelDateCard.setLayoutParams(calendarParam);
            returnDateCard.setLayoutParams(returnParam);

            // Text sizes are set in dip, so unlike the margins they scale with screen density.
            calendarreturn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            calendar.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            fromInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            toInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            fromLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            toLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            btnSubmit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

            // Replaces the arrow's XML layout params with a fixed 60 by 50 pixel size inside its
            // LinearLayout parent.
            LinearLayout.LayoutParams image = new LinearLayout.LayoutParams(60, 50);
            arrowImage.setLayoutParams(image);

            RelativeLayout.LayoutParams buttonParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 60);
        }

        // Opens CityFrom with extra "from" set to "2" and finishes the host activity, so pressing
        // back in the picker does not return to this form.
        fromLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "onClick: eturl");
                Intent intent = new Intent(getActivity(), CityFrom.class);
                intent.putExtra("from", "2");
                startActivity(intent);
                getActivity().finish();
            }
        });
        // Opens CityTo with extra "from" set to "3" and finishes the host activity as well.
        toLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "onClick: et_desc");
                Intent intent = new Intent(getActivity(), CityTo.class);
                intent.putExtra("from", "3");
                startActivity(intent);
                getActivity().finish();
            }
        });
        // Tapping returnn reveals the whole return-date row (spacer, text, image and cross) and
        // opens the picker at once.
        returnn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                returnDateGone.setVisibility(View.VISIBLE);
                calendarreturn.setVisibility(View.VISIBLE);
                returnImage.setVisibility(View.VISIBLE);
                returnClearButton.setVisibility(View.VISIBLE);
                // Calendar.getInstance gives the current date in the default time zone, with the
                // month zero-based as DatePickerDialog expects.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                returnDay = dayOfMonth;
                                // DatePicker months are zero-based, so index 11 is stored and
                                // shown as 12.
                                returnMonth = monthOfYear + 1;
                                Log.e("monthOfYear = ", "monthOfYear = "+travelMonth+ "////////"+System.currentTimeMillis());
                                // The text is unpadded, such as "Y-3-5", and dayNumber later
                                // splits it on "-" into three numbers.
                                calendarreturn.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                // getCurrentFocus() can be null when no view has focus; the empty
                                // catch absorbs that, so the picked date stands even if the
                                // keyboard call fails.
                                try {

                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                                } catch (Exception e) {

                                }

                            }
                        }, mYear, mMonth, mDay);
                // The minimum is now less one second, so earlier days can't be picked and today
                // stays selectable.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
            }

        });

        // The host activity's intent carries "origin" and "desti" flags; only the value "1" makes
        // the stored city name show in the matching field.
        origin = getActivity().getIntent().getStringExtra("origin");

        destination = getActivity().getIntent().getStringExtra("desti");
        Log.e("origindes", "origindes" + origin + "//" + destination);

        // Names and ids are read whatever the flags say, so submit always sends the stored ids.
        originName = prefs.getStringFromPref("originsinglename");
        destinationName = prefs.getStringFromPref("destisinglename");
        destinationId = prefs.getStringFromPref("destisingleid");
        originId = prefs.getStringFromPref("originsingleid");

        // The null check comes first because getStringExtra returns null when the extra is absent.
        if (origin != null && origin.equals("1")) {
            Log.e("IdCity", "nameCity: ifff" + originName + "//" + originId + "//" + destinationId + "utils////" + prefs.getStringFromPref("originsingleid"));
                fromInput.setText(originName);

        } else {
            Log.e("IdCity", "nameCity: else" + originName + "//" + originId + "/////" + destinationId + "utilss" + prefs.getStringFromPref("destisingleid"));

        }

        if (destination != null && destination.equals("1")) {
            toInput.setText(destinationName);

        }

        // Besides the text, a travel pick writes travelDate and calDate to preferences right away,
        // before any submit.
        travelDateLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.e(TAG, "onClick: calendar");
                final Calendar c = Calendar.getInstance();

                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                travelDay = dayOfMonth;
                                travelMonth = monthOfYear + 1;
                                Log.e("monthOfYear = ", "monthOfYear = "+travelMonth+ "////////"+System.currentTimeMillis());
                                Log.e(TAG, "onDateSet: year + \"-\" + (monthOfYear + 1) + \"-\" +dayOfMonth " + year + "-" + (monthOfYear + 1) + "-" + (dayOfMonth) );
                                // The cross icon only empties the text, so this preference keeps
                                // the last picked date after a clear.
                                prefs.setStringToPref("travelDate", year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                // calDate is the next day, rolling into the next month or year:
                                // month index 2 and day 31 store "Y-3-31" in travelDate and
                                // "Y-4-1" in calDate.
                                Calendar next = Calendar.getInstance();
                                // Calendar is lenient by default, so set() turns a day one past
                                // the month's end into the first of the next month.
                                next.set(year, monthOfYear, dayOfMonth + 1);
                                prefs.setStringToPref("calDate", next.get(Calendar.YEAR) + "-" + (next.get(Calendar.MONTH) + 1) + "-" + next.get(Calendar.DAY_OF_MONTH));

                                calendar.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                // The travel cross appears only after a date has been set.
                                clearButton.setVisibility(View.VISIBLE);

                                try {

                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                                } catch (Exception e) {

                                }

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
            }

        });

        // Unlike the returnn handler, this one shows only the return cross and leaves the rest of
        // the return row as it was.
        returnDateLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                returnClearButton.setVisibility(View.VISIBLE);

                final Calendar ca = Calendar.getInstance();
                mYear = ca.get(Calendar.YEAR);
                mMonth = ca.get(Calendar.MONTH);
                mDay = ca.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                returnDay = dayOfMonth;
                                returnMonth = monthOfYear + 1;
                                Log.e("monthOfYear = ", "monthOfYear = "+travelMonth+ "////////"+System.currentTimeMillis());

                                calendarreturn.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                try {

                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                                } catch (Exception e) {

                                }

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
            }

        });

        // The currency fetch starts on every onCreateView, and its reply arrives after the view
        // has been returned.
        getProducts();
        return view;
    }

    /**
     * Fetches the currency list and stores each entry in the local database.
     */
    public void getProducts() {

        // The call comes from the interface held by WebRequest; enqueue runs it off the main
        // thread, and Retrofit on Android delivers the callbacks on the main thread.
        Call<List<CurrencyModel>> call = webRequest.m_ApiiInterface.getCurrency("application/json", "ss", "en", "1");
        Log.e("This is main Object", call.toString());
        call.enqueue(new Callback<List<CurrencyModel>>() {

            @Override
            public void onFailure(Call<List<CurrencyModel>> call, Throwable t) {
                // A failure is only logged: nothing is stored and the user sees nothing.
                Log.e("*****onFailure*****", t.toString());
            }

            @Override
            public void onResponse(Call<List<CurrencyModel>> call, Response<List<CurrencyModel>> response) {

                Log.e("This is response Body", 1 + String.valueOf(response.code()));
                Log.e("Full json res wragsonn", "HAHA" + new Gson().toJson(response));
                Log.e("Success", "Success" + new Gson().toJson(response.body()));
                Log.e(TAG, "response.raw().request().url();" + response.raw().request().url());
                Log.e(TAG, "response.body().getSucess()callcall" + call.request().toString());
                Log.e(TAG, "response.body().erormessge" + response.errorBody());
                Log.e(TAG, response.toString());
                Log.e(TAG, "response.body().getSucess()callcall" + call.request().toString());

                try {
                    // body() is null for a non-2xx response, so size() then throws; the catch
                    // below logs it and nothing is stored.
                    dataArrayList = response.body();

                    // Rows are added one at a time in response order, so an exception partway
                    // leaves the earlier rows written.
                    for (int i = 0; i < dataArrayList.size(); i++) {
                        databaseHelper.add_Currency(
                                dataArrayList.get(i).getCIcon(),
                                dataArrayList.get(i).getCName(),
                                dataArrayList.get(i).getCode(),
                                dataArrayList.get(i).getRate()
                        );
                    }
                } catch (Exception e) {
                    Log.e("onResponse", "There is an error");
                    Log.e("Error ", String.valueOf(e.getMessage()));
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Writes data to the app-private file config.txt; MODE_PRIVATE replaces any earlier content
     * rather than appending, and a failed write is only logged.
     */
    public void writeToFile(String data) {
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(getActivity().openFileOutput("config.txt", Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    /** A "2026-3-5" date as the number 20260305, which orders as the dates do. */
    private static int dayNumber(String date) {
        // Month and day are each below 100, so they fill separate digit places. "Y-12-1" gives
        // Y*10000+1201, which is more than Y*10000+230 for "Y-2-30", though the strings compare
        // the other way. Text that is not three numbers throws NumberFormatException.
        String[] parts = date.split("-");
        return Integer.parseInt(parts[0]) * 10000 + Integer.parseInt(parts[1]) * 100 + Integer.parseInt(parts[2]);
    }

    @Override
    public void onClick(View view) {

        // Cases match on view id; submit validates and navigates, and each cross clears one date.
        switch (view.getId()) {
            case R.id.btnsubmit:
                System.out.println();
                // The origin and destination text is read here only to print it; the checks below
                // read the fields again.
                String fromInputValue = fromInput.getText().toString();
                toText = toInput.getText().toString();
                System.out.println(fromInputValue);
                System.out.println(toText);

                System.err.print(fromInputValue + toText);
                // Checks run in order: origin, destination, then travel date. Only the first empty
                // field is reported, and nothing is sent. The return date is optional, but not
                // before the travel date.
                if (fromInput.getText().toString().equals("")) {
                    Snackbar.make(mainLayout, "Enter Leaving From !", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                } else if (toInput.getText().toString().equals("")) {
                    Snackbar.make(mainLayout, "Enter Going To !", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                } else if (calendar.getText().toString().equals("")) {
                    Snackbar.make(mainLayout, "Select Date !", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                } else if (!calendarreturn.getText().toString().equals("")
                        && dayNumber(calendarreturn.getText().toString()) < dayNumber(calendar.getText().toString())) {
                    Snackbar.make(mainLayout, "Return Date can't be before Travel Date !", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                } else {
                    System.out.println("clicked clear");
                    // nameCity is the outbound label "origin to destination"; nameCityS reverses
                    // it for the return leg.
                    String nameCity = fromInput.getText().toString() + " to " + toInput.getText().toString();
                    String nameCityS = toInput.getText().toString() + " to " + fromInput.getText().toString();
                    System.out.println("clicked clear");
                    // The route and ids go both to preferences and to the intent extras, so later
                    // screens can read either.
                    prefs.setStringToPref("fromto", nameCity);
                    prefs.setStringToPref("IdCity", originId);
                    prefs.setStringToPref("dIdCity", destinationId);
                    Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                    intent.putExtra("fromto", nameCity);
                    intent.putExtra("IdCity", originId);
                    intent.putExtra("dIdCity", destinationId);
                    intent.putExtra("travelDate", calendar.getText().toString());
                    intent.putExtra("RtravelDate", calendarreturn.getText().toString());
                    // Mode is "T" with no return date and "R" with one. tofromn is written only
                    // for "R", so a one-way submit leaves any earlier value in place.
                    if (calendarreturn.getText().toString().equalsIgnoreCase("")) {
                        intent.putExtra("Mode", "T");

                        prefs.setStringToPref("Mode", "T");
                    } else {
                        intent.putExtra("Mode", "R");

                        prefs.setStringToPref("Mode", "R");
                        prefs.setStringToPref("tofromn", nameCityS);
                    }

                    Log.e("idcity/didcity", "idcity/didcity" + prefs.getStringFromPref("dIdCity") + "/" +
                            prefs.getStringFromPref("IdCity") + "//" + prefs.getStringFromPref("Mode"));
                    // These flags are set on every submit that passes the checks, together with
                    // the return date text, which may be empty.
                    prefs.setStringToPref("ModeValue", "0");
                    prefs.setStringToPref("fromoperator", "yes");

                    prefs.setStringToPref("RtravelDate", calendarreturn.getText().toString());

                    // The host activity finishes after OperatorsActivity starts, so back does not
                    // return to this form.
                    startActivity(intent);
                    getActivity().finish();
                }
                break;
            // Clearing the travel date empties the text and hides the cross, but the travelDate
            // and calDate preferences stay as they were.
            case R.id.cross:
                calendar.setText("");
                clearButton.setVisibility(View.GONE);
                break;
            // The return row stays visible with empty text, and submit then treats the trip as
            // one-way, Mode "T".
            case R.id.rcross:
                calendarreturn.setText("");
                returnClearButton.setVisibility(View.GONE);
                break;
        }

    }
}
