/*
 * Collects a new user's name, email, password and mobile number, checks them on the device, and
 * posts them to the registration endpoint through Retrofit. onCreate picks a layout by API level
 * and wires the back arrow, the sign-up button, the due-date field and the two due-date
 * checkboxes. It also pre-fills the due date from the launching intent. A sign-up tap runs the
 * empty-field and email checks in a fixed order and only then calls postrequest, which shows a
 * blocking progress dialog that both Retrofit callbacks dismiss. A saved registration returns the
 * user to LoginActivity; other server replies show a toast, and a network failure is only logged.
 */
package activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.work.stctravel.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import model.RegistrationModel;

import rest.ApiClient;
import rest.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;

public class RegistrationActivity extends AppCompatActivity implements View.OnClickListener {
    private static int SPLASH_TIME_OUT = 5000;
    ImageView backArrow;
    /**
     * Back does not pop the task stack. It starts LoginActivity explicitly with a slide-right
     * animation and finishes this screen, so the typed form is lost and coming back means a fresh
     * launch.
     */
    @Override
    public void onBackPressed() {


        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        // overridePendingTransition has to come right after startActivity for the slide animation
        // to apply to this switch rather than to the default one.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);

        finish();
    }

    /**
     * Read from the intent extra keyed "resgistration"; the sender must use exactly this spelling
     * or the value is null.
     */
    String registrationFlag;
    CheckBox dueDateYesBox,dueDateNoBox;
    EditText nameInput,emailInput,phoneInput,passwordInput,dueDateField,ageInput;
    private int mDay;
    private int mHour;
    private int mMinute;

    TextView dueDateChangeLabel, emailText, passwordText,mobileText,nameText,ageText;

    private int mMonth;
    String emailValue,passwordValue;
    /**
     * Due date handed in under the "duedate" extra; when it is present and non-empty, onCreate
     * ticks the Yes box and shows the field already filled.
     */
    String dueDate;
    private int mYear;
    Utilities utilities;
    private ScrollView coordinatorLayout;
    Calendar calendar;
    ProgressDialog progressDialog;

    String firstDate;
    Button signUpButton;
    private static final String TAG = LoginActivity.class.getSimpleName();

    private SharedPreferences mSharedprefrences;

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.due_date:

                break;
            case R.id.due_date_change:

