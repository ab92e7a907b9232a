/*
 * Login screen: the button checks both fields and the network, then posts the credentials with the
 * "fb" pref. The reply is handled on the main thread, where a success writes the session prefs
 * before the next screen starts and this one finishes. Back and the sign-up link also leave by
 * finishing, so the login screen never stays under another screen.
 */
package activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.work.stctravel.R;

import model.LOginMOdel;
import rest.ApiClient;
import rest.ApiInterface;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Logs in with e-mail (or mobile) and password. A login stores the session prefs; LoginKey "NSS"
 * (a booking waiting for it) then goes on to BookingInfoApp, anything else home.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    EditText emailInput, passwordInput;
    Button loginButton;
    TextView signUpLink;
    ScrollView coordinatorLayout;
    Utilities utilities;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        utilities = new Utilities(this);
        coordinatorLayout = (ScrollView) findViewById(R.id.coordinatorLayout);
        emailInput = (EditText) findViewById(R.id.input_email);
        passwordInput = (EditText) findViewById(R.id.input_password);
        loginButton = (Button) findViewById(R.id.btn_login);
        signUpLink = (TextView) findViewById(R.id.link_signup);
        loginButton.setOnClickListener(this);
        signUpLink.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back always opens home and finishes, rather than returning to whatever was below.
        startActivity(new Intent(this, NavigationActivity.class));
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.link_signup:
                startActivity(new Intent(LoginActivity.this, RegistrationActivity.class));
                // Slide animation for the switch to the registration form; it must follow
                // startActivity to apply to that switch.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                finish();
                break;
            case R.id.btn_login:
                // The checks run in order and stop at the first that fails: an empty email, then
                // an empty password, then no network. A request is sent only when all three pass;
                // spaces count as input, since the text is not trimmed.
                if (emailInput.getText().toString().equals("")) {
                    Snackbar.make(coordinatorLayout, "Fill Email !", Snackbar.LENGTH_LONG).show();
                } else if (passwordInput.getText().toString().equals("")) {
                    Snackbar.make(coordinatorLayout, "Fill Password !", Snackbar.LENGTH_LONG).show();
                } else if (!utilities.isNetworkAvailable()) {
                    Toast.makeText(LoginActivity.this, "No Internet Connection!", Toast.LENGTH_LONG).show();
                } else {
                    login();
                }
                break;
        }
    }

    public void login() {
        // A non-cancelable progress dialog blocks the screen until onResponse or onFailure
        // dismisses it, so a second tap cannot send the request twice.
        progressDialog = new ProgressDialog(LoginActivity.this);
        progressDialog.setMessage("Logging in .......");
        progressDialog.setCancelable(false);
        progressDialog.show();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The stored "fb" pref goes as the third argument; if it was never set, getStringFromPref
        // gives "".
        Call<LOginMOdel> callback = apiInterface.getLOgin(emailInput.getText().toString(),
                passwordInput.getText().toString(), utilities.getStringFromPref("fb"));
        callback.enqueue(new Callback<LOginMOdel>() {
            @Override
            public void onResponse(Call<LOginMOdel> call, retrofit2.Response<LOginMOdel> response) {
                progressDialog.dismiss();
                LOginMOdel login = response.body();
                // An HTTP error or an empty body gets the generic message; a reply whose success
                // is not "true" in any letter case shows the server's own message and keeps the
                // user here.
                if (!response.isSuccessful() || login == null) {
                    Toast.makeText(LoginActivity.this, "Login failed, try again", Toast.LENGTH_LONG).show();
                } else if (!"true".equalsIgnoreCase(login.getSuccess())) {
                    Toast.makeText(LoginActivity.this, login.getMessage(), Toast.LENGTH_LONG).show();
                } else {
                    utilities.setStringToPref("LoginStatus", "True");
                    utilities.setStringToPref("PassID", login.getPassengerID());
                    utilities.setStringToPref("Email", login.getEmail());
                    utilities.setStringToPref("Mobile", login.getMobile());
                    utilities.setStringToPref("TokenNo", login.getTokenNo());
                    // An unset LoginKey reads as "", so only the exact value "NSS" sends the user
                    // to the passenger form.
                    boolean booking = utilities.getStringFromPref("LoginKey").equals("NSS");
                    startActivity(new Intent(LoginActivity.this, booking ? BookingInfoApp.class : NavigationActivity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<LOginMOdel> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(LoginActivity.this, "Login failed, try again", Toast.LENGTH_LONG).show();
            }
        });
    }
}
