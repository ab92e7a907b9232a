/*
 * Shows a searchable list of cities, reading it from the local database through
 * AdminDatabaseHelper and calling the server only when that table is empty. postLocation fills the
 * list from the server response and writes each city into the database, so later openings take the
 * cached path in onCreate. The "from" intent extra is handed to ContactsAdapter along with the
 * list, and the toolbar search box filters through that adapter once it exists. The shimmer
 * placeholder runs from onResume until a list is shown, and both back and up navigation return to
 * NavigationActivity and finish this screen.
 */
package activity;

import adapter.ContactsAdapter;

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

import response.SourceDestiResponse;

import rest.ApiClient;
import rest.ApiInterface;
import rest.WebRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CityList extends AppCompatActivity {
    private static final String TAG = CityList.class.getSimpleName();
    private static final String URL = "https://api.androidhive.info/json/contacts.json";
    private RecyclerView recyclerView;
    private ContactsAdapter mAdapter;
    private SearchView searchView;
    private SearchView mSearchView;
    private List<SourceDestiModel> contactList;
    ProgressDialog progressDialog;
    WebRequest webRequest;
    SeekBar seekBar;
    /**
     * Both come from intent extras in onCreate; fromCity is passed to every adapter built here,
     * while toCity is only logged.
     */
    String fromCity,toCity;
    RecyclerView articleList;
    private ShimmerFrameLayout mShimmerViewContainer;
    AdminDatabaseHelper dbHelper;
    /**
     * Holds the most recent list received from the server; it is replaced on every successful
     * response in getHistory or postLocation.
     */
    List<SourceDestiModel> cities;
    /**
     * Rows read from the database; its size decides in onCreate whether a network fetch is needed
     * at all.
     */
    private List<SourceDestiModel> City_LIST;

    /**
     * Opens NavigationActivity as a new screen and finishes this one, so back never returns to
     * whatever screen launched the city list.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), NavigationActivity.class));
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.citylist);
        dbHelper = new AdminDatabaseHelper(CityList.this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("City");
        toolbar.setTitleTextColor(Color.WHITE);
        articleList = (RecyclerView)findViewById(R.id.recyclerviewarticle);
        seekBar =  findViewById(R.id.customSeekBar);
        // The rows are laid out in a vertical LinearLayoutManager, and the RecyclerView's own size
        // does not change with its content, so fixed size is declared.
        articleList.setHasFixedSize(true);
        mShimmerViewContainer = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        webRequest = new WebRequest(CityList.this);

        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(this);
        mLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        articleList.setLayoutManager(mLayoutManager1);
        //For back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar arrow repeats the onBackPressed behaviour, so both exits land on
        // NavigationActivity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(getApplicationContext(), NavigationActivity.class));
                finish();

            }
        });
        // getCurrentFocus() can return null this early in onCreate; the exception that follows is
        // caught and ignored so the screen still opens.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                    Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }catch (Exception e){

        }
        Intent intnt = getIntent();
        fromCity = intnt.getStringExtra("from");
        toCity = intnt.getStringExtra("to");
        Log.e("from","from"+fromCity);
        Log.e("to","to"+toCity);

        // The empty list is replaced at once by the database result, which is what the size check
        // below tests.
        City_LIST = new ArrayList<>();
        City_LIST = dbHelper.getProducts();
        Log.e("City_LIST", "City_LIST in CityList" + City_LIST.size());

        // Fetch from the server only when no cities are cached locally
        if (City_LIST.size() == 0) {
            // The request is asynchronous, so the shimmer keeps animating until postLocation's
            // callback installs the adapter.
            postLocation();
        }else{
            // Cached path: the placeholder is hidden at once because the data is already local.
            mShimmerViewContainer.stopShimmerAnimation();
            mShimmerViewContainer.setVisibility(View.GONE);
            // Empties the list returned by the first query and then queries again, so the adapter
            // receives a freshly read list instance.
            City_LIST.clear();
            City_LIST = dbHelper.getProducts();
            // Same adapter arguments as the network paths, so the row appearance does not depend
            // on where the data came from.
            mAdapter = new ContactsAdapter(CityList.this, City_LIST,fromCity,"5");
            articleList.setAdapter(mAdapter);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Lets the expanded search box take the full toolbar width instead of its default cap.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // mAdapter is null until data has loaded, so queries typed before then are
                // dropped; submitting also hides the keyboard, and returning false keeps
                // SearchView's default handling.
                if (mAdapter != null) mAdapter.getFilter().filter(query);//filtering happens
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Re-filters on every keystroke, so clearing the box restores the full list
                // through the same filter.
                if (mAdapter != null) mAdapter.getFilter().filter(query);//filtering happens
                return false;
            }
        });
        return true;
    }

    /**
     * Fetches cities through ApiClient as a SourceDestiResponse, shows its getSearchDetail list
     * and stores each city in the database; HTTP errors map to a short toast and network failures
     * are only logged.
     */
    public void getHistory() {


        progressDialog = new ProgressDialog(CityList.this);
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
                    Log.e("Full json res wragsonn", "HAHA"+ (new Gson().toJson(response)));
                    Log.e("Success", "Success"+ new Gson().toJson(response.body()));
                    Log.e(TAG, "response.raw().request().url();" + response.raw().request().url());
                    Log.e(TAG, "response.body().getSucess()callcall" + call.request().toString());
                    Log.e(TAG, "response.body().erormessge" + response.errorBody());
                    Log.e(TAG, response.toString());
                    Log.e(TAG, "response.body().getSucess()callcall" + call.request().toString());

                    // The adapter is built on this same list object, and the loop below stores it
                    // row by row.
                    cities = response.body().getSearchDetail();
                    mAdapter = new ContactsAdapter(CityList.this, cities,fromCity,"5");
                    articleList.setAdapter(mAdapter);
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    for (int i = 0; i < cities.size(); i++ ){
                        String name = cities.get(i).getName();
                        String id = cities.get(i).getID();
                        Log.e(TAG, name + "//" + id);
                        // Names are trimmed before storage, so " Delhi " is cached as "Delhi"
                        // while the adapter still holds the untrimmed value.
                        dbHelper.add_City(id,name.trim());
                    }
                    Log.e(TAG,"TAG//"+dbHelper.getProducts());

                } else {
                    // error case
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(CityList.this, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(CityList.this, "Server Error-500", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(CityList.this, "unknown error", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
                // Runs after both the success and error branches, so the dialog is dismissed for
                // any HTTP response.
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
    public void onPause()
    {
        // Stops the animation before the activity leaves the foreground; onResume restarts it,
        // which has no visible effect once the container is GONE.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }
    @Override
    public void onResume(){
        super.onResume();
        mShimmerViewContainer.startShimmerAnimation();

    }

    /**
     * postLocation()
     * Fetches the city list from the server and caches it in the local database.
     */
    public void postLocation() {
        // Dismissed at the start of either callback.
        progressDialog = new ProgressDialog(CityList.this);
        progressDialog.setMessage("Loading .......");
        progressDialog.setIndeterminate(false);
        Call<List<SourceDestiModel>> loc =
                WebRequest.m_ApiiInterface.getLocc("application/json", "ss", "en", "1");
        Log.e("This is main Object", loc.toString());

        // Retrofit on Android delivers these callbacks on the main thread, which is why they can
        // touch the RecyclerView and shimmer directly.
        loc.enqueue(new Callback<List<SourceDestiModel>>() {
                        @Override
                        public void onFailure(Call<List<SourceDestiModel>> call, Throwable t) {
                            Log.e("*****onFailure*****", t.toString());
                            progressDialog.dismiss();
                        }
                        @Override
                        public void onResponse(Call<List<SourceDestiModel>> call, Response<List<SourceDestiModel>> response)
            {
                // Dismissed before the body is examined, so neither an error toast nor an
                // exception below leaves the dialog up.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    Log.e("This is response Body", "1"+String.valueOf(response.code()));
                    Log.e("Full json res wragsonn", "HAHA"+ (new Gson().toJson(response)));
                    Log.e("Success", "Success"+ new Gson().toJson(response.body()));
                    Log.e(TAG, "response.raw().request().url();" + response.raw().request().url());
                    Log.e(TAG, "response.body().getSucess()callcall" + call.request().toString());
                    Log.e(TAG, "response.body().erormessge" + response.errorBody());
                    Log.e(TAG, response.toString());
                    Log.e(TAG, "response.body().getSucess()callcall" + call.request().toString());
                    // A null body or city name throws here and is logged instead of crashing; an
                    // exception inside the loop stops caching, so cities after the failing one are
                    // not written.
                    try {
                        List<SourceDestiModel> movies = response.body();
                        cities = movies;
                        mAdapter = new ContactsAdapter(CityList.this, cities,fromCity,"5");
                         articleList.setAdapter(mAdapter);
                        mShimmerViewContainer.stopShimmerAnimation();
                        mShimmerViewContainer.setVisibility(View.GONE);
                        // With an empty response nothing is cached, so the next onCreate sees an
                        // empty table and fetches again.
                        if (cities.size() > 0) {
                            for (int i = 0; i < cities.size(); i++ ){
                                String name = cities.get(i).getName();
                                String id = cities.get(i).getID();
                                Log.e(TAG, name + "//" + id);
                                // Each city is written one row at a time using its server ID and
                                // trimmed name, matching what getHistory stores.
                                dbHelper.add_City(id,name.trim());
                            }
                        }

                    } catch (Exception exception) {
                        Log.e("onResponse", "There is an error");
                        Log.e("Error ", String.valueOf(exception.getMessage()));
                        exception.printStackTrace();
                    }
                }else {
                    // error case
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(CityList.this, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(CityList.this, "Server Error-500", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(CityList.this, "unknown error", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }
        });

    }
}