                break;

        }
    }

    private int RC_SIGN_IN = 100;

    private SimpleDateFormat dateFormatter;
    private DatePickerDialog fromDatePickerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // API 21 and above inflate R.layout.registration, older devices registrationlower. Both
        // layouts must declare every id looked up below, or findViewById returns null and the
        // later calls throw.
        if (Build.VERSION.SDK_INT >= 21) {
            setContentView(R.layout.registration);
        } else {
            setContentView(R.layout.registrationlower);

        }


        // getCurrentFocus() can be null this early, so the keyboard hide is wrapped and the
        // resulting NullPointerException is ignored.
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }
        // Utilities supplies the network and email checks that the sign-up listener relies on.
        utilities = new Utilities(RegistrationActivity.this);
        coordinatorLayout = (ScrollView) findViewById(R.id.coordinatorLayout);
        calendar = Calendar.getInstance();


        dueDateYesBox = (CheckBox) findViewById(R.id.checkBox1);
        dueDateNoBox = (CheckBox) findViewById(R.id.checkBox2);
        dueDateField = (EditText) findViewById(R.id.due_date);
        nameInput = (EditText) findViewById(R.id.input_name);
        emailInput = (EditText) findViewById(R.id.input_email);
        passwordInput = (EditText) findViewById(R.id.input_password);
        phoneInput = (EditText) findViewById(R.id.input_phonenumber);
        ageInput = (EditText) findViewById(R.id.input_age);
        signUpButton = (Button) findViewById(R.id.btn_signup);
        dueDateField = (EditText) findViewById(R.id.due_date);
        dueDateChangeLabel = (TextView) findViewById(R.id.due_date_change);
        // getStringExtra returns null when the extra is absent, which is why dueDate is
        // null-checked before its empty check further down.
        registrationFlag=getIntent().getStringExtra("resgistration");
        dueDate=getIntent().getStringExtra("duedate");
        firstDate = getIntent().getStringExtra("first_date");
        Log.e("first_date","Registration"+firstDate+firstDate);
        backArrow = (ImageView) findViewById(R.id.backarrow);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(RegistrationActivity.this, LoginActivity.class);
                Log.e("first_date","Registration clickkkkkk");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);

                finish();


            }
        });

        // Only warns on entry. The sign-up tap checks the network again, so the form stays usable
        // if connectivity returns later.
        if (!utilities.isNetworkAvailable()) {
            Snackbar.make(coordinatorLayout, "No Internet Available !", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();

        }


        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These label views are looked up on every tap. emailValue and passwordValue take
                // the labels' text, while the request itself reads the EditText inputs inside
                // postrequest.
                emailText = (TextView) findViewById(R.id.em);
                passwordText = (TextView) findViewById(R.id.pas);
                ageText = (TextView) findViewById(R.id.age);
                nameText = (TextView) findViewById(R.id.nm);
                mobileText = (TextView) findViewById(R.id.mob);


                if (utilities.isNetworkAvailable()) {
                    emailValue = emailText.getText().toString();
                    passwordValue = passwordText.getText().toString();

                    // Fields are checked in the order name, email, password, mobile, and only the
                    // first empty one is reported. With all four blank, just "Fill Name !"
                    // appears. Age and due date are not required here.
                    if(nameInput.getText().toString().equals("")){
                        Snackbar.make(coordinatorLayout, "Fill Name !", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();
                    }
                    else if(emailInput.getText().toString().equals("")){
                        Snackbar.make(coordinatorLayout, "Fill  Email !", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();
                    }
                    else if(passwordInput.getText().toString().equals("")){
                        Snackbar.make(coordinatorLayout, "Fill  Password !", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();
                    }
                    else if(phoneInput.getText().toString().equals("")){
                        Snackbar.make(coordinatorLayout, "Fill  Mobile Number !", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();
                    }


                    else if (utilities.isValidEmail(emailInput.getText().toString())) {
                        try {
                            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                            // Connectivity is checked a second time here, just before sending, so
                            // a drop after the first check still ends in a snackbar instead of a
                            // request.
                            if (utilities.isNetworkAvailable()) {
                                postrequest();
                            } else {
                                Snackbar.make(coordinatorLayout, "No Internet Available !", Snackbar.LENGTH_LONG)
                                        .setAction("Action", null).show();
                                return;
                            }
                        } catch (Exception e) {

                        }

                    } else {
                        Snackbar.make(coordinatorLayout, "Email Id Not Valid !", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();
                        return;
                    }
                } else {
                    Snackbar.make(coordinatorLayout, "No Internet Available !", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                    return;
                }
            }
        });


        // The null check must come first, because calling equals on a missing extra would throw.
        if(dueDate!=null) {
            if (!dueDate.equals("")) {
                dueDateYesBox.setChecked(true);
                dueDateNoBox.setChecked(false);
                dueDateField.setVisibility(View.VISIBLE);
                dueDateChangeLabel.setVisibility(View.VISIBLE);
                dueDateField.setText(dueDate);
            }
        }

        // Returning true consumes every touch, so the field never takes focus or raises the
        // keyboard. The picker opens only on ACTION_UP, so one tap gives one dialog rather than
        // one per down or move event.
        dueDateField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    // The picker always opens at today's date, not at a date already in the field.
                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR); // current year
                    mMonth = c.get(Calendar.MONTH); // current month
                    mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                    // date picker dialog
                    DatePickerDialog datePickerDialog = new DatePickerDialog(RegistrationActivity.this,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {
                                    // DatePicker months are zero-based, hence the +1. There is no
                                    // zero padding, so monthOfYear 2 with dayOfMonth 5 gives
                                    // "-3-5" after the year.
                                    dueDateField.setText(year + "-" + ((monthOfYear + 1 )) + "-" + dayOfMonth);
                                }
                            }, mYear, mMonth, mDay);
                    datePickerDialog.show();

                }

                return true;
            }
        });


        // The two boxes act as a pair. Checking one unchecks the other, which fires that box's
        // listener with isChecked false, and its isChecked guard makes it do nothing. Unchecking a
        // box directly leaves the field's visibility as it was.
        dueDateYesBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (dueDateYesBox.isChecked()) {
                    dueDateNoBox.setChecked(false);
                    dueDateField.setVisibility(View.VISIBLE);
                    dueDateChangeLabel.setVisibility(View.VISIBLE);

                }
            }
        });
        dueDateNoBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (dueDateNoBox.isChecked()) {
                    dueDateYesBox.setChecked(false);
                    // GONE takes the field out of the layout. Any date already typed stays in it
                    // and reappears when Yes is ticked again.
                    dueDateField.setVisibility(View.GONE);
                    dueDateChangeLabel.setVisibility(View.GONE);
                }
            }
        });



    }

    /**
     * Builds the registration call from the current EditText contents and sends it asynchronously.
     * On Android, Retrofit delivers both callbacks on the main thread, so the dialog and toasts
     * are touched directly inside them.
     */
    public void postrequest() {
        progressDialog = new ProgressDialog(RegistrationActivity.this);
        progressDialog.setTitle("Registering");
        progressDialog.setMessage(" .......");
        progressDialog.setIndeterminate(false);
        // Not cancelable, so the user cannot tap sign-up again while a request is still in flight.
        // Only a callback's dismiss releases the screen.
        progressDialog.setCancelable(false);
        progressDialog.show();


        final ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        // Role id is always sent as "0". The argument order (role, name, phone, email, password)
        // must match the parameter order of ApiInterface.setRegistration.
        String roleID="0";
        Call<RegistrationModel> callback = apiInterface.setRegistration(roleID,nameInput.getText().toString(),phoneInput.getText().toString(),
                emailInput.getText().toString(),
                passwordInput.getText().toString());

        callback.enqueue(new Callback<RegistrationModel>() {
            @Override
            public void onResponse(Call<RegistrationModel> call, retrofit2.Response<RegistrationModel> response) {
                // isSuccessful covers every 2xx code. The finer split between 200 and other 2xx
                // codes happens inside the try below.
                if (response.isSuccessful()) {

                    Log.e("///", "response.body().getSucess()callcall" + call.request().toString());

                    Log.e("This is response Body", String.valueOf(response.code()));

                    Log.e("///", "response.body().getSucess()callcall" + call.request().toString());


                    Log.e("This is response Body", String.valueOf(response.body().getSuccess()));

                    Log.e("This is response Body", "Inside if" + response.body().getMessage());



                    Log.e(TAG, response.toString());
                    Log.e(TAG, "response.body().getSucess()" + response.body().getMessage());


                    Log.e("Full json res wragsonn", "HAHA" + new Gson().toJson(response));
                    Log.e("Success" ,"Success"+new Gson().toJson(response.body()));
                    Log.e(TAG, "response.raw().request().url();" + response.raw().request().url());
                    Log.e(TAG, "response.body().getSucess()callcall" + call.request().toString());
                    Log.e(TAG, "response.body().erormessge"+response.errorBody());
                    Log.e(TAG, response.toString());
                    Log.e(TAG, "response.body().getSucess()callcall" + call.request().toString());



                    try {
                        // Only a 200 reaches the message check. Another 2xx code, such as 201,
                        // falls to the parsing branch below, where errorBody is null and the model
                        // comes from response.body().
                        if (String.valueOf(response.code()).equals("200")) {

                               // Going back to login depends on an exact match with the server's
                               // message text, including its double space. Any other message is
                               // shown verbatim in a toast, and the user stays on the form.
                               if (response.body().getMessage().equals("Information Saved  Successfully.")){

                                   Intent intent = new Intent(RegistrationActivity.this, LoginActivity.class);

                                   startActivity(intent);

                                   finish();
                               }else {
                                   Toast.makeText(RegistrationActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                               }




                        } else {


                            TypeAdapter adapter = new Gson().getAdapter(RegistrationModel.class);

                            RegistrationModel modelt = null;
                            try {
                                Log.d("LoginActivity ", adapter.toString());
                                // For a 2xx reply errorBody is normally null, so modelt takes the
                                // parsed body. When an error body is present, it is parsed with
                                // Gson's adapter for RegistrationModel.
                                modelt = response.errorBody() != null ? (RegistrationModel) adapter.fromJson(response.errorBody().string()) : response.body();
                                if (response.errorBody() != null)
                                    Log.e("Data In Model", String.valueOf(modelt.getMessage()));

                                Toast.makeText(RegistrationActivity.this, modelt.getMessage(), Toast.LENGTH_LONG).show();

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                         Log.e("onResponse", "There is an error");
                        Log.e("Error ", String.valueOf(e.getMessage()));
                        e.printStackTrace();
                    }


                }
                else {
                    // Non-2xx codes map to three toasts. For example, 404 shows "not found", 500
                    // shows "Server Error-500", and 400 or 401 fall through to "unknown error".
                    int statusCode  = response.code();


                    // handle request errors depending on status code

                    switch (statusCode) {
                        case 404:
                            Toast.makeText(RegistrationActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(RegistrationActivity.this, "Server Error-500", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(RegistrationActivity.this, "unknown error", Toast.LENGTH_SHORT).show();
                    }



                }

                // The single dismiss point for every HTTP response, successful or not. Transport
                // failures go to onFailure and are dismissed there.
                progressDialog.dismiss();
            }

            // Runs on connection errors or when the body cannot be converted. The dialog closes,
            // but the user gets no message.
            @Override
            public void onFailure(Call<RegistrationModel> call, Throwable t) {
                Log.e(TAG, t.toString());

                progressDialog.dismiss();
            }
        });
    }

}
