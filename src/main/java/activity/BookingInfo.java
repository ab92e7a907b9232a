/*
 * Collects the name, age and sex of each seat holder for an outbound trip and an optional return
 * trip, stores one database row per seat, and then moves on to the itinerary review. onCreate()
 * reads the flight and trip values from preferences and parses the saved url's query for seat
 * lists and counts. It copies those values back to preferences, splits the seat lists through
 * token() and seating(), and reveals one form block per seat. The submit handler checks and stores
 * the outbound seats. It then passes control to SeatsBuilt() for the return seats, or straight to
 * check(), which gates on the contact fields and opens the next screen. These steps share their
 * state through instance fields rather than parameters.
 */
package activity;

import android.content.Intent;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.work.stctravel.R;

import database.AdminDatabaseHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import model.PassengerDetail;

/**
 * Activity holding the booking form. Widgets and strings come in numbered slots from one to six,
 * and slots line up by position: nameField, ageField, radioSexGroup, passengerLayout1,
 * passengerLabel1 and seatNumber1 all describe the first outbound seat, and slot N works the same
 * way up to six. The return leg has its own copy of every slot, with an R or return prefix. A
 * change to one slot, such as a new field or message, has to be repeated for the other slots and
 * for the return copy.
 */
public class BookingInfo extends AppCompatActivity {


    /**
     * Sex choice groups, one per slot; the R-prefixed groups belong to the return leg. The
     * RadioButton fields are not bound in onCreate(). The submit handler (outbound) and
     * SeatsBuilt() (return) set them on each call from the group's checked id, and the insert
     * calls store the button's label text, trimmed, as the sex value. A stored value therefore
     * follows whatever text the layout gives each button.
     */
    private RadioGroup radioSexGroup, RradioSexGroup;
    private RadioButton radioSexButton, RradioSexButton;
    private RadioGroup radioSexGroupTwo, RradioSexGroupTwo;
    private RadioButton radioSexButtontwo, RradioSexButtontwo;
    private RadioGroup radioSexGroupThree, RradioSexGroupThree;
    private RadioButton radioSexButtonthree, RradioSexButtonthree;
    private RadioGroup radioSexGroupfour, RradioSexGroupfour;
    private RadioButton radioSexButtonfour, RradioSexButtonfour;
    private RadioGroup radioSexGroupfive, RradioSexGroupfive;
    private RadioButton radioSexButtonfive, RradioSexButtonfive;
    private RadioGroup radioSexGroupsix, RradioSexGroupsix;
    private RadioButton radioSexButtonsix, RradioSexButtonsix;


    /**
     * Outbound name inputs for slots one to six. A field counts as blank only when its text equals
     * the empty string, so a name made of spaces passes every check here. nameField also supplies
     * the kinname preference written by check().
     */
    EditText nameField;
    EditText nameTwoField;
    EditText nameThreeField;
    EditText nameFourField;
    EditText nameFiveField;
    EditText nameSixField;

    /**
     * Return-leg name inputs. Only SeatsBuilt() reads them, and it runs only when the url carried
     * a non-null, non-empty RNoSeats count.
     */
    EditText returnNameField;
    EditText returnNameTwoField;
    EditText returnNameThreeField;
    EditText returnNameFourField;
    EditText returnNameFiveField;
    EditText returnNameSixField;

    /**
     * Outbound ages, passed on as the raw typed text. Nothing in this class parses them or checks
     * their range, so add_PDetails() receives whatever string the field holds, such as "abc" or
     * "0".
     */
    EditText ageField;
    EditText ageTwoField;
    EditText ageThreeField;
    EditText ageFourField;
    EditText ageFiveField;
    EditText ageSixField;

    /**
     * Return-leg age inputs. SeatsBuilt() handles them the same way, checking each one for
     * blankness only.
     */
    EditText returnAgeField;
    EditText returnAgeTwoField;
    EditText returnAgeThreeField;
    EditText returnAgeFourField;
    EditText returnAgeFiveField;
    EditText returnAgeSixField;

    /**
     * Contact inputs. check() tests mobile before email, while Cinfo() tests email first. check()
     * writes the mobile text under two preference keys, kmobile and kinmobile.
     */
    EditText mobileField, emailField;
    Button submitButton;
    /**
     * homeLayout acts as a button back to NavigationActivity. onCreate() reveals passengerLayout2
     * to passengerLayout6 according to the outbound seat count. passengerLayout1 is never toggled
     * in this class, so its visibility comes from the layout file. snackbarLayout is the anchor
     * view for every validation Snackbar shown here.
     */
    LinearLayout homeLayout, passengerLayout1, passengerLayout2, passengerLayout3, passengerLayout4, passengerLayout5,
            passengerLayout6, snackbarLayout;
    /**
     * Return-leg form blocks. RseatVisibility() reveals the first N of them, where N is the
     * RNoSeats count.
     */
    LinearLayout returnLayout1, returnLayout2, returnLayout3, returnLayout4, returnLayout5, returnLayout6;
    /**
     * Per-slot headings that read "Passenger N" followed by the seat. token() writes them first.
     * For counts above one, onCreate() then rewrites slots up to the count, with a space before
     * the colon that token() leaves out.
     */
    TextView passengerLabel1, passengerLabel2, passengerLabel3, passengerLabel4, passengerLabel5, passengerLabel6;
    /**
     * Return headings, written by seating() and again by RseatVisibility() with the same seat
     * values. returnTripLabel heads the whole return section and is shown together with the first
     * return block.
     */
    TextView returnLabel1, returnLabel2, returnLabel3, returnLabel4, returnLabel5, returnLabel6, returnTripLabel;

    /**
     * Preference helper created in onCreate(). Every shared value this screen reads or writes goes
     * through its getStringFromPref() and setStringToPref().
     */
    Utilities utilities;
    /**
     * flightId, tripId and duration come from the preferences FID, TID and Dur, and url is the
     * saved address whose query supplies the rest. seat is the comma-separated outbound seat list
     * (Seat), seatCount is the count as text (No), and id comes from Id. seatNumber1 to
     * seatNumber6 hold the split seats; token() fills them only up to seatCount and leaves the
     * others null.
     */
    String flightId, tripId, duration, url, seat, seatNumber1, seatNumber2, seatNumber3, seatCount;
    /**
     * Return-leg values from the same query. returnSeats (RSeats) is the comma-separated list,
     * returnNoSeats (RNoSeats) is the count as text, and returnSeatNumber1 to returnSeatNumber6
     * are the split seats set by seating(). For a one-way query, returnNoSeats is null, and the
     * null-or-empty tests before RseatVisibility() and SeatsBuilt() depend on that.
     */
    String returnSeats, returnNoSeats, returnSeatNumber1, returnSeatNumber2, returnSeatNumber3, returnSeatNumber4;
    /**
     * returnTripId (RId) and returnDate (Returndate) fill the places in return rows that id and
     * travelDate fill in outbound rows. travelDate comes from Traveldate.
     */
    String returnSeatNumber5, returnSeatNumber6, id, travelDate, returnDate, returnTripId;
    String seatNumber4, seatNumber5, seatNumber6;
    ArrayList<String> pendingNames = new ArrayList<String>();
    ArrayList<String> pendingAges = new ArrayList<String>();


    /**
     * Shows a Snackbar for the first blank contact field, email before mobile, and otherwise does
     * nothing. Unlike check(), it saves no preference and opens no screen. The duration argument 0
     * is Snackbar.LENGTH_LONG, the same value used by every Snackbar call in this class.
     */
    public void Cinfo() {
        if (emailField.getText().toString().equals("")) {
            Snackbar.make(snackbarLayout, "Passenger Email Can't be Blank", 0).show();
        } else if (mobileField.getText().toString().equals("")) {
            Snackbar.make(snackbarLayout, "Passenger Number Can't be Blank", 0).show();
        }

    }

