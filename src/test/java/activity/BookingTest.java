/*
 * Tests the booking path under Robolectric: seat map, passenger form, itinerary review, payment
 * web view, and the local seat store. Each test first writes into preferences what the earlier
 * screens would have left there, through chosen, and may book seats on the test server for the
 * same bus and day. It then starts the seat map and follows each opened screen with next. The
 * helpers run in order: seats waits for the map, continueWith taps cells and Continue, passenger
 * and contact fill the form, and payDialog catches the payment prompt.
 */
package activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.work.stctravel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import database.AdminDatabaseHelper;
import model.SeatingArrangementModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Inherits prefs, SERVER and the start, next, clickRow, waitFor, shown, day and bookOnServer
 * helpers from AppTest.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingTest extends AppTest {
    // seat cells of layout "large", 7 a row: W1 A2 0 A3 W4 0 0 / W5 A6 0 A7 W8 0 0 ...
    private static final int SEAT_1 = 0, SEAT_2 = 1, SEAT_3 = 3, SEAT_4 = 4, SEAT_5 = 7, SEAT_6 = 8, SEAT_7 = 10, SEAT_8 = 11;

    /**
     * What the currency choice, the trip form and the bus list leave for the seat map. Each test
     * travels on its own day, as the server keeps the bookings of all.
     */
    private void chosen(String mode, String code, String rate, String currencyId, int travelDay) {
        // The seat map reads these three keys to convert each seat fare into the chosen currency.
        prefs.setStringToPref("currencyCode", code);
        prefs.setStringToPref("currencyRate", rate);
        prefs.setStringToPref("CurrencyId", currencyId);
        prefs.setStringToPref("originsinglename", "Accra");
        prefs.setStringToPref("destisinglename", "Kumasi");
        prefs.setStringToPref("IdCity", "1");
        prefs.setStringToPref("dIdCity", "2");
        prefs.setStringToPref("Mode", mode);
        prefs.setStringToPref("ModeValue", "0");
        // The day offset keeps one test's server bookings off another test's seats.
        prefs.setStringToPref("travelDate", day(travelDay));
        // Only mode "R" gets a return date, three days after the outward one. Any other mode
        // stores an empty string.
        prefs.setStringToPref("RtravelDate", mode.equals("R") ? day(travelDay + 3) : "");
        // Bus and route keys match what BusSearchTest sees the bus list store when its first bus
        // is tapped.
        prefs.setStringToPref("Id", "101");
        prefs.setStringToPref("Far", "120");
        prefs.setStringToPref("FID", "1");
        prefs.setStringToPref("TID", "2");
        prefs.setStringToPref("ServiceType", "AC");
    }

    private static RecyclerView seats(MainnActivity map) {
        RecyclerView seats = map.findViewById(R.id.lst_items);
        // 28 cells is the four rows of seven in the layout above. Waiting for that count ensures
        // the map has loaded before any cell is tapped.
        waitFor(() -> seats.getAdapter() != null && seats.getAdapter().getItemCount() == 28);
        return seats;
    }

    /** Taps those seat cells of the map, then Continue; the screen it opens. */
    private static android.app.Activity continueWith(MainnActivity map, int... cells) {
        RecyclerView seats = seats(map);
        for (int cell : cells) {
            clickRow(seats, cell);
        }
        // Continue. What it opens depends on login and mode, so callers cast the result
        // themselves.
        map.findViewById(R.id.txt_seat_selected).performClick();
        // This gives LoginActivity when nobody is logged in, BookingInfoApp for a one-way trip,
        // and OperatorsActivity on the first pass of a return trip.
        return next(map);
    }

    private static String text(android.app.Activity activity, int id) {
        // The cast to TextView also covers EditText fields, which extend it.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Fills a passenger row of the form: its name, age and first gender button. */
    private static void passenger(BookingInfo form, int name, int age, int gender, String who) {
        ((EditText) form.findViewById(name)).setText(who);
        ((EditText) form.findViewById(age)).setText("30");
        // Checking the group's first child stands in for a tap on its first gender button.
        RadioGroup group = form.findViewById(gender);
        group.check(group.getChildAt(0).getId());
    }

    private static void contact(BookingInfo form) {
        ((EditText) form.findViewById(R.id.kmobile)).setText("0244000111");
        ((EditText) form.findViewById(R.id.kemail)).setText("ama@example.com");
        // Submit validates every field. Idling the main looper lets any work it posted run before
        // the caller looks for the next screen.
        form.findViewById(R.id.submit).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The dialog a booking opens: "To Pay ....", with its PAY button. */
    private static AlertDialog payDialog() {
        // The dialog can appear after a server reply, so the test waits until the latest dialog is
        // an AlertDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog pay = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("PAY", pay.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        return pay;
    }

    @Test
    public void seatMapTakesUpToSixFreeSeatsAndTotalsTheFareInTheChosenCurrency() {
        chosen("T", "NGN", "130", "2", 5);
        // Seat 3 is booked on the server beforehand, so its cell must refuse a tap.
        bookOnServer("0", "101", day(5), "3");
        MainnActivity map = start(MainnActivity.class, new Intent());
        RecyclerView seats = seats(map);

        clickRow(seats, SEAT_3);
        // The empty seat list proves that tapping a seat booked on the server selects nothing.
        assertEquals("a booked seat is not selectable", "", text(map, R.id.txt_seat_selected_seats));
        clickRow(seats, SEAT_1);
        clickRow(seats, SEAT_2);
        assertEquals("1, 2", text(map, R.id.txt_seat_selected_seats));
        // SEAT_1 is a W seat at 130 and SEAT_2 an A seat at 120: 250 × rate 130 = 32500 NGN.
        assertEquals((130 + 120) * 130 + " NGN", text(map, R.id.txt_seat_selected_fare));
        clickRow(seats, SEAT_2);
        assertEquals("a second tap frees the seat", "1", text(map, R.id.txt_seat_selected_seats));
        // Together with seat 1, these five taps reach the limit of six.
        for (int seat : new int[]{SEAT_2, SEAT_4, SEAT_5, SEAT_6, SEAT_7}) {
            clickRow(seats, seat);
        }
        // A seventh seat is refused with a toast, and the list stays at six.
        clickRow(seats, SEAT_8);
        assertEquals("There cannot be more than 6 passengers in a single booking!", ShadowToast.getTextOfLatestToast());
        assertEquals("1, 2, 4, 5, 6, 7", text(map, R.id.txt_seat_selected_seats));

        map.findViewById(R.id.txt_seat_selected).performClick();
        // Not logged in, Continue goes to login with key "NSS" and keeps the seat count in "No".
        assertEquals(LoginActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
        assertEquals("NSS", prefs.getStringFromPref("LoginKey"));
        assertEquals("6", prefs.getStringFromPref("No"));
    }

    @Test
    public void currency5FaresAreConvertedAndRoundedOnceAndFreedExactly() {
        chosen("T", "XOF", "50", "5", 8);
        MainnActivity map = start(MainnActivity.class, new Intent());
        RecyclerView seats = seats(map);
        // 120 × 50 = 6000, a round total.
        clickRow(seats, SEAT_2);
        assertEquals("120 x 50 is a whole thousand", "6000 XOF", text(map, R.id.txt_seat_selected_fare));
        clickRow(seats, SEAT_1);
        assertEquals("130 x 50 = 6500", "12500 XOF", text(map, R.id.txt_seat_selected_fare));

        // The rate changes while seats are held, so later taps convert at 5 while the earlier
        // total stays.
        prefs.setStringToPref("currencyRate", "5");
        // Taking and freeing the W seat at rate 5 adds and then removes 130 × 5 = 650. The total
        // must return to exactly 12500.
        clickRow(seats, SEAT_5);
        clickRow(seats, SEAT_5);
        assertEquals("a converted fare of three digits is freed too", "12500 XOF", text(map, R.id.txt_seat_selected_fare));
    }

    @Test
    public void oneWayBookingGoesFromSeatsThroughPassengersAndReviewToPayment() {
        chosen("T", "GH\u00a2", "1", "1", 6);
        // Being logged in lets Continue skip the login screen and open the passenger form.
        loggedInAs("77");
        BookingInfoApp form = (BookingInfoApp) continueWith(start(MainnActivity.class, new Intent()), SEAT_1, SEAT_2);
        // Fares and types are stored per seat in tap order: W 130 for seat 1, A 120 for seat 2.
        assertEquals("130, 120", prefs.getStringFromPref("SeatFare"));
        assertEquals("W, A", prefs.getStringFromPref("SeatType"));
        // Two seats show the second passenger row, and its label ends with seat 2.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ltwo).getVisibility());
        assertTrue(text(form, R.id.passtwo).endsWith("Seat No : 2"));
        passenger(form, R.id.name, R.id.age, R.id.radioSex, "Ama");
        passenger(form, R.id.nametwo, R.id.agetwo, R.id.radioSextwo, "Kofi");
        contact(form);

        ReviewItinerary review = (ReviewItinerary) next(form);
        // At rate 1 the review shows the raw sum 130 + 120.
        assertEquals("GH\u00a2. 250", text(review, R.id.fare));
        assertEquals("GH\u00a2. 6", text(review, R.id.transcharge));
        // The return part of the review stays hidden on a one-way trip.
        assertEquals(View.GONE, review.findViewById(R.id.cct).getVisibility());
        review.findViewById(R.id.lll).performClick();
        review.findViewById(R.id.submit).performClick();
        AlertDialog pay = payDialog();
        // Pressing PAY opens the payment screen, which loads a checkout address into its web view.
        pay.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        NSSActivity payment = (NSSActivity) next(review);
        WebView web = payment.findViewById(R.id.webView);
        String checkout = shadowOf(web).getLastLoadedUrl();
        // The loaded address is what is stored as TicketID.
        assertEquals(checkout, prefs.getStringFromPref("TicketID"));
        // The ticket number is everything after "TicketId=", which is 9 characters long.
        String ticket = checkout.substring(checkout.indexOf("TicketId=") + 9);
        String paymentReturn = "http://portal.example/Responsetransaction.aspx?TicketId=" + ticket;
        // Finishing the return page makes the screen fetch the ticket's status.
        shadowOf(web).getWebViewClient().onPageFinished(web, paymentReturn);
        waitFor(() -> !text(payment, R.id.paymentstatus).isEmpty());
        // The server has not been told of any payment yet, so the status reads Unpaid.
        assertEquals("Unpaid", text(payment, R.id.paymentstatus));
        assertEquals("Accra - Kumasi", text(payment, R.id.fromto));
        assertEquals("Ama", text(payment, R.id.kname));
        assertEquals(2, ((RecyclerView) payment.findViewById(R.id.recyclerviewarticle)).getAdapter().getItemCount());

        // Once the server marks the ticket paid, the same return page must turn the status to
        // Success.
        SERVER.markPaid(Integer.parseInt(ticket));
        shadowOf(web).getWebViewClient().onPageFinished(web, paymentReturn);
        waitFor(() -> text(payment, R.id.paymentstatus).equals("Success"));
    }

    @Test
    public void aSeatTakenBeforeTheBookingIsRefused() {
        chosen("T", "GH\u00a2", "1", "1", 7);
        loggedInAs("77");
        BookingInfoApp form = (BookingInfoApp) continueWith(start(MainnActivity.class, new Intent()), SEAT_4);
        passenger(form, R.id.name, R.id.age, R.id.radioSex, "Ama");
        contact(form);
        ReviewItinerary review = (ReviewItinerary) next(form);

        // Another booking takes seat 4 after review but before submit, so the server refuses it.
        bookOnServer("0", "101", day(7), "4");
        review.findViewById(R.id.submit).performClick();
        waitFor(() -> "Problem in booking Ticket".equals(ShadowToast.getTextOfLatestToast()));
        // On refusal there is a toast and no payment screen.
        assertNull(shadowOf(review).getNextStartedActivity());
    }

    @Test
    public void aBlankFourthReturnPassengerOfFiveIsAskedFor() {
        chosen("R", "GH\u00a2", "1", "1", 11);
        // This mimics what the seat maps leave behind: one outward seat and five return seats,
        // listed 1 to 5.
        prefs.setStringToPref("No", "1");
        prefs.setStringToPref("Seat", "1");
        prefs.setStringToPref("RNoSeats", "5");
        prefs.setStringToPref("RNooSeats", "1,2,3,4,5");
        BookingInfoApp form = start(BookingInfoApp.class, new Intent());
        passenger(form, R.id.name, R.id.age, R.id.radioSex, "Ama");
        passenger(form, R.id.Rname, R.id.Rage, R.id.RradioSex, "Ama");
        passenger(form, R.id.Rnametwo, R.id.Ragetwo, R.id.RradioSextwo, "Kofi");
        passenger(form, R.id.Rnamethree, R.id.Ragethree, R.id.RradioSexthree, "Efua");
        passenger(form, R.id.Rnamefive, R.id.Ragefive, R.id.RradioSexfive, "Yaw");
        // The fourth return row gets only a gender. Its name and age stay blank, so validation
        // stops there and names seat 4.
        RadioGroup fourth = form.findViewById(R.id.RradioSexfour);
        fourth.check(fourth.getChildAt(0).getId());
        contact(form);
        assertTrue(shown(form, "Passenger Detail of Seat- 4 Can't be Blank"));
        assertFalse(form.isFinishing());
    }

    @Test
    public void aReturnTripTakesItsSecondSeatMapAndFareAndACorrectedFormBooksEachSeatOnce() {
        chosen("R", "GH\u00a2", "1", "1", 9);
        loggedInAs("77");
        // In return mode, Continue on the first map opens the return bus list and sets ModeValue
        // to "1".
        OperatorsActivity returnBuses = (OperatorsActivity) continueWith(start(MainnActivity.class, new Intent()), SEAT_1);
        assertEquals("1", prefs.getStringFromPref("ModeValue"));
        RecyclerView list = returnBuses.findViewById(R.id.recyclerviewarticle);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        clickRow(list, 0);
        // Tapping the only return bus stores its fare under Rfar.
        assertEquals("120", prefs.getStringFromPref("Rfar"));

        // The second seat map, for the return bus, opens the form once SEAT_4 is taken.
        BookingInfoApp form = (BookingInfoApp) continueWith((MainnActivity) next(returnBuses), SEAT_4);
        assertEquals(View.VISIBLE, form.findViewById(R.id.returntrv).getVisibility());
        assertTrue(text(form, R.id.Rpassone).endsWith("Seat No :4"));
        passenger(form, R.id.name, R.id.age, R.id.radioSex, "Ama");
        passenger(form, R.id.Rname, R.id.Rage, R.id.RradioSex, "Ama");
        ((EditText) form.findViewById(R.id.kmobile)).setText("0244000111");
        form.findViewById(R.id.submit).performClick();
        assertFalse("the e-mail is still blank", form.isFinishing());
        contact(form);

        ReviewItinerary review = (ReviewItinerary) next(form);
        assertEquals(View.VISIBLE, review.findViewById(R.id.cct).getVisibility());
        // SEAT_4 is a W seat, so the return fare is 130. Outward W 130 plus return 130 gives the
        // 260 total.
        assertEquals("GH\u00a2. 130.0", text(review, R.id.returnfare));
        assertEquals("GH\u00a2. 260", text(review, R.id.faredetail));
        review.findViewById(R.id.submit).performClick();
        payDialog();
        // The PAY dialog is showing but not pressed, so no checkout address has been stored yet.
        assertTrue(prefs.getStringFromPref("TicketID").isEmpty());
    }

    @Test
    public void storedSeatsReadBackOnceNewestFirst() {
        AdminDatabaseHelper db = new AdminDatabaseHelper(RuntimeEnvironment.getApplication());
        for (String seat : new String[] {"1", "2", "3"}) {
            db.add_Seat_Mode(seat, "T");
        }
        // A first read whose result is thrown away checks that reading again returns each seat
        // once, not duplicated.
        db.getSeat_Mode("T");
        List<String> seats = new ArrayList<>();
        for (SeatingArrangementModel seat : db.getSeat_Mode("T")) {
            seats.add(seat.getSeartNo());
        }
        // Seats added 1, 2, 3 come back in reverse insertion order.
        assertEquals(Arrays.asList("3", "2", "1"), seats);
    }
}
