/*
 * Lists the cities fetched from the source/destination endpoint in a vertical RecyclerView and
 * lets the user filter them from the action-bar search. onCreate sets up the list and toolbar,
 * reads the "from" and "to" extras, and reads saved cities through AdminDatabaseHelper. It then
 * calls getCity, which shows the server's cities and stores each one in the database. Search
 * filtering works only once getCity has built sourceAdapter, and getCityy swaps a category adapter
 * into the same list.
 */
package activity;

import adapter.CatAdapter;
import adapter.SDAdapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;

import com.google.gson.Gson;
import com.work.stctravel.R;

import database.AdminDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import model.CatModel;
import model.SourceDestiModel;

import response.CatResponse;
import response.SourceDestiResponse;

import rest.ApiClient;
import rest.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;

public class SearchSourceActivity extends AppCompatActivity {

    private List<SourceDestiModel> City_LIST;
    AdminDatabaseHelper databaseHelper;

    private static final String TAG = "SearchSourceActivity";
    RecyclerView recyclerView;
    CatAdapter catAdapter;
    SDAdapter sourceAdapter;
    ProgressDialog progressDialog;
    SearchView searchView;
    String fromCity,toCity;


    ImageView clearButton;

    /**
     * Fetches cities, builds SDAdapter with fromCity and the constant "5", and writes every
     * returned city to the database. The dialog is not cancelable, so the screen is blocked until
     * a callback dismisses it.
     */
    public void getCity() {
        progressDialog = new ProgressDialog(SearchSourceActivity.this);
        progressDialog.setTitle("Fetching Cities");
        progressDialog.setMessage("Loading .......");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();


        final ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        Call<SourceDestiResponse> callback = apiInterface.getSourceDesti();

        callback.enqueue(new Callback<SourceDestiResponse>() {
            @Override
            public void onResponse(Call<SourceDestiResponse> call, retrofit2.Response<SourceDestiResponse> response) {
                Log.e(TAG, response.toString());
                // A null body, from a non-2xx reply or an empty response, is handed to onFailure
                // with the code in the message. A 404, for example, logs "java.lang.Exception:
                // HTTP 404". The dialog is then dismissed there, and nothing below dereferences
                // the missing body.
                if (response.body() == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                Log.e(TAG, "response.body().getSucess()" + response.body().getSuccess());
                Log.e(TAG, "response.body().getData()" + response.body().getSuccess());


                Log.e("Full json res wragsonn", "HAHA" + new Gson().toJson(response));
                Log.e("Success" ,"Success"+new Gson().toJson(response.body()));
                Log.e(TAG, "response.raw().request().url();" + response.raw().request().url());
                Log.e(TAG, "response.body().getSucess()callcall" + call.request().toString());
                Log.e(TAG, "response.body().erormessge"+response.errorBody());
                Log.e(TAG, response.toString());
                Log.e(TAG, "response.body().getSucess()callcall" + call.request().toString());
                List<SourceDestiModel> myData = response.body().getSearchDetail();

               // An empty list keeps whatever adapter was there before. On the first load
               // sourceAdapter then stays null, and search does nothing.
               if(myData.size()>0) {
                   sourceAdapter = new SDAdapter(SearchSourceActivity.this, myData,fromCity,"5");
                   recyclerView.setAdapter(sourceAdapter);
               }
                // This runs on the main thread inside the callback, with one add_City per city.
                // The dialog is dismissed only after every write has finished, so a long list
                // keeps it up longer.
                for(int x=0;x<myData.size();x++) {
                    String cityName = myData.get(x).getName();
                String cityId = myData.get(x).getID();
                Log.e(TAG, cityName + "//" + cityId);

                databaseHelper.add_City(cityId ,cityName);

            }

                progressDialog.dismiss();

            }

            // Covers network and parsing errors, plus the null-body case forwarded from
            // onResponse. It only logs and closes the dialog; the list keeps its previous
            // contents.
            @Override
            public void onFailure(Call<SourceDestiResponse> call, Throwable t) {
                Log.e(TAG, t.toString());

                progressDialog.dismiss();
            }
        });
    }

    /**
     * Follows the same blocking-dialog pattern as getCity, but installs CatAdapter on the shared
     * RecyclerView, replacing any city adapter. The search listener still filters through
     * sourceAdapter.
     */
    public void getCityy() {
        progressDialog = new ProgressDialog(SearchSourceActivity.this);
        progressDialog.setTitle("Fetching Cities");
        progressDialog.setMessage("Loading .......");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();


        final ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        Call<CatResponse> callback = apiInterface.getCat();

        callback.enqueue(new Callback<CatResponse>() {
            @Override
            public void onResponse(Call<CatResponse> call, retrofit2.Response<CatResponse> response) {
                Log.e(TAG, response.toString());
                List<CatModel> myData = response.body().getData();

                catAdapter = new CatAdapter(SearchSourceActivity.this, myData);
                recyclerView.setAdapter(catAdapter);
                progressDialog.dismiss();

            }

            @Override
            public void onFailure(Call<CatResponse> call, Throwable t) {
                Log.e(TAG, t.toString());

                progressDialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchsource);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerviewarticle);
        // Declares that the list's own bounds do not change when items change, so adapter updates
        // skip a full layout pass of the parent.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Country");
        toolbar.setTitleTextColor(Color.WHITE);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's up arrow opens NavigationActivity explicitly and finishes this screen,
        // instead of returning to whichever screen opened it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), NavigationActivity.class));
                finish();
            }
        });
        // There is no focused view yet during onCreate, so getCurrentFocus() returns null and the
        // exception is ignored.
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ignored) {

        }
        // fromCity is later passed into SDAdapter by getCity. Both values are null when the
        // launcher did not supply them.
        fromCity=getIntent().getStringExtra("from");
        toCity=getIntent().getStringExtra("to");
        Log.e("from","from"+fromCity);
        Log.e("to","to"+toCity);

        City_LIST = new ArrayList<>();
        databaseHelper = new AdminDatabaseHelper(SearchSourceActivity.this);
        // Replaces the empty list created just above with the database contents. getProducts must
        // not return null, or the size log throws.
        City_LIST = databaseHelper.getProducts();
        Log.e("City_LIST","City_LIST"+City_LIST.size());

            // Runs on every creation, including after a rotation, so each time the cities are
            // fetched again and written to the database again.
            getCity();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);

        // get the search item
        MenuItem searchItem = menu.findItem(R.id.menuSearch);

        // get the search view

        searchView = (SearchView) searchItem.getActionView();

        EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
        clearButton = (ImageView)searchView.findViewById(R.id.search_close_btn);

        // search listener
        searchView.setQueryHint(" Search here...");
        // Submit returns false, so SearchView performs its default submit handling. Filtering
        // happens on every keystroke through onQueryTextChange instead.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The null guard covers the time before getCity has built an adapter, and the case
                // where it returned no cities.
                if (sourceAdapter != null) sourceAdapter.getFilter().filter(newText);

                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The search item is consumed without any action. All other items, including ones the menu
        // adds later, go to the superclass.
        if (id == R.id.action_search) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
