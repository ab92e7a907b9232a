/*
 * Lets the user pick a currency from a server-supplied list and records the choice in shared
 * preferences. onCreate wires the views and, when the network is available, calls getProducts,
 * whose Retrofit callback stores the returned list in dataArrayList, hands it to DBVerticalAdapter
 * and hides the shimmer placeholder. Tapping a row saves the currency name, id, code, a
 * whole-number rate and a "True" status, then opens NavigationActivity and finishes. Both back
 * paths read the "fromC" preference: when it is "Splash" the user must confirm leaving, otherwise
 * the screen returns to NavigationActivity. The Save text moves on only once a rate has been
 * stored.
 */
package activity;

import adapter.ContactAdapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.work.stctravel.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import model.CurrencyModel;
import model.SourceDestiModel;

import rest.WebRequest;

import retrofit2.Call;

public class SelectCurrency extends AppCompatActivity {
    private RecyclerView recyclerView;
    private SearchView mSearchView;
    private RecyclerView recyclerviewarticlecurrnecy;
    RecyclerView recyclerViewArticle;
    private SearchView searchView;
    private static final String URL = "https://api.androidhive.info/json/contacts.json";
    private ContactAdapter mAdapter;
    private List<SourceDestiModel> contactList;
    private List<SourceDestiModel> City_LIST;
    /**
     * Holds the list from the last successful response; the adapter is given this same list
     * object, so the row click listener's lookups on it by position match the adapter's rows.
     */
    private List<CurrencyModel> dataArrayList;
    RelativeLayout rootLayout;
    SeekBar seekBar;
    TextView saveText;
    /**
     * Preference helper created in onCreate; every preference read and write in this screen goes
     * through it, so it must exist before any listener or callback runs.
     */
    Utilities utilities;
    LinearLayout backLayout;
    ProgressDialog progressDialog;
    /**
     * Built in onCreate before getProducts is called, because getProducts reads its
     * m_ApiiInterface to build the request.
     */
    WebRequest webRequest;
    /**
     * Loading placeholder that animates between onResume and onPause and is hidden once the list
     * arrives.
     */
    private ShimmerFrameLayout mShimmerViewContainer;

    /**
     * Requests the currency list asynchronously: enqueue returns at once and Retrofit later calls
     * onResponse or onFailure on the main thread, so the view updates inside them need no thread
     * switch.
     */
    public void getProducts() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading .......");
        progressDialog.setIndeterminate(false);
        Call<List<CurrencyModel>> call = webRequest.m_ApiiInterface.getCurrency("application/json", "ss", "en", "1");