    /**
     * Reveals the return section for a count given as text. For "3" it shows returnTripLabel and
     * returnLayout1 to returnLayout3, and sets their headings from returnSeatNumber1 to
     * returnSeatNumber3. seating() must therefore have filled those fields first; string
     * concatenation prints a null seat field as the word null. Blocks above the count keep their
     * layout visibility.
     */
    public void RseatVisibility(String returnNoSeats) {
        // Each branch repeats the one before it and adds one slot. The counts are compared as
        // exact strings, so values such as "01" or " 2" match no branch.
        if (returnNoSeats.equals("1")) {
            returnLabel1.setText("Passenger 1          Seat No :" + returnSeatNumber1);
            returnLayout1.setVisibility(View.VISIBLE);
            returnTripLabel.setVisibility(View.VISIBLE);
            Log.e("RNoSeats", "RNoSeats in 111111111" + returnNoSeats);

        } else if (returnNoSeats.equals("2")) {
            Log.e("NO", "No" + seatCount);
            returnTripLabel.setVisibility(View.VISIBLE);
            returnLayout1.setVisibility(View.VISIBLE);
            returnLayout2.setVisibility(View.VISIBLE);
            returnLabel1.setText("Passenger 1          Seat No :" + returnSeatNumber1);
            returnLabel2.setText("Passenger 2          Seat No : " + returnSeatNumber2);
            Log.e("RNoSeats", "RNoSeats in 2222222222" + returnNoSeats);

        } else if (returnNoSeats.equals("3")) {
            Log.e("NO", "No" + returnNoSeats);
            returnTripLabel.setVisibility(View.VISIBLE);
            returnLayout1.setVisibility(View.VISIBLE);
            returnLayout2.setVisibility(View.VISIBLE);
            returnLayout3.setVisibility(View.VISIBLE);
            returnLabel1.setText("Passenger 1          Seat No :" + returnSeatNumber1);
            returnLabel2.setText("Passenger 2          Seat No : " + returnSeatNumber2);
            returnLabel3.setText("Passenger 3          Seat No : " + returnSeatNumber3);

            Log.e("RNoSeats", "RNoSeats in 3333333333" + returnNoSeats);

        } else if (returnNoSeats.equals("4")) {
            returnTripLabel.setVisibility(View.VISIBLE);
            returnLayout1.setVisibility(View.VISIBLE);
            returnLayout2.setVisibility(View.VISIBLE);
            returnLayout3.setVisibility(View.VISIBLE);
            returnLayout4.setVisibility(View.VISIBLE);
            returnLabel1.setText("Passenger 1          Seat No :" + returnSeatNumber1);
            returnLabel2.setText("Passenger 2          Seat No : " + returnSeatNumber2);
            returnLabel3.setText("Passenger 3          Seat No : " + returnSeatNumber3);
            returnLabel4.setText("Passenger 4          Seat No : " + returnSeatNumber4);
            Log.e("RNoSeats", "RNoSeats in 4444444444" + returnNoSeats);

        } else if (returnNoSeats.equals("5")) {

            returnTripLabel.setVisibility(View.VISIBLE);
            returnLayout1.setVisibility(View.VISIBLE);
            returnLayout2.setVisibility(View.VISIBLE);
            returnLayout3.setVisibility(View.VISIBLE);
            returnLayout4.setVisibility(View.VISIBLE);
            returnLayout5.setVisibility(View.VISIBLE);
            returnLabel1.setText("Passenger 1          Seat No :" + returnSeatNumber1);
            returnLabel2.setText("Passenger 2          Seat No : " + returnSeatNumber2);
            returnLabel3.setText("Passenger 3          Seat No : " + returnSeatNumber3);
            returnLabel4.setText("Passenger 4          Seat No : " + returnSeatNumber4);
            returnLabel5.setText("Passenger 5          Seat No : " + returnSeatNumber5);
            Log.e("RNoSeats", "RNoSeats in 5555555555" + returnNoSeats);

        } else if (returnNoSeats.equals("6")) {
            returnTripLabel.setVisibility(View.VISIBLE);
            returnLayout1.setVisibility(View.VISIBLE);
            returnLayout2.setVisibility(View.VISIBLE);
            returnLayout3.setVisibility(View.VISIBLE);
            returnLayout4.setVisibility(View.VISIBLE);
            returnLayout5.setVisibility(View.VISIBLE);
            returnLayout6.setVisibility(View.VISIBLE);
            returnLabel1.setText("Passenger 1          Seat No :" + returnSeatNumber1);
            returnLabel2.setText("Passenger 2          Seat No : " + returnSeatNumber2);
            returnLabel3.setText("Passenger 3          Seat No : " + returnSeatNumber3);
            returnLabel4.setText("Passenger 4          Seat No : " + returnSeatNumber4);
            returnLabel5.setText("Passenger 5          Seat No : " + returnSeatNumber5);
            returnLabel6.setText("Passenger 6          Seat No : " + returnSeatNumber6);
            Log.e("RNoSeats", "RNoSeats in 6666666666666//" + returnNoSeats);

        } else {
            // Any other value, including one above six, returns without changing any return view.
            return;
        }


    }

