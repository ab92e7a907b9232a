/*
 * Shows a searchable list of cities and checks whether a newer app version is published. On
 * creation it posts a JSON body with ID "0" through WebRequest, puts the returned cities into a
 * ContactsAdapter on the RecyclerView and hides the shimmer placeholder; the toolbar SearchView
 * then filters whatever adapter is current. Separately, a background task scrapes the Play Store
 * listing for the published version and compares it with the installed versionName, showing an
 * update dialog when they differ. Tapping update sets a "fromgooglecity" preference that makes
 * onResume run the check once more. Back and toolbar-up both open NavigationActivity and store a
 * "cityfrom" preference before finishing.
 */
package activity;

import adapter.ContactsAdapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.SeekBar;
import android.widget.Toast;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.work.stctravel.R;

import database.AdminDatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import model.SourceDestiModel;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

import response.FromCityResponse;
import response.SourceDestiResponse;

import rest.ApiClient;
import rest.ApiInterface;
import rest.WebRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callbacks and the search listener all read the same fields, so each successful response replaces
 * searchResults and mAdapter, and later filtering uses the adapter from the most recent response.
 */
public class CityFrom extends AppCompatActivity {
    private SearchView searchView;
    /**
     * Taken from the launching intent's "from" extra in onCreate and passed as the third argument
     * to every ContactsAdapter built here, so it must be read before any request completes.
     */
    String fromCity;
    String toCity;

    private SearchView mSearchView;

    private static final String URL = "https://api.androidhive.info/json/contacts.json";
    RecyclerView articleRecyclerView;

    private RecyclerView recyclerView;
    /**
     * Stays null until a city request succeeds; both query callbacks check for null so typing
     * before the list arrives does nothing.
     */
    private ContactsAdapter mAdapter;
    private List<SourceDestiModel> contactList;
    private static final String TAG = CityFrom.class.getSimpleName();
    /**
     * Filled by checkApplicationCurrentVersion and compared against the scraped version in
     * onPostExecute, which calls that method first so the value is current.
     */
    String currentVersion;

    /**
     * Looks up this package's PackageInfo with no extra flags and keeps only its versionName, for
     * example "1.0.3".
     */
    public void checkApplicationCurrentVersion() {
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        currentVersion = info.versionName;
        Log.e("currentVersion", currentVersion);
    }

    /**
     * Holds the list of the last successful response; it is replaced wholesale, not merged, so the
     * adapter always shows one response's cities.
     */
    List<SourceDestiModel> searchResults;
    WebRequest webRequest;

    /**
     * Each request method builds a new dialog into this field, and the callbacks dismiss whichever
     * dialog the field holds when they run.
     */
    ProgressDialog progressDialog;

    private List<SourceDestiModel> City_LIST;

    SeekBar customSeekBar;

    AdminDatabaseHelper databaseHelper;

    private ShimmerFrameLayout mShimmerViewContainer;

    Utilities utilities;