        Log.e("This is main Object", call.toString());
        call.enqueue(new retrofit2.Callback<List<CurrencyModel>>() {
            @Override
            public void onResponse(Call<List<CurrencyModel>> call, retrofit2.Response<List<CurrencyModel>> response) {
                progressDialog.dismiss();

                // isSuccessful is true only for HTTP codes 200 to 299; every other code falls
                // through to the switch below.
                if (response.isSuccessful()) {
                    Log.e("This is response Body", "1" + String.valueOf(response.code()));

                    Log.e("Full json res wragsonn", "HAHA" + new Gson().toJson(response));
                    Log.e("Success", "Success" + new Gson().toJson(response.body()));
                    Log.e(TAG, "response.raw().request().url();" + response.raw().request().url());

                    Log.e(TAG, "response.body().getSucess()callcall" + call.request().toString());
                    Log.e(TAG, "response.body().erormessge" + response.errorBody());
                    Log.e(TAG, response.toString());

                    Log.e(TAG, "response.body().getSucess()callcall" + call.request().toString());
                    try {

                        ArrayList<SourceDestiModel> beanArrayList = new ArrayList<>();
                        // A null body makes the size() call below throw; the catch logs it, and
                        // the steps that hide the placeholder are skipped, so the shimmer stays
                        // visible.
                        dataArrayList = response.body();

                        Log.e(TAG, "onResponse: dataArrayList" + dataArrayList.size());
                        Log.e(TAG, "onResponse: dataArrayList" + dataArrayList.size());
                        Log.e(TAG, "onResponse: dataArrayList" + dataArrayList.size());

                        // The adapter stores this list itself rather than a copy, so dataArrayList
                        // and the adapter's operators are the same object.
                        DBVerticalAdapter adapter = new DBVerticalAdapter(SelectCurrency.this, dataArrayList);
                        recyclerviewarticlecurrnecy.setAdapter(adapter);

                        // Done last so that an exception while building the adapter leaves the
                        // placeholder showing instead of an empty list.
                        mShimmerViewContainer.stopShimmerAnimation();
                        mShimmerViewContainer.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Log.e("onResponse", "There is an error");
                        Log.e("Error ", String.valueOf(e.getMessage()));
                        e.printStackTrace();
                    }

                } else {
                    // Only 404 and 500 get their own messages; any other unsuccessful code, for
                    // example 401 or 503, shows "unknown error".
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(SelectCurrency.this, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(SelectCurrency.this, "Server Error-500", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(SelectCurrency.this, "unknown error", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<List<CurrencyModel>> call, Throwable t) {
                // Reached on network errors or when the body cannot be converted; only the dialog
                // is dismissed, so the shimmer keeps animating and no list appears.
                Log.e("*****onFailure*****", t.toString());
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Static, so it is set when the class loads and can be used in getProducts even though it is
     * declared after that method.
     */
    private static final String TAG = SelectCurrency.class.getSimpleName();

    @Override
    public void onBackPressed() {
        // SplashScreen writes "fromC" as "Splash" when no currency has been chosen yet; in that
        // case leaving asks for confirmation instead of opening NavigationActivity.
        if (utilities.getStringFromPref("fromC").equals("Splash")) {
            // setCancelable(false) below means the back key and outside touches do not dismiss the
            // dialog; only OK or NO closes it.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SelectCurrency.this);
            // set title
            alertDialogBuilder.setTitle("You Sure");
            // set dialog message
            alertDialogBuilder
                    .setMessage("You Want To Exit!! ....")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // OK finishes this screen without starting another one.
                            SelectCurrency.this.finish();
                        }
                    })

                    .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();

            // show it
            alertDialog.show();
        }
        else {

            // Otherwise back opens NavigationActivity and finishes this screen so it is not left
            // on the back stack.
            startActivity(new Intent(SelectCurrency.this, NavigationActivity.class));
            finish();

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.selectcurrency);
        // Created first because the click listeners and the network check below all read
        // preferences through it.
        utilities = new Utilities(SelectCurrency.this);
        recyclerViewArticle = (RecyclerView) findViewById(R.id.recyclerviewarticle);
        recyclerviewarticlecurrnecy = (RecyclerView) findViewById(R.id.recyclerviewarticlecurrnecy);
        seekBar = (SeekBar) findViewById(R.id.customSeekBar);
        // setHasFixedSize tells RecyclerView that adapter content changes do not change its own
        // size, so it can skip a full relayout of itself when items change.
        recyclerViewArticle.setHasFixedSize(true);
        recyclerviewarticlecurrnecy.setHasFixedSize(true);
        mShimmerViewContainer = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        backLayout = (LinearLayout) findViewById(R.id.lll);
        webRequest = new WebRequest(this);
        // Starts empty so the field is non-null before any response arrives.
        dataArrayList = new ArrayList<>();


        // Each RecyclerView gets its own LinearLayoutManager, because one manager instance cannot
        // be attached to two RecyclerViews.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(SelectCurrency.this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewArticle.setLayoutManager(mLayoutManager);

        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(SelectCurrency.this);
        mLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewarticlecurrnecy.setLayoutManager(mLayoutManager2);

        rootLayout = (RelativeLayout) findViewById(R.id.actmain);
        /**
         * To hide keyboard while activity is started.
         */
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus() can return null this early in onCreate; the resulting exception is
        // swallowed so startup continues.
        try {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }
        saveText = (TextView) findViewById(R.id.save);
        // The on-screen back control repeats the onBackPressed decision on "fromC".
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (utilities.getStringFromPref("fromC").equals("Splash")) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SelectCurrency.this);
                    // set title
                    alertDialogBuilder.setTitle("You Sure");
                    // set dialog message
                    alertDialogBuilder
                            .setMessage("You Want To Exit!! ....")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    SelectCurrency.this.finish();
                                }
                            })

                            .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    // create alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();

                    // show it
                    alertDialog.show();
                }
                else {

                    Intent intent = new Intent(SelectCurrency.this, NavigationActivity.class);
                    startActivity(intent);
                    finish();

                }

            }
        });
        saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Proceeds only when "currencyRate" is non-empty. Unlike a row tap, this does not
                // finish this screen.
                if (utilities.getStringFromPref("currencyRate").equals("")) {
                    Snackbar.make(rootLayout, "Select Currency !", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                } else {
                    Intent intent = new Intent(SelectCurrency.this, NavigationActivity.class);

                    startActivity(intent);
                }

            }
        });
        // When the device is offline no request is made; the toast is the only feedback and the
        // shimmer keeps running because nothing hides it.
        try {
            if (utilities.isNetworkAvailable()) {

                getProducts();

            } else

            {
                Toast.makeText(SelectCurrency.this, "No Internet Connection!", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {

        }

    }

    /**
     * Paired with onResume, so the placeholder animation runs only while the screen is in the
     * foreground.
     */
    @Override
    public void onPause() {
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs after a successful load, when the container is already GONE, so the restart
        // has no visible effect.
        mShimmerViewContainer.startShimmerAnimation();
    }

    /**
     * Inner, non-static class, so the row click handler can use the activity's utilities,
     * dataArrayList, startActivity and finish directly.
     */
    public class DBVerticalAdapter extends RecyclerView.Adapter<DBVerticalAdapter.MyViewHolder> {
        private List<CurrencyModel> category = new ArrayList<>();

        private List<CurrencyModel> operators = new ArrayList<>();
        private List<byte[]> imageList = new ArrayList<>();
        private Activity context;

        /**
         * Keeps the caller's list reference; the rows always reflect that same list object.
         */
        public DBVerticalAdapter(Activity context, List<CurrencyModel> operators) {
            this.context = context;
            this.operators = operators;
        }

        /**
         * Looks up the row's views once per inflated layout so binding can reuse them without
         * calling findViewById again.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView ratings, bustype, timeseconds;
            public TextView time;
            public TextView rupees;
            public TextView urltitleTV;
            public CardView cardview;
            public TextView rupeesactual, seats;
            public TextView logo;
            public MyViewHolder(View view) {
                super(view);
                ratings = (TextView) view.findViewById(R.id.ratings);
                bustype = (TextView) view.findViewById(R.id.bustype);
                timeseconds = (TextView) view.findViewById(R.id.timesecond);
                time = (TextView) view.findViewById(R.id.time);
                rupees = (TextView) view.findViewById(R.id.rupees);
                rupeesactual = (TextView) view.findViewById(R.id.rupeesactual);
                seats = (TextView) view.findViewById(R.id.seats);
                urltitleTV= (TextView) view.findViewById(R.id.name);
                cardview= (CardView) view.findViewById(R.id.cardview);

                logo= (TextView) view.findViewById(R.id.logo);

            }
        }

        @Override
        public DBVerticalAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; passing parent
            // still applies the layout params from the row XML.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.datasumm, parent, false);
            DBVerticalAdapter.MyViewHolder holder = new DBVerticalAdapter.MyViewHolder(itemView);
            return holder;
        }
        @Override
        public void onBindViewHolder(DBVerticalAdapter.MyViewHolder holder, final int position) {
            String backgroundColor;

            // Alternates row colours by index: even positions such as 0 and 2 get #fafafa, odd
            // ones such as 1 and 3 get #ffffff; positions are never negative, so one branch always
            // applies.
            if (position%2==0) {

                backgroundColor = "#fafafa";
                holder.cardview.setBackgroundColor(Color.parseColor(backgroundColor));

            } else if (position%2==1){
                backgroundColor = "#ffffff";
                holder.cardview.setBackgroundColor(Color.parseColor(backgroundColor));
            }
            String newValue = (operators.get(position).getRate());
            // Row title is the name, a hyphen and the raw rate string; for example, a name "Euro"
            // with rate "88.5" shows "Euro-88.5".
            holder.urltitleTV.setText(operators.get(position).getCName()+"-"+newValue);
            holder.logo.setText(operators.get(position).getCode());
            // These two row views are hidden for every currency row.
            holder.timeseconds.setVisibility(View.GONE);
            holder.time.setVisibility(View.GONE);
            holder.cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pattern "#" keeps no fraction digits and rounds with DecimalFormat's default
                    // HALF_EVEN mode, so "88.5" is stored as "88" and "89.5" as "90"; a rate that
                    // Double.parseDouble cannot read throws NumberFormatException here.
                    DecimalFormat df = new DecimalFormat("#");
                    String formatedValue = df.format(Double.parseDouble(dataArrayList.get(position).getRate()));

                    // These keys drive the rest of the flow: a non-empty "currencyRate" lets the
                    // Save text proceed, and a "currencyStatus" of "True" makes SplashScreen skip
                    // this screen on the next launch.
                    utilities.setStringToPref("currencyName",operators.get(position).getCName());
                    utilities.setStringToPref("CurrencyId",operators.get(position).getCurrencyID());
                    utilities.setStringToPref("currencyCode",operators.get(position).getCode());
                    utilities.setStringToPref("currencyRate",formatedValue);
                    utilities.setStringToPref("currencyStatus","True");
                    Log.e(TAG, "onClick: dataArrayList.get(position).newValue()"+formatedValue);
                    Log.e(TAG, "onClick: dataArrayList.get(position).newValue()"+formatedValue);
                    Intent intent;
                    if (utilities.getStringFromPref("fromC").equals("Splash")) {
                        intent = new Intent(context, NavigationActivity.class);

                    }
                    else {
                        intent = new Intent(context, NavigationActivity.class);
                    }
                    // This screen is finished after the start, so back from NavigationActivity
                    // does not return here.
                    startActivity(intent);
                    finish();
                }
            });

        }
        @Override
        public int getItemCount() {
            // The row count equals the size of the response list, so an empty list shows no rows;
            // the count is logged on every call.
            Log.e("dataList", ".length" + operators.size());
            return operators.size();
        }
    }

}
