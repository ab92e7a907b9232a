/*
 * Shows the destination cities reachable from the origin whose ID is stored in preferences under
 * "originsingleid". onCreate builds a one-key JSON body with makJsonObjectR and passes it to
 * postLocation, which posts it and shows the getSearchDetail list of the reply through
 * CityToAdapter. Unlike the origin list, this screen fetches on every creation and postLocation
 * writes nothing to the database; the cached rows are read only to log their count. It also shows
 * the update dialog when the "versionvalue" preference is not "true", and both back and up
 * navigation return to NavigationActivity.
 */
package activity;

import adapter.CityToAdapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.SeekBar;
import android.widget.Toast;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.work.stctravel.R;

import database.AdminDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import model.SourceDestiModel;

import org.json.JSONException;
import org.json.JSONObject;

import response.FromCityResponse;
import response.SourceDestiResponse;

import rest.ApiClient;
import rest.ApiInterface;
import rest.WebRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CityTo extends AppCompatActivity {
    private static final String TAG = CityTo.class.getSimpleName();
    private static final String URL = "https://api.androidhive.info/json/contacts.json";
    private RecyclerView recyclerView;
    private CityToAdapter mAdapter;
    private SearchView searchView;
    private SearchView mSearchView;
    private List<SourceDestiModel> contactList;
    ProgressDialog progressDialog;
    WebRequest webRequest;
    /**
     * Read from the "from" and "to" intent extras; fromCity is passed to each CityToAdapter and
     * toCity is only logged.
     */
    String fromCity, toCity;
    RecyclerView articleList;
    SeekBar seekBar;
    private ShimmerFrameLayout mShimmerViewContainer;
    AdminDatabaseHelper dbHelper;
    /**
     * Latest list received from the server, replaced by each successful response.
     */
    List<SourceDestiModel> cities;
    private List<SourceDestiModel> City_LIST;
    /**
     * Gives access to stored preferences (the origin ID and the version flag) and the update
     * dialog; it is created in onCreate before either is read.
     */
    Utilities utilities;

    @Override
    public void onBackPressed() {
        // Starts NavigationActivity and finishes this screen instead of returning to the previous
        // one.
        startActivity(new Intent(getApplicationContext(), NavigationActivity.class));
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cityfromto);
        dbHelper = new AdminDatabaseHelper(CityTo.this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("City");
        toolbar.setTitleTextColor(Color.WHITE);

        articleList = (RecyclerView) findViewById(R.id.recyclerviewarticle);
        seekBar = findViewById(R.id.customSeekBar);
        // Vertical list whose RecyclerView size does not depend on the number of rows.
        articleList.setHasFixedSize(true);
        mShimmerViewContainer = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        webRequest = new WebRequest(CityTo.this);
        utilities = new Utilities(CityTo.this);

        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(this);
        mLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        articleList.setLayoutManager(mLayoutManager1);
        //For back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar arrow behaves exactly like the back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(getApplicationContext(), NavigationActivity.class));
                finish();

            }
        });
        // getCurrentFocus() may be null during onCreate; the exception is swallowed so that setup
        // continues.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                    Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }
        Intent intnt = getIntent();
        fromCity = intnt.getStringExtra("from");
        toCity = intnt.getStringExtra("to");
        Log.e("from", "from" + fromCity);
        Log.e("to", "to" + toCity);

        // City_LIST is only used for the size logged below; destinations always come from the
        // network.
        City_LIST = new ArrayList<>();
        City_LIST = dbHelper.getProducts();
        Log.e("City_LIST", "City_LIST in CityTo" + City_LIST.size());
        // Any stored value other than exactly "true" shows the update dialog, and this check runs
        // before the destination request is built.
        if(!utilities.getStringFromPref("versionvalue").equals("true")){
            utilities.showUpdateDialog();
        }
        // Any exception while building the body or starting the request is swallowed, which leaves
        // the shimmer running with no list.
        try {
            JSONObject jsonObjectR = makJsonObjectR();
            Log.e("maddyJsonObject", "maddyJsonObject" + jsonObjectR.toString());
            postLocation(jsonObjectR);
        } catch (Exception e) {
        }
    }

    /**
     * Builds a request body with a single key, the chosen origin. For a stored originsingleid of "12"
     * it yields {"ID":"12"}.
     */
    public JSONObject makJsonObjectR() throws JSONException {

        final JSONObject obj1 = new JSONObject();
        // The ID is read from preferences on each call, so a newly chosen origin is used the next
        // time this screen is created.
        obj1.put("ID", utilities.getStringFromPref("originsingleid"));
        Log.e("finalobject", "finalobject" + obj1.toString());

        return obj1;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // mAdapter stays null until the destinations arrive, so earlier searches do
                // nothing; submit also hides the keyboard and returns false to keep SearchView's
                // default handling.
                if (mAdapter != null) mAdapter.getFilter().filter(query);//filtering happens
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Each change re-runs the adapter's filter, so an empty query brings back the full
                // list.
                if (mAdapter != null) mAdapter.getFilter().filter(query);//filtering happens
                return false;
            }
        });
        return true;
    }

    /**
     * Fetches the general city list through ApiClient, shows it with CityToAdapter and writes
     * every city into the same database table the origin screen reads, trimming names before
     * storage.
     */
    public void getHistory() {
        progressDialog = new ProgressDialog(CityTo.this);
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
                    Log.e("Full json res wragsonn", "HAHA" + (new Gson().toJson(response)));
                    Log.e("Success", "Success" + new Gson().toJson(response.body()));
                    Log.e(TAG, "response.raw().request().url();" + response.raw().request().url());
                    Log.e(TAG, "response.body().getSucess()callcall" + call.request().toString());
                    Log.e(TAG, "response.body().erormessge" + response.errorBody());
                    Log.e(TAG, response.toString());
                    Log.e(TAG, "response.body().getSucess()callcall" + call.request().toString());

                    // Both the adapter and the caching loop below read this same list instance.
                    cities = response.body().getSearchDetail();
                    mAdapter = new CityToAdapter(CityTo.this, cities, fromCity, "5");
                    articleList.setAdapter(mAdapter);
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    for (int i = 0; i < cities.size(); i++) {
                        String name = cities.get(i).getName();
                        String id = cities.get(i).getID();
                        Log.e(TAG, name + "//" + id);
                        // For example, a name of " Pune " is stored as "Pune", keyed by the
                        // server-supplied ID.
                        dbHelper.add_City(id, name.trim());
                    }
                    Log.e(TAG, "TAG//" + dbHelper.getProducts());

                } else {
                    // error case
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(CityTo.this, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(CityTo.this, "Server Error-500", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(CityTo.this, "unknown error", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
                // Reached after both branches, so any HTTP reply closes the dialog; network
                // failures close it in onFailure.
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
    public void onPause() {
        // Stopped before pausing and restarted in onResume; once the container is GONE the restart
        // is not visible.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mShimmerViewContainer.startShimmerAnimation();

    }

    /**
     * postLocation()
     * Fetches the destination cities for the given request object.
     */
    public void postLocation(JSONObject jsonObject) {
        // The dialog is dismissed at the start of either callback.
        progressDialog = new ProgressDialog(CityTo.this);
        progressDialog.setMessage("Loading .......");
        progressDialog.setIndeterminate(false);

        Call<FromCityResponse> loc =
                WebRequest.m_ApiiSeatBooking.getFromToLoc("application/json", "ss", "en", "1", jsonObject.toString());
        Log.e("This is main Object", loc.toString());

        loc.enqueue(new Callback<FromCityResponse>() {
            // Transport failures are only logged; the shimmer keeps animating because no adapter
            // is installed.
            @Override
            public void onFailure(Call<FromCityResponse> call, Throwable t) {
                Log.e("*****onFailure*****", t.toString());
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(Call<FromCityResponse> call, Response<FromCityResponse> response) {
                // Dismissed first, so neither the error toast nor a parse exception leaves the
                // dialog showing.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    Log.e("This is response Body", "1" + String.valueOf(response.code()));
                    Log.e("Full json res wragsonn", "HAHA" + (new Gson().toJson(response)));
                    Log.e("Success", "Success" + new Gson().toJson(response.body()));
                    Log.e(TAG, "response.raw().request().url();" + response.raw().request().url());
                    Log.e(TAG, "response.body().getSucess()callcall" + call.request().toString());
                    Log.e(TAG, "response.body().erormessge" + response.errorBody());
                    Log.e(TAG, response.toString());
                    Log.e(TAG, "response.body().getSucess()callcall" + call.request().toString());
                    // A null body makes getSearchDetail throw before the adapter line, so the
                    // exception is logged and the shimmer stays visible.
                    try {
                        List<SourceDestiModel> movies = response.body().getSearchDetail();
                        cities = movies;
                        // Uses "8" where getHistory passes "5", and nothing from this reply is
                        // written to the database.
                        mAdapter = new CityToAdapter(CityTo.this, cities, fromCity, "8");
                        articleList.setAdapter(mAdapter);
                        mShimmerViewContainer.stopShimmerAnimation();
                        mShimmerViewContainer.setVisibility(View.GONE);

                    } catch (Exception exception) {
                        Log.e("onResponse", "There is an error");
                        Log.e("Error ", String.valueOf(exception.getMessage()));
                        exception.printStackTrace();
                    }
                } else {
                    // error case
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(CityTo.this, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(CityTo.this, "Server Error-500", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(CityTo.this, "unknown error", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }
        });

    }
}