    /**
     * Fetches cities from the ApiClient service, shows them like postLocation does, and also
     * writes each city into the local database through AdminDatabaseHelper.
     */
    public void getHistory() {
        progressDialog = new ProgressDialog(CityFrom.this);
        progressDialog.setTitle("Fetching Cities");
        progressDialog.setMessage("Loading .......");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        ApiInterface apiService = ApiClient.getClientt().create(ApiInterface.class);
        Call<SourceDestiResponse> call = apiService.getSourceDesti();


        call.enqueue(new Callback<SourceDestiResponse>() {
            @Override
            public void onResponse(Call<SourceDestiResponse> call, Response<SourceDestiResponse> response) {
                if (response.isSuccessful()) {
                    Log.e(TAG, response.toString());
                    Log.e(TAG, "response.body().getSucess()" + response.body().getSuccess());
                    Log.e(TAG, "response.body().getData()" + response.body().getSuccess());
                    Log.e("Full json res wragsonn", "HAHA" + new Gson().toJson(response));
                    Log.e("Success", "Success" + new Gson().toJson(response.body()));
                    Log.e(TAG, "response.raw().request().url();" + response.raw().request().url());
                    Log.e(TAG, "response.body().getSucess()callcall" + call.request().toString());
                    Log.e(TAG, "response.body().erormessge" + response.errorBody());
                    Log.e(TAG, response.toString());
                    Log.e(TAG, "response.body().getSucess()callcall" + call.request().toString());
                    // The adapter is rebuilt rather than updated, so any filter text typed earlier
                    // is not applied to the new list until the query changes again.
                    searchResults = response.body().getSearchDetail();
                    mAdapter = new ContactsAdapter(CityFrom.this, searchResults, fromCity, "5");
                    articleRecyclerView.setAdapter(mAdapter);
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    // Each city is stored as its ID with a trimmed name, so a name like " Pune "
                    // is saved as "Pune".
                    for (int i = 0; i < searchResults.size(); i++) {
                        String cityName, cityId;
                        cityName = searchResults.get(i).getName();
                        cityId = searchResults.get(i).getID();
                        Log.e(TAG, cityName + "//" + cityId);
                        databaseHelper.add_City(cityId, cityName.trim());
                    }
                    Log.e(TAG, "TAG//" + databaseHelper.getProducts());
                } else {
                    // Only non-2xx responses reach here; 404 and 500 get their own toasts and any
                    // other code, such as 401, shows "unknown error".
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(CityFrom.this, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(CityFrom.this, "Server Error-500", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(CityFrom.this, "unknown error", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
                // Reached after both the success and the error branch, so the dialog is dismissed
                // for any HTTP response.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<SourceDestiResponse> call, Throwable t) {
                Log.e(TAG, t.toString());
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Builds the request body for postLocation, which is the single pair {"ID":"0"}.
     */
    public JSONObject makJsonObjectR() throws JSONException {
        JSONObject finalobject = new JSONObject();
        finalobject.put("ID", "0");
        Log.e("finalobject", "finalobject" + finalobject.toString());
        return finalobject;
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), NavigationActivity.class);
        startActivity(i);
        utilities.setStringToPref("cityfrom", "cityfrom");
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cityfromto);
        databaseHelper = new AdminDatabaseHelper(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("City");
        toolbar.setTitleTextColor(0xFFFFFFFF);


        articleRecyclerView = (RecyclerView) findViewById(R.id.recyclerviewarticle);
        customSeekBar = (SeekBar) findViewById(R.id.customSeekBar);
        // The list's size does not depend on its content, which lets RecyclerView skip relayout of
        // the view itself when items change.
        articleRecyclerView.setHasFixedSize(true);

        mShimmerViewContainer = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        webRequest = new WebRequest(CityFrom.this);
        utilities = new Utilities(CityFrom.this);

        // Create a layout manager to assign a layout to the RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        // Arrange the content vertically
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Attach the layout manager to the RecyclerView.
        articleRecyclerView.setLayoutManager(linearLayoutManager);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Up navigation repeats the back-press steps so both exits leave the same preference set.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), NavigationActivity.class);
                startActivity(i);
                utilities.setStringToPref("cityfrom", "cityfrom");
                CityFrom.this.finish();

            }
        });
        // getCurrentFocus can return null this early in onCreate; the resulting exception is
        // caught and ignored, so hiding the keyboard is best effort.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
        // Both extras may be absent, in which case fromCity and toCity are null.
        Intent intent = getIntent();
        fromCity = intent.getStringExtra("from");
        toCity = intent.getStringExtra("to");
        Log.e("from", "from" + fromCity);
        Log.e("to", "to" + toCity);
        City_LIST = new ArrayList<SourceDestiModel>();
        // This update prompt comes from Utilities and is separate from this class's
        // showUpdateDialog. It appears whenever the "versionvalue" pref is not exactly "true".
        if (!utilities.getStringFromPref("versionvalue").equals("true")) {
            utilities.showUpdateDialog();
        }
        // A JSONException from building the body is swallowed here, in which case no city request
        // is sent.
        try {
            JSONObject objecttt = makJsonObjectR();
            Log.e("alexJsonObject", "alexJsonObject" + objecttt.toString());
            postLocation(objecttt);
        } catch (Exception e) {

        }
        // The version check runs on every creation of the activity, independently of the city
        // request.
        FetchAppVersionFromGooglePlayStore update = new FetchAppVersionFromGooglePlayStore();
        update.execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();

        // listening to search query text change
        searchView.setSearchableInfo(searchManager
                .getSearchableInfo(getComponentName()));
        // Without this the expanded SearchView would be capped at its default width instead of
        // filling the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view as the query text changes
                if (mAdapter != null) mAdapter.getFilter().filter(query);
                // Returning false leaves any default handling to the SearchView; the filtering
                // above already happened.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                if (mAdapter != null) mAdapter.getFilter().filter(query);
                // Hides the keyboard after submit so the filtered list is visible.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                // Returning false lets SearchView perform its default submit action using the
                // searchable info set above.
                return false;
            }
        });
        return true;
    }

    @Override
    public void onPause() {
        // Stops the shimmer while the activity is not visible; onResume restarts it.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarted on each resume; once data has loaded the container is GONE, so the animation
        // is not visible.
        mShimmerViewContainer.startShimmerAnimation();
        Log.e("new Version onResume", "Resume");
        // Only true after the user tapped UPDATE NOW; the flag is cleared right after so one tap
        // causes one recheck on return.
        if (utilities.getStringFromPref("fromgooglecity").equals("googleplay")) {
            FetchAppVersionFromGooglePlayStore update = new FetchAppVersionFromGooglePlayStore();
            update.execute();
            utilities.setStringToPref("fromgooglecity", "");
        }
    }

    /**
     * Sends the given JSON as a string body together with fixed arguments "application/json",
     * "ss", "en" and "1" through WebRequest's static service.
     */
    public void postLocation(JSONObject object) {
        progressDialog = new ProgressDialog(CityFrom.this);
        progressDialog.setMessage("Loading .......");
        progressDialog.setIndeterminate(false);
        Call<FromCityResponse> call = WebRequest.m_ApiiSeatBooking.getFromToLoc("application/json", "ss", "en", "1", object.toString());
        Log.e("This is main Object", call.toString());
        call.enqueue(new Callback<FromCityResponse>() {
            @Override
            public void onResponse(Call<FromCityResponse> call, Response<FromCityResponse> response) {
                // Dismissed first, so the dialog closes for every HTTP response, successful or
                // not.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    Log.e("This is response Body", "1" + String.valueOf(response.code()));
                    Log.e("Full json res wragsonn", "HAHA" + new Gson().toJson(response));
                    Log.e("Success", "Success" + new Gson().toJson(response.body()));
                    Log.e(TAG, "response.raw().request().url();" + response.raw().request().url());
                    Log.e(TAG, "response.body().getSucess()callcall" + call.request().toString());

                    Log.e(TAG, "response.body().erormessge" + response.errorBody());
                    Log.e(TAG, response.toString());
                    Log.e(TAG, "response.body().getSucess()callcall" + call.request().toString());
                    // A body without the expected data throws here; the exception is logged and
                    // the shimmer stays visible instead of the activity crashing.
                    try {
                        searchResults = response.body().getSearchDetail();
                        mAdapter = new ContactsAdapter(CityFrom.this, searchResults, fromCity, "5");
                        articleRecyclerView.setAdapter(mAdapter);
                        mShimmerViewContainer.stopShimmerAnimation();
                        mShimmerViewContainer.setVisibility(View.GONE);




                    } catch (Exception e) {
                        Log.e("onResponse", "There is an error");
                        Log.e("Error ", String.valueOf(e.getMessage()));
                        e.printStackTrace();
                    }
                } else {
                    // Same code-to-toast mapping as in getHistory.
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(CityFrom.this, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(CityFrom.this, "Server Error-500", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(CityFrom.this, "unknown error", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<FromCityResponse> call, Throwable t) {
                Log.e("*****onFailure*****", t.toString());
                progressDialog.dismiss();
            }
        });
    }

    // Reads the latest published version from the Play Store page
    class FetchAppVersionFromGooglePlayStore extends AsyncTask<String, Void, String> {
        /**
         * Stays null if the fetch or the lookup fails, which onPostExecute treats as "no update".
         */
        String newVersion = null;

        FetchAppVersionFromGooglePlayStore() {
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Fetches the listing page with a 30-second timeout and takes the own text of the
                // first element matching the selector; if nothing matches, first() returns null
                // and ownText throws a NullPointerException, caught below.
                newVersion = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get()
                        .select("div.hAyfc:nth-child(4) > span:nth-child(2) > div:nth-child(1) > span:nth-child(1)")
                        .first()
                        .ownText();
                Log.e("latestversion", "---" + newVersion);
            } catch (IOException | NullPointerException e) {
                e.printStackTrace();
            }

            return newVersion;
        }

        @Override
        protected void onPostExecute(String string) {
            Log.e("new Version onCreatee", "string" + string);
            Log.e("new Version onCreatee", "string" + string);
            Log.e("new Version onCreatee", "newVersion" + string);
            // Refreshes currentVersion right before it is compared, since nothing else sets it.
            checkApplicationCurrentVersion();
            Log.e("new Version onCreatee", "new versionnn" + currentVersion.equalsIgnoreCase(string));
            Log.e("new Version onCreatee", "new versionnn" + currentVersion.equalsIgnoreCase(string));
            if (string == null || currentVersion.equalsIgnoreCase(string)) {
                Log.e("new Version onCreatee", "iffffffffffffffffff");

            } else {
                Log.e("new Version onCreatee", "elseeeeeeeeeeeeeeeeeeee");
                try {
                    // A BadTokenException is caught because the activity's window may already be
                    // gone when the background task finishes.
                    showUpdateDialog();

                } catch (WindowManager.BadTokenException e) {
                }
            }
        }
    }

    /**
     * Builds a non-cancelable alert with a single UPDATE NOW button, so the user cannot dismiss it
     * by tapping outside or pressing back.
     */
    public void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getString(R.string.app_name));
        builder.setMessage("Your App need sto Update !");
        builder.setCancelable(false);

        builder.setPositiveButton("UPDATE NOW", (dialog, i) -> {
            dialog.cancel();
            // The flag is stored before leaving the app so onResume repeats the version check when
            // the user comes back from the store.
            utilities.setStringToPref("fromgooglecity", "googleplay");
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        });

        builder.show();
    }

}
