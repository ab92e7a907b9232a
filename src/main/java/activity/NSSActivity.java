/*
 * Shows booking details after an in-app web payment. onCreate wires the toolbar, the detail views
 * and a JavaScript-enabled WebView whose CustomWebClient watches page loads. When a finished page
 * on the payment return host carries a TicketId, makJsonObjectONline wraps the id and postrequest
 * sends it. A successful reply fills the route, status, date, time and name views and lists
 * passengers in the RecyclerView; any other reply shows a dialog that leads back to
 * NavigationActivity. Several exits also clear the same five search preferences before returning
 * to NavigationActivity.
 */
package activity;

import adapter.CancelHistoryClickAdapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.work.stctravel.R;

import database.AdminDatabaseHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import model.HubTelModel;
import model.HubtelPassengerModel;
import model.PassengerDetail;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import response.HubtelResponse;

import rest.WebRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NSSActivity extends AppCompatActivity {


    /**
     * Static, and reassigned from the database on each makJsonObject call, so it holds the last
     * passenger list loaded by any instance.
     */
    public static List<PassengerDetail> dataArrayList = new ArrayList<PassengerDetail>();
    private WebView webView;
    ProgressDialog progressDialog;
    private CircleImageView actionBarImage;
    Utilities utilities;
    AdminDatabaseHelper databaseHelper;
    ProgressDialog loadingDialog;


    WebRequest webRequest;


    Intent launchIntent = getIntent();
    private ProgressBar progressBar;
    TextView fromToView,paymentStatusView,travelDateView,travelTimeView,kNameView,passengerDetailView;
    RecyclerView recyclerView;
    TextView pleaseWaitView;
    private ImageView imgHeader;
    private String postUrl="http://www.travelsite.example/.aspx?Source=2&destination=236&Traveldate=27/10/2017&Retrundate=28/10/2017";



    /**
     * Builds a payment request body: one item per stored passenger, plus a client reference,
     * description, callback, return and cancellation URLs and merchant fields, with some values
     * read from preferences.
     */
    public JSONObject makJsonObject() throws JSONException
    {
        Log.e("makJsonObject", "makJsonObject");

        JSONObject jsonResult = new JSONObject();
        Log.e("DEV", "jsonResult->" + jsonResult);
        JSONArray jsonArray = new JSONArray();

        dataArrayList.clear();

        // The list returned by getPaDetails replaces the field, so the items below follow the
        // current database rows.
        dataArrayList = databaseHelper.getPaDetails();

        Log.e("jsonResult->", "dataArrayListdataArrayList" + dataArrayList.size());
        String totalAmount = "0";

        // Each passenger becomes an item with quantity "1" and unitPrice "35" as strings. If a put
        // fails, the exception is logged and that item is never added, so the array can end up
        // shorter than the passenger list.
        for (int j = 0; j < dataArrayList.size(); j++) {
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("name", dataArrayList.get(j).getName());
                jsonObject.put("quantity", "1");
                jsonObject.put("unitPrice", "35");
                totalAmount = totalAmount + dataArrayList.get(j).getFar();

                Log.e("dataArrayList.size()", "dataArrayList.size()" + dataArrayList.size());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        JSONObject finalobject = new JSONObject();
        String passid= utilities.getStringFromPref("PassID");
        String PMNumb=utilities.getStringFromPref("Mobile");
        String PEmail=utilities.getStringFromPref("Email");
        String rfar = utilities.getStringFromPref("Rfar");
        String far = utilities.getStringFromPref("Far");

        if (!utilities.getStringFromPref("RNoSeats").equals("")){
            String RNoSeats= utilities.getStringFromPref("RNoSeats");
        }
        // The TicketID preference supplies the client reference and also the TicketId parameter of
        // the return and cancellation URLs, so all three refer to one booking.
        finalobject.put("clientReference",utilities.getStringFromPref("TicketID"));
        finalobject.put("description", "Ticket Booking");
        finalobject.put("callbackUrl", "http://apihost.example/api/CallBackHubtel/CallBack");
        finalobject.put("returnUrl", "http://portal.example/Responsetransaction.aspx?TicketId="+utilities.getStringFromPref("TicketID"));
        finalobject.put("merchantBusinessLogoUrl", "http://portal.example/images/logo.png");
        finalobject.put("merchantAccountNumber", "YOUR_MERCHANT_ACCOUNT_NUMBER");
        finalobject.put("cancellationUrl", "http://portal.example/Responsetransaction.aspx?TicketId="+utilities.getStringFromPref("TicketID"));
        finalobject.put("totalAmount",  "1");
        finalobject.put("items", jsonArray);


        Log.e("finalobject", "finalobject"+finalobject.toString());
        return finalobject;
    }
    /**
     * Builds the body that postrequest sends, holding only a transaction_id field. Android's
     * JSONObject drops a key whose value is null, so a null id yields an empty object.
     */
    public JSONObject makJsonObjectONline(String id) throws JSONException
    {
        Log.e( "makJsonObject", "makJsonObject");

        JSONObject jsonResult = new JSONObject();
        Log.e("DEV", "jsonResult->" + jsonResult);
        JSONArray jsonArray = new JSONArray();
        JSONObject finalobject = new JSONObject();
        finalobject.put("transaction_id", id);
        Log.e("finalobject", "finalobject"+finalobject.toString());
        return finalobject;
    }

    /**
     * Clears the five stored search fields (origin, its id, destination id, travel date and return
     * date), then opens NavigationActivity and finishes. onPageStarted does the same reset for the
     * home page.
     */
    @Override
    public void onBackPressed() {
        utilities.setStringToPref("originsingleid","");
        utilities.setStringToPref("origin","");
        utilities.setStringToPref("destisingleid","");
        utilities.setStringToPref("travelDate","");
        utilities.setStringToPref("RtravelDate","");
        startActivity(new Intent(getApplicationContext(),NavigationActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nsswebview);

        Toolbar title = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(title);
        // The up arrow is handled by the navigation listener below, which opens NavigationActivity
        // without clearing the stored search fields, unlike onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        utilities = new Utilities(this);
        webRequest = new WebRequest(this);

        webView = (WebView) findViewById(R.id.webView);
        actionBarImage = (CircleImageView) findViewById(R.id.actionBarPic);
        progressDialog = new ProgressDialog(this);
        databaseHelper = new AdminDatabaseHelper(this);
        pleaseWaitView=(TextView) findViewById(R.id.plswait);
        passengerDetailView=(TextView) findViewById(R.id.psngrdetail);
        title.setTitle("BOOKING DETAILS");
        fromToView=(TextView)findViewById(R.id.fromto);
        kNameView=(TextView)findViewById(R.id.kname) ;
        travelTimeView=(TextView) findViewById(R.id.traveltime);
        travelDateView=(TextView)findViewById(R.id.traveldate);
        paymentStatusView=(TextView)findViewById(R.id.paymentstatus);

        // The adapter is attached only after a successful reply in postrequest, so the list stays
        // empty until then.
        recyclerView = (RecyclerView) findViewById(R.id.recyclerviewarticle);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        if (Build.VERSION.SDK_INT >= 19)
        {
            webView.loadUrl(utilities.getStringFromPref("TicketID"));
        }
        else
        {
            webView.loadUrl("function myFunc(){utils.getStringFromPref(\"TicketID\")};);");        }

        webView.setHorizontalScrollBarEnabled(false);  //hide scrollbar
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // A WebViewClient keeps navigation inside this WebView and routes page events to
        // CustomWebClient, which drives the payment lookup.
        webView.setWebViewClient(new CustomWebClient());



        webView.setWebChromeClient(new WebChromeClient());


        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Replaces the chrome client set above; onJsAlert defers to the default, so page alert()
        // calls behave as with a plain WebChromeClient.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        title.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getApplicationContext(),NavigationActivity.class));
                finish();
            }
        });


    }

    /**
     * Shows a progress dialog and posts the JSON as a string with content type application/json
     * through webRequest.paymentInterface. The reply is handled asynchronously, and both the
     * response path and the failure path close the dialog.
     */
    public void postrequest(final JSONObject jsonObject) {

        loadingDialog = new ProgressDialog(NSSActivity.this);
        loadingDialog.setMessage("Loading .......");
        loadingDialog.setIndeterminate(false);
        // The user cannot dismiss the dialog; only onResponse or onFailure removes it.
        loadingDialog.setCancelable(false);
        loadingDialog.show();


        String username = "YOUR_CLIENT_ID";
        String password = "YOUR_CLIENT_SECRET";
        String basicAuthToken =
                "Basic " + Base64.encodeToString((username + ":" + password).getBytes(), Base64.NO_WRAP);

        Call<HubtelResponse> call = webRequest.paymentInterface.postPayment("application/json",jsonObject.toString());
        Log.e("///", "response.body().getSucess()callcallpossssssssssstttttt" + call.request().toString());
        Log.e("This is main Object", String.valueOf(jsonObject));
        // enqueue runs the request off the main thread, and on Android Retrofit delivers the
        // callbacks on the main thread, so the views can be updated directly here.
        call.enqueue(new Callback<HubtelResponse>() {
            @Override
            public void onResponse(Call<HubtelResponse> call, Response<HubtelResponse> response) {

                try {
                    Log.e("This is response Body", "Inside trytry");
                    Log.e("This is response Body", "Inside trytry" + response.body().getSuccess());

                    // The success flag is compared as the string "true". A null body or a null
                    // flag throws, and the catch below turns that into a "Failed To Book Ticket"
                    // toast.
                    if (response.body().getSuccess().equals("true")) {

                        // Only the first ticket detail is displayed; an empty list throws
                        // IndexOutOfBoundsException, which is handled by the same catch.
                        List<HubTelModel> hubtelModelList = response.body().getTicketDetail();
                        List<HubtelPassengerModel> hubtelPassengerList = response.body().getTicketDetail().get(0).getPassengerList();
                        fromToView.setText(hubtelModelList.get(0).getTFrom()+" - "+hubtelModelList.get(0).getToLocation());
                        paymentStatusView.setText(hubtelModelList.get(0).getTransStatus());
                        travelDateView.setText(hubtelModelList.get(0).getTravelDate());
                        travelTimeView.setText(hubtelModelList.get(0).getBusTime());
                        kNameView.setText(hubtelModelList.get(0).getKname());
                        // The passengers come from the first ticket only, so passengers of any
                        // further tickets are not listed.
                        CancelHistoryClickAdapter myAdapter = new CancelHistoryClickAdapter(NSSActivity.this, hubtelPassengerList);
                        recyclerView.setAdapter(myAdapter);

                        hubtelModelList.get(0).getTransStatus().equals("Failed");

                    } else {
                        // Any other flag value shows the server message, then a dialog that cannot
                        // be cancelled, whose OK button is the only way out.
                        Toast.makeText(NSSActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();

                        AlertDialog.Builder builder = new AlertDialog.Builder(NSSActivity.this);

                        // Set the alert dialog title
                        builder.setTitle("Ticket Not Booked ");

                        // Display a message on alert dialog
                        builder.setMessage("Please Try Again ....");

                        // Set a positive button and its click listener on alert dialog
                        builder.setCancelable(false);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(NSSActivity.this, NavigationActivity.class);
                                // NEW_TASK with CLEAR_TOP brings NavigationActivity forward and
                                // drops the activities above it, and finish() also removes this
                                // screen.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                        });



                        // Finally, make the alert dialog using builder
                        AlertDialog dialog = builder.create();

                        // Display the alert dialog on app interface
                        dialog.show();
                    }
                } catch (Exception e) {
                    Log.d("onResponse", "There is an error");
                    Log.e("Error ", String.valueOf(e.getMessage()));
                    Toast.makeText(NSSActivity.this, "Failed To Book Ticket !", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
                // Runs after either branch and after the catch, so the dialog closes even when
                // reading the reply fails.
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<HubtelResponse> call, Throwable t) {
                // A transport or conversion failure is only logged before the loading dialog is
                // closed.
                Log.d("*****onFailure*****", t.toString());
                loadingDialog.dismiss();
            }
        });

    }




    //webview client
    private class CustomWebClient extends WebViewClient {
        /**
         * Only the host is compared, ignoring case. A URL with no host, such as a relative one,
         * gives null and returns false.
         */
        private boolean isPaymentReturnUrl(String url) {
            String host = Uri.parse(url).getHost();
            return host != null && host.equalsIgnoreCase("portal.example");
        }

        /**
         * The default result lets the WebView load the URL itself rather than handing it to
         * another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            return super.shouldOverrideUrlLoading(view, url);
        }
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.e("WebView", "your current url when webpage loading.. finish" + url);
                // The waiting text is hidden and the WebView is shown after every finished page,
                // including the first one.
                pleaseWaitView.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);



            // Both the literal "TicketId=" substring and the return host must match. For example,
            // a return-host URL ending in ?TicketId=42 passes, while the same query on any other
            // host falls to the else branch.
            if (url.contains("TicketId=") && isPaymentReturnUrl(url)) {
                Uri uri = Uri.parse(url);
                String server = uri.getAuthority();
                String path = uri.getPath();
                String protocol = uri.getScheme();
                Set<String> args = uri.getQueryParameterNames();

                // The value comes back decoded; if "TicketId=" appears only outside the query,
                // this is null and the posted object is empty.
                String ticketId = uri.getQueryParameter("TicketId");

                Log.e("nsmnsm", "onPageStarted: "+uri);
                Log.e("nsmnsm", "onPageStarted:server "+server);
                Log.e("nsmnsm", "onPageStarted:path "+path);
                Log.e("nsmnsm", "onPageStarted:protocol "+protocol);
                Log.e("nsmnsm", "onPageStarted:args "+args);
                Log.e("chapter", "chapter " + ticketId);

                // The WebView is hidden before the lookup, so the booking views that postrequest
                // fills are what the user sees next.
                webView.setVisibility(View.GONE);
                try {
                    Log.e("debugJsonObject","in jdonnnnn");
                    JSONObject jsonObject = makJsonObjectONline(ticketId);
                    Log.e("debugJsonObject","debugJsonObject"+jsonObject.toString());
                    Log.e("debugJsonObject","debugJsonObject"+jsonObject.toString());
                    Log.e("debugJsonObject","debugJsonObject"+jsonObject.toString());
                    // Without a network, a toast is shown and no request is sent.
                    if (utilities.isNetworkAvailable()) {
                        postrequest(jsonObject);
                    }
                    else {
                        Toast.makeText(NSSActivity.this, "No Internet Connection!", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                }
            }
            else
            {
                Log.e("Not Contains", "onPageFinished: not contains");
            }

            progressDialog.dismiss();
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Exact string equality, so any added query or other trailing difference skips this
            // branch. On a match, the stored search fields are cleared and the activity returns to
            // NavigationActivity, as onBackPressed does.
            if(url.equals("http://portal.example/Default.aspx")){

                utilities.setStringToPref("originsingleid","");
                utilities.setStringToPref("origin","");
                utilities.setStringToPref("destisingleid","");
                utilities.setStringToPref("travelDate","");
                utilities.setStringToPref("RtravelDate","");
                Uri uri = Uri.parse(url);
                String server = uri.getAuthority();
                String path = uri.getPath();
                String protocol = uri.getScheme();
                Set<String> args = uri.getQueryParameterNames();

                String chapter=  uri.getQueryParameter("chapter");

                Log.e("nsmnsm", "onPageStarted: "+uri);
                Log.e("nsmnsm", "onPageStarted:server "+server);
                Log.e("nsmnsm", "onPageStarted:path "+path);
                Log.e("nsmnsm", "onPageStarted:protocol "+protocol);
                Log.e("nsmnsm", "onPageStarted:args "+args);

                startActivity(new Intent(getApplicationContext(),NavigationActivity.class));
                finish();
            }

            else if (url.equals("http://travelsite.example/MobileHubtelResponseponse.aspx?")) {

                Uri uri = Uri.parse(url);
                String server = uri.getAuthority();
                String path = uri.getPath();
                String protocol = uri.getScheme();
                Set<String> args = uri.getQueryParameterNames();

                String ticketId = uri.getQueryParameter("TicketId");

                Log.e("nsmnsm", "onPageStarted: "+uri);
                Log.e("nsmnsm", "onPageStarted:server "+server);
                Log.e("nsmnsm", "onPageStarted:path "+path);
                Log.e("nsmnsm", "onPageStarted:protocol "+protocol);
                Log.e("nsmnsm", "onPageStarted:args "+args);

                Log.e("chapter", "chapter " + ticketId);
                startActivity(new Intent(getApplicationContext(),NavigationActivity.class));
            }


        }
    }



}