    /**
     * Checks and stores the return leg once the outbound rows are in the database. It resolves the
     * checked button of all six return groups, then picks a branch by returnNoSeats2 and tests
     * name, then age, for slots 1 to N in order. The first blank field shows one Snackbar naming
     * its seat (returnSeatNumberN), and the method ends with nothing saved and no screen opened.
     * When every field passes, it calls check() and inserts one R row per return seat.
     */
    public void SeatsBuilt(String returnNoSeats2) {
        // get selected radio button from radioGroup
        int selectedId1 = RradioSexGroup.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        RradioSexButton = (RadioButton) findViewById(selectedId1);

        // All six groups are read whatever the count is. getCheckedRadioButtonId() returns -1 when
        // no button is checked, and findViewById(-1) then gives null. Each slot that is stored
        // below therefore needs a checked button, because getText() is called on it.
        int selectedId2 = RradioSexGroupTwo.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        RradioSexButtontwo = (RadioButton) findViewById(selectedId2);

        int selectedId3 = RradioSexGroupThree.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        RradioSexButtonthree = (RadioButton) findViewById(selectedId3);

        int selectedId4 = RradioSexGroupfour.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        RradioSexButtonfour = (RadioButton) findViewById(selectedId4);

        int selectedId5 = RradioSexGroupfive.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        RradioSexButtonfive = (RadioButton) findViewById(selectedId5);

        int selectedId6 = RradioSexGroupsix.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        RradioSexButtonsix = (RadioButton) findViewById(selectedId6);


        // Example: with RNoSeats "2", a filled Rname and a blank Rage, the second test fires. It
        // shows "Age of Seat- " plus returnSeatNumber1 plus " Can't be Blank" and returns without
        // inserting; slot two is never examined.
        if (returnNoSeats2.equals("1")) {
            // A blank test compares with "" only; the Snackbar uses the same anchor and duration
            // as every other check here.
            if (returnNameField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + returnSeatNumber1 + " Can't be Blank", 0).show();
                Log.e("RNoSeats", "RNoSeats99991111" + returnNoSeats2 + "//" + returnNameField.getText().toString());

            } else if (returnAgeField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Age of Seat- " + returnSeatNumber1 + " Can't be Blank", 0).show();
                Log.e("RNoSeats", "RNoSeats99992222222" + returnNoSeats2 + "//" + returnAgeField.getText().toString());

            } else {

                Log.e("RNoSeats", "RNoSeats99993333333" + returnNoSeats2 + "//" + returnNameField.getText().toString());


                // check() comes before the inserts and returns nothing. startActivity() and
                // finish() do not stop this method. So the add_PDetails calls below always run in
                // this same call, whether check() opened the next screen or only showed a
                // Snackbar; in the latter case the next submit clears them first.
                check();
                // Besides the R tag, returnDate, returnSeatNumber1 and returnTripId, the arguments
                // are the same ones the outbound rows pass: "300", "B", duration, flightId, tripId
                // and six empty strings at the end.
                dbHelper.add_PDetails(returnNameField.getText().toString(), returnAgeField.getText().toString(), RradioSexButton.getText().toString().trim(), returnDate,
                        "R", returnSeatNumber1, returnTripId, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
            }

        } else if (returnNoSeats2.equals("2")) {
            // Same chain as the one-seat branch, extended to slot two. Every branch repeats the
            // full chain from slot one, so a change to a message or to the check order has to be
            // made in all six branches, and in the matching outbound branches of the submit
            // handler.
            if (returnNameField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + returnSeatNumber1 + " Can't be Blank", 0).show();
                Log.e("RNoSeats", "RNoSeats99991111" + returnNoSeats2 + "//" + returnNameField.getText().toString());

            } else if (returnAgeField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Age of Seat- " + returnSeatNumber1 + " Can't be Blank", 0).show();
                Log.e("RNoSeats", "RNoSeats99992222222" + returnNoSeats2 + "//" + returnAgeField.getText().toString());


            } else if (returnNameTwoField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + returnSeatNumber2 + " Can't be Blank", 0).show();
                Log.e("RNoSeats", "RNoSeats99991111111" + returnNoSeats2 + "//" + returnNameTwoField.getText().toString());

            } else if (returnAgeTwoField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Age of Seat- " + returnSeatNumber2 + " Can't be Blank", 0).show();
                Log.e("RNoSeats", "RNoSeats9999222222222" + returnNoSeats2 + "//" + returnNameTwoField.getText().toString());


            } else {

                Log.e("RNoSeats", "RNoSeats99993333333" + returnNoSeats2 + "//" + returnNameTwoField.getText().toString());


                check();
                // Rows go in slot order. Slot two takes its sex from RradioSexButtontwo, which the
                // top of this method resolves from RradioSexGroupTwo.
                dbHelper.add_PDetails(returnNameField.getText().toString(), returnAgeField.getText().toString(), RradioSexButton.getText().toString().trim(), returnDate,
                        "R", returnSeatNumber1, returnTripId, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
                dbHelper.add_PDetails(returnNameTwoField.getText().toString(), returnAgeTwoField.getText().toString(), RradioSexButtontwo.getText().toString().trim(), returnDate,
                        "R", returnSeatNumber2, returnTripId, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");

            }

        } else if (returnNoSeats2.equals("3")) {
            if (returnNameField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + returnSeatNumber1 + " Can't be Blank", 0).show();

            } else if (returnAgeField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Age of Seat- " + returnSeatNumber1 + " Can't be Blank", 0).show();


            } else if (returnNameTwoField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + returnSeatNumber2 + " Can't be Blank", 0).show();

            } else if (returnAgeTwoField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Age of Seat- " + returnSeatNumber2 + " Can't be Blank", 0).show();


            } else if (returnNameThreeField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + returnSeatNumber3 + " Can't be Blank", 0).show();

            } else if (returnAgeThreeField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Age of Seat- " + returnSeatNumber3 + " Can't be Blank", 0).show();


            } else {

                // Three-seat case. From here on the branches drop the debug logging that the first
                // two carry, but keep the same name-then-age chain and the same insert arguments.
                check();
                dbHelper.add_PDetails(returnNameField.getText().toString(), returnAgeField.getText().toString(), RradioSexButton.getText().toString().trim(), returnDate,
                        "R", returnSeatNumber1, returnTripId, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
                dbHelper.add_PDetails(returnNameTwoField.getText().toString(), returnAgeTwoField.getText().toString(), RradioSexButtontwo.getText().toString().trim(), returnDate,
                        "R", returnSeatNumber2, returnTripId, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
                dbHelper.add_PDetails(returnNameThreeField.getText().toString(), returnAgeThreeField.getText().toString(), RradioSexButtonthree.getText().toString().trim(),
                        returnDate, "R", returnSeatNumber3, returnTripId, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
            }


        } else if (returnNoSeats2.equals("4")) {

            if (returnNameField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + returnSeatNumber1 + " Can't be Blank", 0).show();

            } else if (returnAgeField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Age of Seat- " + returnSeatNumber1 + " Can't be Blank", 0).show();


            } else if (returnNameTwoField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + returnSeatNumber2 + " Can't be Blank", 0).show();

            } else if (returnAgeTwoField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Age of Seat- " + returnSeatNumber2 + " Can't be Blank", 0).show();


            } else if (returnNameThreeField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + returnSeatNumber3 + " Can't be Blank", 0).show();

            } else if (returnAgeThreeField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Age of Seat- " + returnSeatNumber3 + " Can't be Blank", 0).show();


            } else if (returnNameFourField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + returnSeatNumber4 + " Can't be Blank", 0).show();

            } else if (returnAgeFourField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Age of Seat- " + returnSeatNumber4 + " Can't be Blank", 0).show();


            } else {

                // Four return rows in slot order. A blank field anywhere in the chain above blocks
                // all four inserts, not only the slot it belongs to.
                check();
                dbHelper.add_PDetails(returnNameField.getText().toString(), returnAgeField.getText().toString(), RradioSexButton.getText().toString().trim(), returnDate,
                        "R", returnSeatNumber1, returnTripId, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
                dbHelper.add_PDetails(returnNameTwoField.getText().toString(), returnAgeTwoField.getText().toString(), RradioSexButtontwo.getText().toString().trim(), returnDate,
                        "R", returnSeatNumber2, returnTripId, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
                dbHelper.add_PDetails(returnNameThreeField.getText().toString(), returnAgeThreeField.getText().toString(), RradioSexButtonthree.getText().toString().trim(),
                        returnDate, "R", returnSeatNumber3, returnTripId, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
                dbHelper.add_PDetails(returnNameFourField.getText().toString(), returnAgeFourField.getText().toString(), RradioSexButtonfour.getText().toString().trim(),
                        returnDate, "R", returnSeatNumber4, returnTripId, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
            }


        } else if (returnNoSeats2.equals("5")) {
            if (returnNameField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + returnSeatNumber1 + " Can't be Blank", 0).show();

            } else if (returnAgeField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Age of Seat- " + returnSeatNumber1 + " Can't be Blank", 0).show();


            } else if (returnNameTwoField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + returnSeatNumber2 + " Can't be Blank", 0).show();

            } else if (returnAgeTwoField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Age of Seat- " + returnSeatNumber2 + " Can't be Blank", 0).show();


            } else if (returnNameThreeField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + returnSeatNumber3 + " Can't be Blank", 0).show();

            } else if (returnAgeThreeField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Age of Seat- " + returnSeatNumber3 + " Can't be Blank", 0).show();


            } else if (returnNameFourField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + returnSeatNumber4 + " Can't be Blank", 0).show();

            } else if (returnAgeFourField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Age of Seat- " + returnSeatNumber4 + " Can't be Blank", 0).show();


            } else if (returnNameFiveField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + returnSeatNumber5 + " Can't be Blank", 0).show();

            } else if (returnAgeFiveField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Age of Seat- " + returnSeatNumber5 + " Can't be Blank", 0).show();


            } else {

                // Five-seat case. returnNameSixField and returnAgeSixField are not read, so any
                // text left in them is ignored.
                check();
                dbHelper.add_PDetails(returnNameField.getText().toString(), returnAgeField.getText().toString(), RradioSexButton.getText().toString().trim(), returnDate,
                        "R", returnSeatNumber1, returnTripId, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
                dbHelper.add_PDetails(returnNameTwoField.getText().toString(), returnAgeTwoField.getText().toString(), RradioSexButtontwo.getText().toString().trim(), returnDate,
                        "R", returnSeatNumber2, returnTripId, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
                dbHelper.add_PDetails(returnNameThreeField.getText().toString(), returnAgeThreeField.getText().toString(), RradioSexButtonthree.getText().toString().trim(),
                        returnDate, "R", returnSeatNumber3, returnTripId, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
                dbHelper.add_PDetails(returnNameFourField.getText().toString(), returnAgeFourField.getText().toString(), RradioSexButtonfour.getText().toString().trim(),
                        returnDate, "R", returnSeatNumber4, returnTripId, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
                dbHelper.add_PDetails(returnNameFiveField.getText().toString(), returnAgeFiveField.getText().toString(), RradioSexButtonfive.getText().toString().trim(),
                        returnDate, "R", returnSeatNumber5, returnTripId, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
            }


        } else if (returnNoSeats2.equals("6")) {
            if (returnNameField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + returnSeatNumber1 + " Can't be Blank", 0).show();

            } else if (returnAgeField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Age of Seat- " + returnSeatNumber1 + " Can't be Blank", 0).show();


            } else if (returnNameTwoField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + returnSeatNumber2 + " Can't be Blank", 0).show();

            } else if (returnAgeTwoField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Age of Seat- " + returnSeatNumber2 + " Can't be Blank", 0).show();


            } else if (returnNameThreeField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + returnSeatNumber3 + " Can't be Blank", 0).show();

            } else if (returnAgeThreeField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Age of Seat- " + returnSeatNumber3 + " Can't be Blank", 0).show();


            } else if (returnNameFourField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + returnSeatNumber4 + " Can't be Blank", 0).show();

            } else if (returnAgeFourField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Age of Seat- " + returnSeatNumber4 + " Can't be Blank", 0).show();


            } else if (returnNameFiveField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + returnSeatNumber5 + " Can't be Blank", 0).show();

            } else if (returnAgeFiveField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Age of Seat- " + returnSeatNumber5 + " Can't be Blank", 0).show();

            } else if (returnNameSixField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + returnSeatNumber6 + " Can't be Blank", 0).show();

            } else if (returnAgeSixField.getText().toString().equals("")) {
                Snackbar.make(snackbarLayout, "Age of Seat- " + returnSeatNumber6 + " Can't be Blank", 0).show();


            } else {

                // Six-seat case, the largest count this method accepts; every return field on the
                // form must be filled to reach it.
                check();
                dbHelper.add_PDetails(returnNameField.getText().toString(), returnAgeField.getText().toString(), RradioSexButton.getText().toString().trim(), returnDate,
                        "R", returnSeatNumber1, returnTripId, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
                dbHelper.add_PDetails(returnNameTwoField.getText().toString(), returnAgeTwoField.getText().toString(), RradioSexButtontwo.getText().toString().trim(), returnDate,
                        "R", returnSeatNumber2, returnTripId, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
                dbHelper.add_PDetails(returnNameThreeField.getText().toString(), returnAgeThreeField.getText().toString(), RradioSexButtonthree.getText().toString().trim(),
                        returnDate, "R", returnSeatNumber3, returnTripId, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
                dbHelper.add_PDetails(returnNameFourField.getText().toString(), returnAgeFourField.getText().toString(), RradioSexButtonfour.getText().toString().trim(),
                        returnDate, "R", returnSeatNumber4, returnTripId, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
                dbHelper.add_PDetails(returnNameFiveField.getText().toString(), returnAgeFiveField.getText().toString(), RradioSexButtonfive.getText().toString().trim(),
                        returnDate, "R", returnSeatNumber5, returnTripId, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
                dbHelper.add_PDetails(returnNameSixField.getText().toString(), returnAgeSixField.getText().toString(), RradioSexButtonsix.getText().toString().trim(),
                        returnDate, "R", returnSeatNumber6, returnTripId, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
            }


        } else {
            // A count other than "1" to "6" returns with no Snackbar, no insert and no navigation.
            // The submit tap then leaves the outbound rows stored and stays on this screen.
            return;
        }
    }

    /**
     * Gate for leaving the form: mobile is tested before email, and the first blank one shows a
     * Snackbar and keeps the user here. When both are filled, it saves the contact preferences and
     * opens ReviewItinerary. It returns nothing, so a caller cannot tell which path ran.
     */
    public void check() {
        Log.e("check()", "check()iffffff");
        if (mobileField.getText().toString().equals("")) {
            Snackbar.make(snackbarLayout, "Mobile No Can't be Blank", 0).show();
        } else if (emailField.getText().toString().equals("")) {
            Snackbar.make(snackbarLayout, "Email Can't be Blank", 0).show();
        } else {
            // The contact typed here, as ReviewItinerary sends it with the booking.
            utilities.setStringToPref("kmobile", mobileField.getText().toString());
            // kinname takes the first outbound passenger's name rather than a separate input.
            utilities.setStringToPref("kinname", nameField.getText().toString());
            utilities.setStringToPref("kinmobile", mobileField.getText().toString());
            // finish() removes this activity, so pressing back on ReviewItinerary does not bring
            // back this form instance.
            Intent in = new Intent(BookingInfo.this, ReviewItinerary.class);
            startActivity(in);
            finish();
        }

    }

    /**
     * Passenger rows read in onCreate() just before delete() runs. The list is public static, so
     * the reference outlives this activity instance and other classes can reach it through the
     * class name.
     */
    public static List<PassengerDetail> dataArrayList = new ArrayList<>();
    /**
     * Database helper built in onCreate(). delete() runs there and again at the top of each submit
     * tap, and add_PDetails() receives one call per seat.
     */
    AdminDatabaseHelper dbHelper;

    /**
     * Back is overridden without calling super. It opens NavigationActivity and finishes this
     * form, the same as tapping homeLayout.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(BookingInfo.this, NavigationActivity.class));
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bookinginfo);
        dbHelper = new AdminDatabaseHelper(this);
        // This read comes before the delete() below. Swapping the two lines would change what
        // getPaDetails() finds.
        dataArrayList = dbHelper.getPaDetails();
        Log.e("dataArrayList", "dataArrayList" + dataArrayList.size());
        // Running delete() on each visit means rows from an earlier, unfinished form are not
        // counted as part of this booking.
        dbHelper.delete();

        // Every view is bound by id from R.layout.bookinginfo, and the R-prefixed ids are the
        // return-leg copies of the outbound ones. All bindings happen before the try below,
        // because token() and seating() write to the heading views.
        radioSexGroup = (RadioGroup) findViewById(R.id.radioSex);
        radioSexGroupTwo = (RadioGroup) findViewById(R.id.radioSextwo);
        radioSexGroupThree = (RadioGroup) findViewById(R.id.radioSexthree);
        radioSexGroupfour = (RadioGroup) findViewById(R.id.radioSexfour);
        radioSexGroupfive = (RadioGroup) findViewById(R.id.radioSexfive);
        radioSexGroupsix = (RadioGroup) findViewById(R.id.radioSexsix);
        RradioSexGroup = (RadioGroup) findViewById(R.id.RradioSex);
        RradioSexGroupTwo = (RadioGroup) findViewById(R.id.RradioSextwo);
        RradioSexGroupThree = (RadioGroup) findViewById(R.id.RradioSexthree);
        RradioSexGroupfour = (RadioGroup) findViewById(R.id.RradioSexfour);
        RradioSexGroupfive = (RadioGroup) findViewById(R.id.RradioSexfive);
        RradioSexGroupsix = (RadioGroup) findViewById(R.id.RradioSexsix);

        nameField = (EditText) findViewById(R.id.name);
        nameTwoField = (EditText) findViewById(R.id.nametwo);
        nameThreeField = (EditText) findViewById(R.id.namethree);
        nameFourField = (EditText) findViewById(R.id.namefour);
        nameFiveField = (EditText) findViewById(R.id.namefive);
        nameSixField = (EditText) findViewById(R.id.namesix);

        returnNameField = (EditText) findViewById(R.id.Rname);
        returnNameTwoField = (EditText) findViewById(R.id.Rnametwo);
        returnNameThreeField = (EditText) findViewById(R.id.Rnamethree);
        returnNameFourField = (EditText) findViewById(R.id.Rnamefour);
        returnNameFiveField = (EditText) findViewById(R.id.Rnamefive);
        returnNameSixField = (EditText) findViewById(R.id.Rnamesix);

        ageField = (EditText) findViewById(R.id.age);
        ageTwoField = (EditText) findViewById(R.id.agetwo);
        ageThreeField = (EditText) findViewById(R.id.agethree);
        ageFourField = (EditText) findViewById(R.id.agefour);
        ageFiveField = (EditText) findViewById(R.id.agefive);
        ageSixField = (EditText) findViewById(R.id.agesix);

        returnAgeField = (EditText) findViewById(R.id.Rage);
        returnAgeTwoField = (EditText) findViewById(R.id.Ragetwo);
        returnAgeThreeField = (EditText) findViewById(R.id.Ragethree);
        returnAgeFourField = (EditText) findViewById(R.id.Ragefour);
        returnAgeFiveField = (EditText) findViewById(R.id.Ragefive);
        returnAgeSixField = (EditText) findViewById(R.id.Ragesix);


        mobileField = (EditText) findViewById(R.id.kmobile);
        emailField = (EditText) findViewById(R.id.kemail);
        submitButton = (Button) findViewById(R.id.submit);

        // homeLayout gets a click handler at the end of onCreate(); passengerLayout2 to
        // passengerLayout6 start as the layout sets them until the per-count block below.
        homeLayout = (LinearLayout) findViewById(R.id.lll);
        passengerLayout1 = (LinearLayout) findViewById(R.id.lone);
        passengerLayout2 = (LinearLayout) findViewById(R.id.ltwo);
        passengerLayout3 = (LinearLayout) findViewById(R.id.lthree);
        passengerLayout4 = (LinearLayout) findViewById(R.id.lfour);
        passengerLayout5 = (LinearLayout) findViewById(R.id.lfive);
        passengerLayout6 = (LinearLayout) findViewById(R.id.lsix);
        snackbarLayout = (LinearLayout) findViewById(R.id.llll);

        returnLayout1 = (LinearLayout) findViewById(R.id.Rlone);
        returnLayout2 = (LinearLayout) findViewById(R.id.Rltwo);
        returnLayout3 = (LinearLayout) findViewById(R.id.Rlthree);
        returnLayout4 = (LinearLayout) findViewById(R.id.Rlfour);
        returnLayout5 = (LinearLayout) findViewById(R.id.Rlfive);
        returnLayout6 = (LinearLayout) findViewById(R.id.Rlsix);


        passengerLabel1 = (TextView) findViewById(R.id.passone);
        passengerLabel2 = (TextView) findViewById(R.id.passtwo);
        passengerLabel3 = (TextView) findViewById(R.id.passthree);
        passengerLabel4 = (TextView) findViewById(R.id.passfour);
        passengerLabel5 = (TextView) findViewById(R.id.passfive);
        passengerLabel6 = (TextView) findViewById(R.id.passsix);

        // Return headings must be bound here, because seating() sets their text from inside
        // token() during the try below.
        returnLabel1 = (TextView) findViewById(R.id.Rpassone);
        returnLabel2 = (TextView) findViewById(R.id.Rpasstwo);
        returnLabel3 = (TextView) findViewById(R.id.Rpassthree);
        returnLabel4 = (TextView) findViewById(R.id.Rpassfour);
        returnLabel5 = (TextView) findViewById(R.id.Rpassfive);
        returnLabel6 = (TextView) findViewById(R.id.Rpasssix);

        returnTripLabel = (TextView) findViewById(R.id.returntrv);

        // Utilities has to exist before the preference reads that follow and before any submit tap
        // reaches check().
        utilities = new Utilities(this);
        // These three values are passed unchanged into every row this screen inserts, outbound and
        // return.
        flightId = utilities.getStringFromPref("FID");
        tripId = utilities.getStringFromPref("TID");
        duration = utilities.getStringFromPref("Dur");

        // The saved url is the only source of seat data. When it is null, the per-count block
        // after the try is skipped, and the seat fields keep whatever the try managed to set.
        url = utilities.getStringFromPref("url");
        Log.e("lasturl", "lasturl" + url);

        try {  //get value of url parameters
            // UrlQuerySanitizer parses the query part of url. getValue() returns null for a
            // parameter the query lacks, so each of these fields can be null when the url is
            // partial.
            UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(url);
            seat = sanitizer.getValue("Seat");
            seatCount = sanitizer.getValue("No");
            String farePrice = sanitizer.getValue("Far");
            returnTripId = sanitizer.getValue("RId");
            id = sanitizer.getValue("Id");
            travelDate = sanitizer.getValue("Traveldate");

            Log.e("Traveldate", "Traveldate" + travelDate + "/" + id + "/");

            returnDate = sanitizer.getValue("Returndate");
            returnNoSeats = sanitizer.getValue("RNoSeats");
            returnSeats = sanitizer.getValue("RSeats");
            String returnFare = sanitizer.getValue("Rfar");

            // Copies the parsed values back into preferences under the same key names as the url
            // parameters. These writes come before any tokenizing, so an exception later in the
            // try still leaves them saved.
            utilities.setStringToPref("Rfar", returnFare);
            utilities.setStringToPref("Far", farePrice);
            utilities.setStringToPref("Traveldate", travelDate);
            utilities.setStringToPref("Returndate", returnDate);
            utilities.setStringToPref("RNoSeats", returnNoSeats);
            utilities.setStringToPref("No", seatCount);
            utilities.setStringToPref("RSeats", returnSeats);
            utilities.setStringToPref("RId", returnTripId);
            utilities.setStringToPref("Id", id);
            utilities.setStringToPref("Seat", seat);
            Log.e("Seat", "Seat" + seat);
            Log.e("No", "No" + seatCount);
            Log.e("Far", "Far" + farePrice);
            Log.e("Id", "Id" + id);
            Log.e("Traveldate", "Traveldate" + travelDate);
            Log.e("Returndate", "Returndate" + returnDate);
            Log.e("RSeats", "RSeats" + returnSeats);
            Log.e("Rfar", "Rfar" + returnFare);
            Log.e("RNoSeats", "RNoSeats" + returnNoSeats);
            Log.e("RseatN", "RseatN" + returnSeats);


            // a missing seat list throws here, so token() is skipped
            new StringTokenizer(seat, ",");
            // A one-way URL has no RSeats parameter; that must not skip token().
            new StringTokenizer(returnSeats == null ? "" : returnSeats, ",");

            // token() fills the outbound seat fields and headings, then calls seating() for the
            // return ones, so this one call sets both legs.
            token(seat);  //call token to fill non return trip seat
        } catch (Exception e) {
            // An exception anywhere in the try is absorbed here and the screen still opens. Causes
            // include a missing seat list, fewer seats than the count, or a failure inside token()
            // or seating(). Fields assigned before the throw keep their values.
            e.getMessage();
        }


        // Only a non-null url leads to the per-count layout. Inside, seatCount is compared with
        // equals(), so the url also has to carry No for this block to run.
        if (url != null) {

            // One outbound seat: passengerLayout1 keeps its layout visibility and the heading
            // keeps token()'s text, so only the return section is handled here.
            if (seatCount.equals("1")) {
                Log.e("NO", "No" + seatCount);


                // Repeated in every branch: a null or empty RNoSeats means a one-way booking, and
                // the return section stays as the layout sets it.
                if (returnNoSeats != null && !returnNoSeats.equals("")) {

                    RseatVisibility(returnNoSeats);

                }

            } else if (seatCount.equals("2")) {
                Log.e("NO", "No" + seatCount);
                // For counts above one, layouts two to N are revealed, and these setText calls
                // replace the headings token() wrote.
                passengerLayout2.setVisibility(View.VISIBLE);
                passengerLabel1.setText("Passenger 1          Seat No :" + seatNumber1);
                passengerLabel2.setText("Passenger 2          Seat No : " + seatNumber2);


                if (returnNoSeats != null && !returnNoSeats.equals("")) {

                    RseatVisibility(returnNoSeats);

                }

            } else if (seatCount.equals("3")) {
                Log.e("NO", "No" + seatCount);
                passengerLayout2.setVisibility(View.VISIBLE);
                passengerLayout3.setVisibility(View.VISIBLE);
                passengerLabel1.setText("Passenger 1          Seat No : " + seatNumber1);
                passengerLabel2.setText("Passenger 2          Seat No : " + seatNumber2);
                passengerLabel3.setText("Passenger 3          Seat No : " + seatNumber3);

                if (returnNoSeats != null && !returnNoSeats.equals("")) {

                    RseatVisibility(returnNoSeats);

                }

            } else if (seatCount.equals("4")) {
                Log.e("NO", "No" + seatCount);
                passengerLayout2.setVisibility(View.VISIBLE);
                passengerLayout3.setVisibility(View.VISIBLE);
                passengerLayout4.setVisibility(View.VISIBLE);
                passengerLabel1.setText("Passenger 1          Seat No : " + seatNumber1);
                passengerLabel2.setText("Passenger 2          Seat No : " + seatNumber2);
                passengerLabel3.setText("Passenger 3          Seat No : " + seatNumber3);
                passengerLabel4.setText("Passenger 4          Seat No : " + seatNumber4);

                if (returnNoSeats != null && !returnNoSeats.equals("")) {
                    RseatVisibility(returnNoSeats);

                }

            } else if (seatCount.equals("5")) {
                Log.e("NO", "No" + seatCount);
                passengerLayout2.setVisibility(View.VISIBLE);
                passengerLayout3.setVisibility(View.VISIBLE);
                passengerLayout4.setVisibility(View.VISIBLE);
                passengerLayout5.setVisibility(View.VISIBLE);
                passengerLabel1.setText("Passenger 1          Seat No : " + seatNumber1);
                passengerLabel2.setText("Passenger 2          Seat No : " + seatNumber2);
                passengerLabel3.setText("Passenger 3          Seat No : " + seatNumber3);
                passengerLabel4.setText("Passenger 4          Seat No : " + seatNumber4);
                passengerLabel5.setText("Passenger 5          Seat No : " + seatNumber5);

                if (returnNoSeats != null && !returnNoSeats.equals("")) {
                    RseatVisibility(returnNoSeats);

                }

            } else {
                // Any seatCount other than "1" to "5", including "6", lands here and reveals all
                // six outbound blocks. The return section is handled first in this branch, which
                // makes no difference because the two touch different views.
                if (returnNoSeats != null && !returnNoSeats.equals("")) {
                    RseatVisibility(returnNoSeats);

                }

                Log.e("NO", "No" + seatCount);
                passengerLayout2.setVisibility(View.VISIBLE);
                passengerLayout3.setVisibility(View.VISIBLE);
                passengerLayout4.setVisibility(View.VISIBLE);
                passengerLayout5.setVisibility(View.VISIBLE);
                passengerLayout6.setVisibility(View.VISIBLE);
                passengerLabel1.setText("Passenger 1          Seat No : " + seatNumber1);
                passengerLabel2.setText("Passenger 2          Seat No : " + seatNumber2);
                passengerLabel3.setText("Passenger 3          Seat No : " + seatNumber3);
                passengerLabel4.setText("Passenger 4          Seat No : " + seatNumber4);
                passengerLabel5.setText("Passenger 5          Seat No : " + seatNumber5);
                passengerLabel6.setText("Passenger 6          Seat No : " + seatNumber6);
            }


        }


        // Submit handler. It first clears the rows an earlier tap stored, so a corrected form
        // stores each passenger once. Outbound names and ages are checked in seat order, name
        // before age. The first blank field shows one Snackbar and nothing is saved on that tap.
        // When all pass, one "T" row per outbound passenger is stored with travelDate, id and
        // seatNumberN. After that, SeatsBuilt() handles the return trip if a return count exists;
        // otherwise check() decides whether to move on.
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dbHelper.delete();

                // get selected radio button from radioGroup
                int selectedId1 = radioSexGroup.getCheckedRadioButtonId();
                // find the radiobutton by returned id
                radioSexButton = (RadioButton) findViewById(selectedId1);

                int selectedId2 = radioSexGroupTwo.getCheckedRadioButtonId();
                // find the radiobutton by returned id
                radioSexButtontwo = (RadioButton) findViewById(selectedId2);

                int selectedId3 = radioSexGroupThree.getCheckedRadioButtonId();
                // find the radiobutton by returned id
                radioSexButtonthree = (RadioButton) findViewById(selectedId3);

                int selectedId4 = radioSexGroupfour.getCheckedRadioButtonId();
                // find the radiobutton by returned id
                radioSexButtonfour = (RadioButton) findViewById(selectedId4);

                int selectedId5 = radioSexGroupfive.getCheckedRadioButtonId();
                // find the radiobutton by returned id
                radioSexButtonfive = (RadioButton) findViewById(selectedId5);

                int selectedId6 = radioSexGroupsix.getCheckedRadioButtonId();
                // find the radiobutton by returned id
                radioSexButtonsix = (RadioButton) findViewById(selectedId6);

                Log.e("NradioSexButtonsixO", "radioSexButtonsix" + radioSexButtonsix.getText().toString());
                // Outbound one-seat case: name, then age, of slot one. A blank field shows one
                // Snackbar naming seatNumber1 and ends the tap with nothing inserted.
                if (seatCount.equals("1")) {
                    Log.e("NO", "No9999" + seatCount + "//" + nameField.getText().toString());
                    if (nameField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + seatNumber1 + " Can't be Blank", 0).show();
                        Log.e("NO", "No99991111" + seatCount + "//" + nameField.getText().toString());
                    } else if (ageField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Age of Seat- " + seatNumber1 + "Can't be Blank", 0).show();
                        Log.e("NO", "No99992222222" + seatCount + "//" + nameField.getText().toString());
                    } else {
                        // Outbound row: the T tag, travelDate, seatNumber1 and id take the places
                        // that return rows fill with R, returnDate, the return seat and
                        // returnTripId. The other arguments match the return rows exactly.
                        dbHelper.add_PDetails(nameField.getText().toString(), ageField.getText().toString(), radioSexButton.getText().toString().trim(), travelDate,
                                "T", seatNumber1, id, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
                        Log.e("NO", "No9999333333333" + seatCount + "//" + nameField.getText().toString());
                        // The outbound rows above are already stored when SeatsBuilt() runs. If a
                        // return field is blank it only shows a Snackbar; the next tap on submit
                        // clears these rows before storing them again.
                        if (returnNoSeats != null && !returnNoSeats.equals("")) {
                            SeatsBuilt(returnNoSeats);

                        } else {
                            check();
                        }
                    }


                } else if (seatCount.equals("2")) {
                    // Two seats: the chain runs name one, age one, name two, age two, and stops at
                    // the first blank.
                    Log.e("NO", "No" + seatCount);
                    if (nameField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + seatNumber1 + " Can't be Blank", 0).show();
                        Log.e("NO", "No99991111" + seatCount + "//" + nameField.getText().toString());
                    } else if (ageField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Age of Seat- " + seatNumber1 + "Can't be Blank", 0).show();
                        Log.e("NO", "No99992222222" + seatCount + "//" + nameField.getText().toString());
                    } else if (nameTwoField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + seatNumber2 + " Can't be Blank", 0).show();
                        Log.e("NO", "No99991111" + seatCount + "//" + nameField.getText().toString());
                    } else if (ageTwoField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Age of Seat- " + seatNumber2 + "Can't be Blank", 0).show();
                        Log.e("NO", "No99992222222" + seatCount + "//" + nameField.getText().toString());
                    } else {
                        // Slot two takes its sex from radioSexButtontwo, which the top of this
                        // handler resolves from radioSexGroupTwo.
                        dbHelper.add_PDetails(nameField.getText().toString(), ageField.getText().toString(), radioSexButton.getText().toString().trim(), travelDate,
                                "T", seatNumber1, id, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
                        dbHelper.add_PDetails(nameTwoField.getText().toString(), ageTwoField.getText().toString(), radioSexButtontwo.getText().toString().trim(), travelDate,
                                "T", seatNumber2, id, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");

                        if (returnNoSeats != null && !returnNoSeats.equals("")) {
                            SeatsBuilt(returnNoSeats);

                        } else {
                            check();
                        }
                    }


                } else if (seatCount.equals("3")) {
                    // Three seats: fields for slots four to six are not read, so text typed into
                    // hidden blocks is ignored.
                    Log.e("NO", "No" + seatCount);
                    if (nameField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + seatNumber1 + " Can't be Blank", 0).show();
                        Log.e("NO", "No99991111" + seatCount + "//" + nameField.getText().toString());
                    } else if (ageField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Age of Seat- " + seatNumber1 + "Can't be Blank", 0).show();
                        Log.e("NO", "No99992222222" + seatCount + "//" + nameField.getText().toString());
                    } else if (nameTwoField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + seatNumber2 + " Can't be Blank", 0).show();
                        Log.e("NO", "No99991111" + seatCount + "//" + nameField.getText().toString());
                    } else if (ageTwoField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Age of Seat- " + seatNumber2 + "Can't be Blank", 0).show();
                        Log.e("NO", "No99992222222" + seatCount + "//" + nameField.getText().toString());
                    } else if (nameThreeField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + seatNumber3 + " Can't be Blank", 0).show();
                        Log.e("NO", "No99991111" + seatCount + "//" + nameField.getText().toString());
                    } else if (ageThreeField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Age of Seat- " + seatNumber3 + "Can't be Blank", 0).show();
                        Log.e("NO", "No99992222222" + seatCount + "//" + nameField.getText().toString());
                    } else {
                        dbHelper.add_PDetails(nameField.getText().toString(), ageField.getText().toString(), radioSexButton.getText().toString().trim(), travelDate,
                                "T", seatNumber1, id, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
                        dbHelper.add_PDetails(nameTwoField.getText().toString(), ageTwoField.getText().toString(), radioSexButtontwo.getText().toString().trim(), travelDate,
                                "T", seatNumber2, id, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
                        dbHelper.add_PDetails(nameThreeField.getText().toString(), ageThreeField.getText().toString(), radioSexButtonthree.getText().toString().trim(), travelDate,
                                "T", seatNumber3, id, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");

                        if (returnNoSeats != null && !returnNoSeats.equals("")) {
                            SeatsBuilt(returnNoSeats);

                        } else {
                            check();
                        }
                    }


                } else if (seatCount.equals("4")) {
                    // Four seats, with the same chain carried up to slot four.
                    Log.e("NO", "No" + seatCount);
                    if (nameField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + seatNumber1 + " Can't be Blank", 0).show();
                        Log.e("NO", "No99991111" + seatCount + "//" + nameField.getText().toString());
                    } else if (ageField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Age of Seat- " + seatNumber1 + "Can't be Blank", 0).show();
                        Log.e("NO", "No99992222222" + seatCount + "//" + nameField.getText().toString());
                    } else if (nameTwoField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + seatNumber2 + " Can't be Blank", 0).show();
                        Log.e("NO", "No99991111" + seatCount + "//" + nameField.getText().toString());
                    } else if (ageTwoField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Age of Seat- " + seatNumber2 + "Can't be Blank", 0).show();
                        Log.e("NO", "No99992222222" + seatCount + "//" + nameField.getText().toString());
                    } else if (nameThreeField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + seatNumber3 + " Can't be Blank", 0).show();
                        Log.e("NO", "No99991111" + seatCount + "//" + nameField.getText().toString());
                    } else if (ageThreeField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Age of Seat- " + seatNumber3 + "Can't be Blank", 0).show();
                        Log.e("NO", "No99992222222" + seatCount + "//" + nameField.getText().toString());
                    } else if (nameFourField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + seatNumber4 + " Can't be Blank", 0).show();
                        Log.e("NO", "No99991111" + seatCount + "//" + nameField.getText().toString());
                    } else if (ageFourField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Age of Seat- " + seatNumber4 + "Can't be Blank", 0).show();
                        Log.e("NO", "No99992222222" + seatCount + "//" + nameField.getText().toString());
                    } else {
                        dbHelper.add_PDetails(nameField.getText().toString(), ageField.getText().toString(), radioSexButton.getText().toString().trim(), travelDate,
                                "T", seatNumber1, id, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
                        dbHelper.add_PDetails(nameTwoField.getText().toString(), ageTwoField.getText().toString(), radioSexButtontwo.getText().toString().trim(), travelDate,
                                "T", seatNumber2, id, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
                        dbHelper.add_PDetails(nameThreeField.getText().toString(), ageThreeField.getText().toString(), radioSexButtonthree.getText().toString().trim(), travelDate,
                                "T", seatNumber3, id, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
                        dbHelper.add_PDetails(nameFourField.getText().toString(), ageFourField.getText().toString(), radioSexButtonfour.getText().toString().trim(), travelDate,
                                "T", seatNumber4, id, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");

                        if (returnNoSeats != null && !returnNoSeats.equals("")) {
                            SeatsBuilt(returnNoSeats);
                        } else {
                            check();
                        }
                    }

                } else if (seatCount.equals("5")) {
                    // Five seats: slot six's fields are neither checked nor stored.
                    Log.e("NO", "No" + seatCount);
                    if (nameField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + seatNumber1 + " Can't be Blank", 0).show();
                        Log.e("NO", "No99991111" + seatCount + "//" + nameField.getText().toString());
                    } else if (ageField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Age of Seat- " + seatNumber1 + "Can't be Blank", 0).show();
                        Log.e("NO", "No99992222222" + seatCount + "//" + nameField.getText().toString());
                    } else if (nameTwoField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + seatNumber2 + " Can't be Blank", 0).show();
                        Log.e("NO", "No99991111" + seatCount + "//" + nameField.getText().toString());
                    } else if (ageTwoField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Age of Seat- " + seatNumber2 + "Can't be Blank", 0).show();
                        Log.e("NO", "No99992222222" + seatCount + "//" + nameField.getText().toString());
                    } else if (nameThreeField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + seatNumber3 + " Can't be Blank", 0).show();
                        Log.e("NO", "No99991111" + seatCount + "//" + nameField.getText().toString());
                    } else if (ageThreeField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Age of Seat- " + seatNumber3 + "Can't be Blank", 0).show();
                        Log.e("NO", "No99992222222" + seatCount + "//" + nameField.getText().toString());
                    } else if (nameFourField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + seatNumber4 + " Can't be Blank", 0).show();
                        Log.e("NO", "No99991111" + seatCount + "//" + nameField.getText().toString());
                    } else if (ageFourField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Age of Seat- " + seatNumber4 + "Can't be Blank", 0).show();
                        Log.e("NO", "No99992222222" + seatCount + "//" + nameField.getText().toString());
                    } else if (nameFiveField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + seatNumber5 + " Can't be Blank", 0).show();
                        Log.e("NO", "No99991111" + seatCount + "//" + nameField.getText().toString());
                    } else if (ageFiveField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Age of Seat- " + seatNumber5 + " Can't be Blank", 0).show();
                        Log.e("NO", "No99992222222" + seatCount + "//" + nameField.getText().toString());
                    } else {
                        dbHelper.add_PDetails(nameField.getText().toString(), ageField.getText().toString(), radioSexButton.getText().toString().trim(), travelDate,
                                "T", seatNumber1, id, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
                        dbHelper.add_PDetails(nameTwoField.getText().toString(), ageTwoField.getText().toString(), radioSexButtontwo.getText().toString().trim(), travelDate,
                                "T", seatNumber2, id, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
                        dbHelper.add_PDetails(nameThreeField.getText().toString(), ageThreeField.getText().toString(), radioSexButtonthree.getText().toString().trim(), travelDate,
                                "T", seatNumber3, id, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
                        dbHelper.add_PDetails(nameFourField.getText().toString(), ageFourField.getText().toString(), radioSexButtonfour.getText().toString().trim(), travelDate,
                                "T", seatNumber4, id, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
                        dbHelper.add_PDetails(nameFiveField.getText().toString(), ageFiveField.getText().toString(), radioSexButtonfive.getText().toString().trim(), travelDate,
                                "T", seatNumber5, id, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");

                        if (returnNoSeats != null && !returnNoSeats.equals("")) {
                            SeatsBuilt(returnNoSeats);

                        } else {
                            check();
                        }
                    }

                } else {
                    // The last branch covers seatCount "6" and any value other than "1" to "5",
                    // such as "0" or "7". All six slots must be filled, and six T rows are
                    // inserted.
                    Log.e("NO", "No" + seatCount);
                    if (nameField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + seatNumber1 + " Can't be Blank", 0).show();
                        Log.e("NO", "No99991111" + seatCount + "//" + nameField.getText().toString());
                    } else if (ageField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Age of Seat- " + seatNumber1 + "Can't be Blank", 0).show();
                        Log.e("NO", "No99992222222" + seatCount + "//" + nameField.getText().toString());
                    } else if (nameTwoField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + seatNumber2 + " Can't be Blank", 0).show();
                        Log.e("NO", "No99991111" + seatCount + "//" + nameField.getText().toString());
                    } else if (ageTwoField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Age of Seat- " + seatNumber2 + "Can't be Blank", 0).show();
                        Log.e("NO", "No99992222222" + seatCount + "//" + nameField.getText().toString());
                    } else if (nameThreeField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + seatNumber3 + " Can't be Blank", 0).show();
                        Log.e("NO", "No99991111" + seatCount + "//" + nameField.getText().toString());
                    } else if (ageThreeField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Age of Seat- " + seatNumber3 + "Can't be Blank", 0).show();
                        Log.e("NO", "No99992222222" + seatCount + "//" + nameField.getText().toString());
                    } else if (nameFourField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + seatNumber4 + " Can't be Blank", 0).show();
                        Log.e("NO", "No99991111" + seatCount + "//" + nameField.getText().toString());
                    } else if (ageFourField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Age of Seat- " + seatNumber4 + "Can't be Blank", 0).show();
                        Log.e("NO", "No99992222222" + seatCount + "//" + nameField.getText().toString());
                    } else if (nameFiveField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + seatNumber5 + " Can't be Blank", 0).show();
                        Log.e("NO", "No99991111" + seatCount + "//" + nameField.getText().toString());
                    } else if (ageFiveField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Age of Seat- " + seatNumber5 + " Can't be Blank", 0).show();
                        Log.e("NO", "No99992222222" + seatCount + "//" + nameField.getText().toString());
                    } else if (nameSixField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Passenger Detail of Seat- " + seatNumber6 + " Can't be Blank", 0).show();
                        Log.e("NO", "No99991111" + seatCount + "//" + nameField.getText().toString());
                    } else if (ageSixField.getText().toString().equals("")) {
                        Snackbar.make(snackbarLayout, "Age of Seat- " + seatNumber6 + " Can't be Blank", 0).show();
                        Log.e("NO", "No99992222222" + seatCount + "//" + nameField.getText().toString());
                    } else {
                        // The seat arguments come from seatNumber1 to seatNumber6. For a count
                        // other than "6", token() set none of them, so these arguments can be
                        // null.
                        dbHelper.add_PDetails(nameField.getText().toString(), ageField.getText().toString(), radioSexButton.getText().toString().trim(), travelDate,
                                "T", seatNumber1, id, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
                        dbHelper.add_PDetails(nameTwoField.getText().toString(), ageTwoField.getText().toString(), radioSexButtontwo.getText().toString().trim(), travelDate,
                                "T", seatNumber2, id, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
                        dbHelper.add_PDetails(nameThreeField.getText().toString(), ageThreeField.getText().toString(), radioSexButtonthree.getText().toString().trim(), travelDate,
                                "T", seatNumber3, id, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
                        dbHelper.add_PDetails(nameFourField.getText().toString(), ageFourField.getText().toString(), radioSexButtonfour.getText().toString().trim(), travelDate,
                                "T", seatNumber4, id, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
                        dbHelper.add_PDetails(nameFiveField.getText().toString(), ageFiveField.getText().toString(), radioSexButtonfive.getText().toString().trim(), travelDate,
                                "T", seatNumber5, id, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");
                        dbHelper.add_PDetails(nameSixField.getText().toString(), ageSixField.getText().toString(), radioSexButtonsix.getText().toString().trim(), travelDate,
                                "T", seatNumber6, id, "300", "B", duration, flightId, tripId, "", "", "", "", "", "");

                        if (returnNoSeats != null && !returnNoSeats.equals("")) {
                            SeatsBuilt(returnNoSeats);

                        } else {
                            check();
                        }
                    }

                }


            }
        });

        // Tapping homeLayout runs no validation, opens NavigationActivity and finishes this
        // activity, matching onBackPressed().
        homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BookingInfo.this, NavigationActivity.class);
                startActivity(intent);
                finish();


            }
        });


    }

    /**
     * Splits returnSeats on commas into returnSeatNumber1 to returnSeatNumberN, where N is the
     * returnNoSeats argument read as text, and writes the matching headings. Example: returnSeats
     * "21,22" with "2" sets returnSeatNumber1 to "21" and returnSeatNumber2 to "22".
     * StringTokenizer skips empty pieces, so "21,,22" gives the same two. A list shorter than the
     * count makes nextToken() throw NoSuchElementException after the earlier fields are set.
     */
    public void seating(String returnNoSeats) {
        // The tokenizer is built before the count is tested, so a null returnSeats throws here,
        // before any branch runs. When this is called from token(), that exception ends in
        // onCreate()'s catch.
        StringTokenizer rtl = new StringTokenizer(returnSeats, ",");
        if (returnNoSeats.equals("1")) {
            returnSeatNumber1 = rtl.nextToken();
            returnLabel1.setText("Passenger 1          Seat No :" + returnSeatNumber1);

        } else if (returnNoSeats.equals("2")) {
            returnSeatNumber1 = rtl.nextToken();
            returnSeatNumber2 = rtl.nextToken();
            returnLabel1.setText("Passenger 1          Seat No :" + returnSeatNumber1);
            returnLabel2.setText("Passenger 2          Seat No :" + returnSeatNumber2);

        } else if (returnNoSeats.equals("3")) {
            returnSeatNumber1 = rtl.nextToken();
            returnSeatNumber2 = rtl.nextToken();
            returnSeatNumber3 = rtl.nextToken();
            returnLabel1.setText("Passenger 1          Seat No :" + returnSeatNumber1);
            returnLabel2.setText("Passenger 2          Seat No :" + returnSeatNumber2);
            returnLabel3.setText("Passenger 3          Seat No :" + returnSeatNumber3);

        } else if (returnNoSeats.equals("4")) {
            returnSeatNumber1 = rtl.nextToken();
            returnSeatNumber2 = rtl.nextToken();
            returnSeatNumber3 = rtl.nextToken();
            returnSeatNumber4 = rtl.nextToken();
            returnLabel1.setText("Passenger 1          Seat No :" + returnSeatNumber1);
            returnLabel2.setText("Passenger 2          Seat No :" + returnSeatNumber2);
            returnLabel3.setText("Passenger 3          Seat No :" + returnSeatNumber3);
            returnLabel4.setText("Passenger 4          Seat No :" + returnSeatNumber4);

        } else if (returnNoSeats.equals("5")) {
            returnSeatNumber1 = rtl.nextToken();
            returnSeatNumber2 = rtl.nextToken();
            returnSeatNumber3 = rtl.nextToken();
            returnSeatNumber4 = rtl.nextToken();
            returnSeatNumber5 = rtl.nextToken();
            returnLabel1.setText("Passenger 1          Seat No :" + returnSeatNumber1);
            returnLabel2.setText("Passenger 2          Seat No :" + returnSeatNumber2);
            returnLabel3.setText("Passenger 3          Seat No :" + returnSeatNumber3);
            returnLabel4.setText("Passenger 4          Seat No :" + returnSeatNumber4);
            returnLabel5.setText("Passenger 5          Seat No :" + returnSeatNumber5);

        } else if (returnNoSeats.equals("6")) {
            returnSeatNumber1 = rtl.nextToken();
            returnSeatNumber2 = rtl.nextToken();
            returnSeatNumber3 = rtl.nextToken();
            returnSeatNumber4 = rtl.nextToken();
            returnSeatNumber5 = rtl.nextToken();
            returnSeatNumber6 = rtl.nextToken();
            returnLabel1.setText("Passenger 1          Seat No :" + returnSeatNumber1);
            returnLabel2.setText("Passenger 2          Seat No :" + returnSeatNumber2);
            returnLabel3.setText("Passenger 3          Seat No :" + returnSeatNumber3);
            returnLabel4.setText("Passenger 4          Seat No :" + returnSeatNumber4);
            returnLabel5.setText("Passenger 5          Seat No :" + returnSeatNumber5);
            returnLabel6.setText("Passenger 6          Seat No :" + returnSeatNumber6);

        } else {
            // A count outside "1" to "6" leaves every return seat field and heading unchanged.
            return;
        }

    }


    /**
     * Splits the outbound seat list on commas for seatCount slots, writes the headings, then calls
     * seating() for the return leg. Example: seat "5,6,7" with seatCount "3" gives seatNumber1
     * "5", seatNumber2 "6" and seatNumber3 "7". Pieces beyond the count are never read.
     */
    public void token(String seat2) {
        // seatCount is read from the field, not passed in, so it has to be set from the url before
        // this call, as onCreate() does.
        StringTokenizer st = new StringTokenizer(seat2, ",");

        if (seatCount.equals("1")) {
            // Each nextToken() takes the next non-empty piece. If there are fewer pieces than
            // seatCount, NoSuchElementException is thrown and the seat fields already assigned
            // stay set.
            seatNumber1 = st.nextToken();                 // get seat to token.
            passengerLabel1.setText("Passenger 1          Seat No :" + seatNumber1);

        } else if (seatCount.equals("2")) {
            seatNumber1 = st.nextToken();
            seatNumber2 = st.nextToken();

            passengerLabel1.setText("Passenger 1          Seat No :" + seatNumber1);
            passengerLabel2.setText("Passenger 2          Seat No :" + seatNumber2);

        } else if (seatCount.equals("3")) {
            seatNumber1 = st.nextToken();
            seatNumber2 = st.nextToken();
            seatNumber3 = st.nextToken();
            passengerLabel1.setText("Passenger 1          Seat No :" + seatNumber1);
            passengerLabel2.setText("Passenger 2          Seat No :" + seatNumber2);
            passengerLabel3.setText("Passenger 3          Seat No :" + seatNumber3);

        } else if (seatCount.equals("4")) {
            seatNumber1 = st.nextToken();
            seatNumber2 = st.nextToken();
            seatNumber3 = st.nextToken();
            seatNumber4 = st.nextToken();
            passengerLabel1.setText("Passenger 1          Seat No :" + seatNumber1);
            passengerLabel2.setText("Passenger 2          Seat No :" + seatNumber2);
            passengerLabel3.setText("Passenger 3          Seat No :" + seatNumber3);
            passengerLabel4.setText("Passenger 4          Seat No :" + seatNumber4);

        } else if (seatCount.equals("5")) {
            seatNumber1 = st.nextToken();
            seatNumber2 = st.nextToken();
            seatNumber3 = st.nextToken();
            seatNumber4 = st.nextToken();
            seatNumber5 = st.nextToken();
            passengerLabel1.setText("Passenger 1          Seat No :" + seatNumber1);
            passengerLabel2.setText("Passenger 2          Seat No :" + seatNumber2);
            passengerLabel3.setText("Passenger 3          Seat No :" + seatNumber3);
            passengerLabel4.setText("Passenger 4          Seat No :" + seatNumber4);
            passengerLabel5.setText("Passenger 5          Seat No :" + seatNumber5);

        } else if (seatCount.equals("6")) {
            seatNumber1 = st.nextToken();
            seatNumber2 = st.nextToken();
            seatNumber3 = st.nextToken();
            seatNumber4 = st.nextToken();
            seatNumber5 = st.nextToken();
            seatNumber6 = st.nextToken();
            passengerLabel1.setText("Passenger 1          Seat No :" + seatNumber1);
            passengerLabel2.setText("Passenger 2          Seat No :" + seatNumber2);
            passengerLabel3.setText("Passenger 3          Seat No :" + seatNumber3);
            passengerLabel4.setText("Passenger 4          Seat No :" + seatNumber4);
            passengerLabel5.setText("Passenger 5          Seat No :" + seatNumber5);
            passengerLabel6.setText("Passenger 6          Seat No :" + seatNumber6);
        } else {
            // A count outside "1" to "6" returns here, before seating(), so the return seat fields
            // are left unset as well.
            return;
        }

        // Runs after the outbound fields are set, so an exception inside seating() does not undo
        // them; it passes up to onCreate()'s catch.
        seating(returnNoSeats);

    }


}
