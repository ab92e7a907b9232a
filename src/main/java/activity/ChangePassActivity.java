/*
 * Lets a logged-in user change their password: the screen checks three text fields, then sends the
 * stored email with the old and new password through the Retrofit ApiInterface and reacts to the
 * server's reply. The Utilities instance built in onCreate supplies the LoginStatus and Email
 * preferences that back navigation and submit read, so onCreate must run before any click handler
 * or postrequest. The back button, the back arrow and a failed login check route to
 * NavigationActivity or LoginActivity depending on LoginStatus. A modal progress dialog covers the
 * screen from the start of a request until either callback dismisses it.
 */
package activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.work.stctravel.R;

import java.io.IOException;

import model.ChangePassModel;

import rest.ApiClient;
import rest.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePassActivity extends Activity {

    private static final String TAG = "ChangePassActivity";

    /**
     * Static accessor so the anonymous Retrofit callback in postrequest can log under the
     * activity's tag.
     */
    static String getLogTag() {
        return TAG;
    }

    @Override
    public void onBackPressed() {

        // The comparison ignores case, so "true" or "TRUE" also counts as logged in; any other
        // stored value takes the login-screen branch.
        if (utilities.getStringFromPref("LoginStatus").equalsIgnoreCase("True")) {
            Intent login = new Intent(ChangePassActivity.this, NavigationActivity.class);
            startActivity(login);
            finish();

        } else {

            Log.e("FalseFalse", "FalseFalse");

            // Writes "H" under LoginKey before opening the login screen; the back arrow's
            // logged-out branch writes the same value.
            utilities.setStringToPref("LoginKey","H");
            Intent login = new Intent(ChangePassActivity.this, LoginActivity.class);
            startActivity(login);
            finish();
        }

    }

    Button submitButton;
    EditText oldPassEdit, newPassEdit, confirmPassEdit;
    /**
     * Filled from the edit fields on every submit click, so they always hold the latest typed
     * text; regUserId and initialPassword come from the launching intent.
     */
    String oldPassword, newPassword, confirmPassword, userId, regUserId, initialPassword, confirmText;
    ImageView backArrow;
    RelativeLayout rootLayout;
    private SharedPreferences mSharedprefrences;
    TextView oldLabel, newLabel, confirmLabel;

    Utilities utilities;
    /**
     * Created anew by each postrequest call and dismissed in whichever Retrofit callback fires.
     */
    ProgressDialog progressDialog;
    private static int SPLASH_TIME_OUT = 5000;
    ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Devices on API 21 (Lollipop) or later get changepass, older ones changepasslower. Both
        // layouts must define every id looked up below, since each findViewById result is cast
        // without a check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setContentView(R.layout.changepass);
        } else {
            setContentView(R.layout.changepasslower);
        }

        backArrow = (ImageView) findViewById(R.id.backarrow);
        // Must exist before the click listeners and the network check below, which all read
        // preferences or connectivity through it.
        utilities = new Utilities(ChangePassActivity.this);

        scrollView = (ScrollView) findViewById(R.id.llmm);

        // Same routing as onBackPressed, plus a slide-right transition applied after finish.
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (utilities.getStringFromPref("LoginStatus").equalsIgnoreCase("True")) {
                    Intent login = new Intent(ChangePassActivity.this, NavigationActivity.class);
                    startActivity(login);
                    finish();
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);

                } else {

                    Log.e("FalseFalse", "FalseFalse");

                    utilities.setStringToPref("LoginKey","H");
                    Intent login = new Intent(ChangePassActivity.this, LoginActivity.class);
                    startActivity(login);
                    finish();
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                }
            }
        });

        // Only warns when offline. The screen still opens, and submit checks connectivity again
        // before sending.
        if (!utilities.isNetworkAvailable()) {

            Snackbar.make(scrollView, "No Internet Available !", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();

        }

        // Hides the soft keyboard. With no focused view a null token is passed, and any exception
        // is swallowed so that setup continues.
        try {
            InputMethodManager inputManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow((null == getCurrentFocus()) ? null :
                    getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }

        confirmPassEdit = (EditText) findViewById(R.id.input_confirmpass);
        oldPassEdit = (EditText) findViewById(R.id.input_oldpass);
        newPassEdit = (EditText) findViewById(R.id.input_newpass);
        submitButton = (Button) findViewById(R.id.submit);

        oldLabel = (TextView) findViewById(R.id.old);
        newLabel = (TextView) findViewById(R.id.news);
        confirmLabel = (TextView) findViewById(R.id.confirm);
        rootLayout = (RelativeLayout) findViewById(R.id.llm);

        regUserId = getIntent().getStringExtra("reguser_id");
        Log.e("userid", "user_id" + userId);
        initialPassword = getIntent().getStringExtra("pass");
        Log.e("messageBody", "messageBody");
        // Pre-fills the old-password field from the "pass" extra, so a caller that already knows
        // the current password spares the user from typing it.
        oldPassEdit.setText(initialPassword);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        toolbar.setTitle("Change Password");
        // Unlike the back arrow, the toolbar icon just finishes and does not route to another
        // screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A submit first validates the fields, then hides the keyboard, then checks the login
        // state and connectivity, and only then sends the request.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oldPassword = oldPassEdit.getText().toString();
                confirmPassword = confirmPassEdit.getText().toString();
                newPassword = newPassEdit.getText().toString();
                Log.e("normal name", "reguser_id" + confirmText);
                // Fields are checked in order old, new, confirm, and only the first empty one is
                // reported; then the confirmation must match the new password.
                if (oldPassEdit.getText().toString().equals("")) {
                    Snackbar.make(rootLayout, "Fill Old Password !", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                } else if (newPassEdit.getText().toString().equals("")) {
                    Snackbar.make(rootLayout, "Fill New Password !", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                } else if (confirmPassEdit.getText().toString().equals("")) {
                    Snackbar.make(rootLayout, "Fill Confirm Password !", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                } else if (!confirmPassEdit.getText().toString().equals(newPassEdit.getText().toString())) {
                    Snackbar.make(rootLayout, "Confirm Password Not Match !", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                } else {

                    try {
                        InputMethodManager inputManager = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);

                        inputManager.hideSoftInputFromWindow((null == getCurrentFocus()) ? null :
                                getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {

                    }
                    // The login check comes before the network check, so a logged-out user goes to
                    // LoginActivity even when offline.
                    if (utilities.getStringFromPref("LoginStatus").equalsIgnoreCase("True")) {

                        if (utilities.isNetworkAvailable()) {

                            // Arguments go as email, new, old to match postrequest's parameter
                            // order; the email is taken from preferences, not from the screen.
                            postrequest(utilities.getStringFromPref("Email"),
                                    newPassEdit.getText().toString(),
                                    oldPassEdit.getText().toString());

                        } else {

                            Snackbar.make(rootLayout, "No Internet Available !", Snackbar.LENGTH_LONG)
                                    .setAction("Action", null).show();
                        }
                    } else {
                        Toast.makeText(ChangePassActivity.this, "NOT LOGIN", Toast.LENGTH_SHORT).show();
                        Intent login = new Intent(ChangePassActivity.this, LoginActivity.class);
                        startActivity(login);
                        finish();
                    }
                }
            }

        });

    }

    /**
     * Shows a blocking progress dialog, then sends the change request asynchronously. Note that
     * the parameters arrive as (email, new, old).
     */
    public void postrequest(String Email, String newPassEdit, String oldPassEdit) {
        progressDialog = new ProgressDialog(ChangePassActivity.this);
        progressDialog.setTitle("Change Password");
        progressDialog.setMessage(" .......");
        progressDialog.setIndeterminate(false);
        // Not cancelable, so the user can't dismiss it; only onResponse or onFailure closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        // Reorders the values to (email, old, new) for the API call; swapping them here would send
        // the new password as the old one.
        Call<ChangePassModel> call = apiService.setforgotpass(Email, oldPassEdit, newPassEdit);

        // enqueue returns at once. Retrofit on Android delivers the callbacks on the main thread,
        // so they may show Toasts and start activities directly.
        call.enqueue(new Callback<ChangePassModel>() {
            @Override
            public void onResponse(Call<ChangePassModel> call, Response<ChangePassModel> response) {
                // True only for 2xx status codes; every other code falls through to the status
                // switch below.
                if (response.isSuccessful()) {

                    Log.e("///", "response.body().getSucess()callcall" + call.request().toString());
                    Log.e("This is response Body", String.valueOf(response.code()));
                    Log.e("///", "response.body().getSucess()callcall" + call.request().toString());


                    Log.e("This is response Body", String.valueOf(response.body().getSuccess()));
                    Log.e("This is response Body", "Inside if" + response.body().getMessage());

                    Log.e(getLogTag(), response.toString());
                    Log.e(getLogTag(), "response.body().getSucess()" + response.body().getMessage());
                    Log.e("Full json res wragsonn", "HAHA" + new Gson().toJson(response));
                    Log.e("Success", "Success" + new Gson().toJson(response.body()));
                    Log.e(getLogTag(), "response.raw().request().url();" + response.raw().request().url());
                    Log.e(getLogTag(), "response.body().getSucess()callcall" + call.request().toString());

                    Log.e(getLogTag(), "response.body().erormessge" + response.errorBody());
                    Log.e(getLogTag(), response.toString());
                    Log.e(getLogTag(), "response.body().getSucess()callcall" + call.request().toString());

                    // Guards the body handling, so a null body or message ends in the catch below
                    // and the dialog is still dismissed afterwards.
                    try {

                        // This is an exact, case-sensitive match on the server's text. Any other
                        // message, even a differently worded success, goes to the else branch and
                        // stays on this screen.
                        if (response.body().getMessage().equals("Password has changed successfully")) {

                            // On success the user goes to LoginActivity, which makes them sign in
                            // again with the new password, and this screen is closed.
                            Intent reg = new Intent(ChangePassActivity.this, LoginActivity.class);
                            startActivity(reg);
                            Toast.makeText(ChangePassActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                            finish();
                        }
                        else{

                                Gson gson = new Gson();
                                TypeAdapter<ChangePassModel> adapter = gson.getAdapter(ChangePassModel.class);
                                try {
                                    Log.d("LoginActivity ", adapter.toString());
                                    // Retrofit gives no errorBody for a successful response, so on
                                    // this path pojo is simply response.body() and the adapter
                                    // parse is not used.
                                    ChangePassModel pojo = response.errorBody() != null ? adapter.fromJson(response.errorBody().string()) : response.body();
                                    if (response.errorBody() != null) {


                                        Log.e("Data In Model",String.valueOf(pojo.getMessage()));
                                    }

                                    // Shows whatever message the server returned, for example a
                                    // wrong-old-password reason, and keeps the form open for
                                    // another try.
                                    Toast.makeText(ChangePassActivity.this,pojo.getMessage(), Toast.LENGTH_LONG).show();

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                        }

                    } catch (Exception e) {
                        Log.e("onResponse", "There is an error");
                        Log.e("Error ", String.valueOf(e.getMessage()));
                        e.printStackTrace();
                    }

                } else {
                    // Only 500 and 404 get their own text. Any other non-2xx code, such as 401,
                    // shows "unknown error", and the server's own message is not read.
                    int statusCode = response.code();
                    // handle request errors yourself
                    switch (statusCode) {
                        case 500:
                            Toast.makeText(ChangePassActivity.this, "Server Error-500", Toast.LENGTH_SHORT).show();
                            break;
                        case 404:
                            Toast.makeText(ChangePassActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(ChangePassActivity.this, "unknown error", Toast.LENGTH_SHORT).show();
                    }
                }
                // Placed after both branches, so every onResponse outcome, including a caught
                // exception, closes the dialog.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<ChangePassModel> call, Throwable t) {
                Log.e("bshsds", t.toString());

                // Network or conversion failures are only logged. After the dialog closes the user
                // sees no message and may submit again.
                progressDialog.dismiss();
            }
        });

    }
}
