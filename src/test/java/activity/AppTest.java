/*
 * Shared scaffolding for the Robolectric tests: one BookingServer is started per JVM and its URL
 * is published as the stc.server system property, and helpers drive activities the way a user
 * would. Retrofit delivers server replies by posting to the main looper, so waitFor idles that
 * looper until a condition holds; the list, click and date helpers build on it. start creates an
 * activity through its whole setup, and next relaunches whatever an activity started, with the
 * same intent, so a test can walk from screen to screen.
 */
package activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.work.stctravel.R;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import bookingserver.BookingServer;

import static org.junit.Assert.assertTrue;

/**
 * Base of the app's tests: the booking-server stand-in runs in this JVM and the app is pointed at
 * it before its first call; each test starts with empty preferences.
 */
public abstract class AppTest {
    protected static final BookingServer SERVER;

    static {
        // Runs once per JVM, when AppTest or a subclass is first loaded; a failed start becomes
        // ExceptionInInitializerError, so the tests fail instead of running without a server.
        try {
            SERVER = new BookingServer(0);
            SERVER.start();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        // Set inside the static block, so it is in place before any test in the class runs.
        System.setProperty("stc.server", SERVER.url());
    }

    protected Utilities prefs;

    @Before
    public void clearPrefs() {
        // Robolectric gives each test a new application with empty preferences, so a fresh wrapper
        // is made here for each test.
        prefs = new Utilities(RuntimeEnvironment.getApplication());
    }

    protected void loggedInAs(String passengerId) {
        // Only the two prefs that mark a session are written; the other session values stay unset.
        prefs.setStringToPref("LoginStatus", "True");
        prefs.setStringToPref("PassID", passengerId);
    }

    /** Runs the main looper until the condition holds (server replies arrive on it). */
    protected static void waitFor(BooleanSupplier condition) {
        // The wait lasts up to ten seconds; each pass lets 20 ms of looper time run, then sleeps
        // 10 ms of real time so the network threads can deliver their replies.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle runs whatever the reply that met the condition posted afterwards.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Books seats on the server for a customer, as another app would; the ticket's number. A seat
     * written "R2" is seat 2 of the return leg.
     */
    protected static String bookOnServer(String owner, String configId, String date, String... seats) {
        StringBuilder passengers = new StringBuilder();
        for (String seat : seats) {
            // Each seat becomes one passenger: for example "R2" gives mode "R" and seat "2", while
            // "5" gives mode "T" and seat "5". Every "R" is removed from the seat text, not only a
            // leading one.
            passengers.append(passengers.length() == 0 ? "" : ",").append("{\"Name\":\"Guest ").append(seat)
                    .append("\",\"Age\":\"40\",\"Gender\":\"Female\",\"mode\":\"").append(seat.startsWith("R") ? "R" : "T")
                    .append("\",\"seats\":\"").append(seat.replace("R", ""))
                    .append("\",\"configid\":\"").append(configId).append("\",\"Traveldate\":\"").append(date).append("\"}");
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(SERVER.url() + "api/SeatBooking/TicketBookingWithLocation").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(("{\"UpBy\":\"" + owner + "\",\"Kname\":\"Kin\",\"PassengerBooking\":[" + passengers + "]}")
                    .getBytes(StandardCharsets.UTF_8));
            String reply = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // A reply without TicketId= fails the test, with the reply as the message.
            assertTrue(reply, reply.contains("TicketId="));
            // The number is the text after those nine characters up to the last double quote, so a
            // reply ending in TicketId=42" yields "42".
            return reply.substring(reply.indexOf("TicketId=") + 9, reply.lastIndexOf('"'));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A date that many days ahead, as the app writes it ("2026-3-5"). */
    protected static String day(int daysAhead) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        // Calendar.MONTH counts from 0, hence the + 1; month and day have no leading zeros.
        return day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH);
    }

    /** The view of the home screen's form of that type. */
    protected static View form(NavigationActivity home, Class<? extends Fragment> type) {
        // Both tabs' fragments are attached, since the pager keeps the page beside the current
        // one, so either form can be found.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps row i of a list, on its card where the row has one, as a user would. */
    protected static void clickRow(RecyclerView list, int i) {
        // A row has no view holder until it is scrolled into view and laid out, so the helper
        // scrolls first and then waits.
        list.scrollToPosition(i);
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        View row = list.findViewHolderForAdapterPosition(i).itemView;
        View card = row.findViewById(R.id.cardview);
        (card != null ? card : row).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The texts of a list's rows (their R.id.name views), once it has any. */
    protected static List<String> rows(RecyclerView list) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A copy of i that the lambda can capture.
            int position = i;
            list.scrollToPosition(i);
            waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    /** Whether a view of the activity's window shows the text (a Snackbar's message, say). */
    protected static boolean shown(Activity activity, String text) {
        ShadowLooper.idleMainLooper();
        // Walks the whole view tree; only an exact text match counts.
        return contains(activity.getWindow().getDecorView(), text);
    }

    private static boolean contains(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the view that opens a date picker, and picks the day that many days from today. */
    protected static String pickDate(View opener, int daysAhead) {
        opener.performClick();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a month counted from 0, the same as Calendar.MONTH.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Returns the app's date format, so a test can compare it with what the screen sent.
        return day(daysAhead);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // setup() takes the activity through create, start, resume and visible, so its views and
        // listeners are ready.
        return controller.setup().get();
    }

    /** The next activity the given one started, launched as the app would. */
    protected static Activity next(Activity from) {
        // This consumes the recorded intent, so a later call sees the one after it.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Reusing the recorded intent carries its extras into the new activity.
            return start(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
