/*
 * Tests the trip search: the two-way form's field checks and date picking, the bus list for a
 * route and day, and the second pass of a return trip. tripForm writes the picked cities into
 * preferences and starts home with the extras a city pick returns with. trip then finds the form
 * fragment's view. After a search or a bus tap, the values written into preferences are checked,
 * because the later seat map and booking screens read them from there.
 */
package activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.work.stctravel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import fragments.HistoryFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Uses AppTest's prefs, start, next, form, rows, clickRow, pickDate and waitFor.
 */
@RunWith(RobolectricTestRunner.class)
public class BusSearchTest extends AppTest {

    /** Home after both cities of the trip form were picked. */
    private NavigationActivity tripForm(String originId, String origin, String destinationId, String destination) {
        prefs.setStringToPref("originsingleid", originId);
        prefs.setStringToPref("originsinglename", origin);
        prefs.setStringToPref("destisingleid", destinationId);
        prefs.setStringToPref("destisinglename", destination);
        // These are the extras home is started with when a city pick returns, so the form shows
        // both names.
        return start(NavigationActivity.class, new Intent().putExtra("origin", "1").putExtra("desti", "1").putExtra("from", "3"));
    }

    private static View trip(NavigationActivity home) {
        // HistoryFragment holds the two-way trip form, with both date fields.
        return form(home, HistoryFragment.class);
    }

    @Test
    public void submitNamesTheFirstEmptyField() {
        NavigationActivity home = start(NavigationActivity.class, new Intent().putExtra("from", "3"));
        View form = trip(home);
        // Each submit reports only the first empty field, so fields are filled one at a time in
        // the form's order.
        form.findViewById(R.id.btnsubmit).performClick();
        assertTrue(shown(home, "Enter Leaving From !"));
        ((TextView) form.findViewById(R.id.et_url)).setText("Accra");
        form.findViewById(R.id.btnsubmit).performClick();
        assertTrue(shown(home, "Enter Going To !"));
        ((TextView) form.findViewById(R.id.et_desc)).setText("Kumasi");
        form.findViewById(R.id.btnsubmit).performClick();
        assertTrue(shown(home, "Select Date !"));
        // The return date is picked earlier than the travel date, which gives the last check's
        // message.
        pickDate(form.findViewById(R.id.gdate), 7);
        pickDate(form.findViewById(R.id.returnn), 1);
        form.findViewById(R.id.btnsubmit).performClick();
        assertTrue(shown(home, "Return Date can't be before Travel Date !"));
        // Every submit failed its checks, so no screen was started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aTravelDateOnTheLastOfAMonthGivesTheFirstOfTheNextAsTheDayAfter() {
        NavigationActivity home = start(NavigationActivity.class, new Intent().putExtra("from", "3"));
        trip(home).findViewById(R.id.gdate).performClick();
        Calendar last = Calendar.getInstance();
        // Uses the last day of the current month, whatever its length.
        last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(last.get(Calendar.YEAR), last.get(Calendar.MONTH), last.get(Calendar.DAY_OF_MONTH));
        // Confirms the pick through the dialog's positive button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Adding the day after confirming lets Calendar roll the month and, in December, the year.
        // The expected year is therefore read after the add.
        last.add(Calendar.DAY_OF_MONTH, 1);
        // The month is 1-based and unpadded, so a pick on the last of the first month stores
        // year-2-1.
        assertEquals(last.get(Calendar.YEAR) + "-" + (last.get(Calendar.MONTH) + 1) + "-1", prefs.getStringFromPref("calDate"));
    }

    @Test
    public void searchListsTheRouteBusesAndABusOpensItsSeatMap() {
        NavigationActivity home = tripForm("1", "Accra", "2", "Kumasi");
        String date = pickDate(trip(home).findViewById(R.id.gdate), 3);
        trip(home).findViewById(R.id.btnsubmit).performClick();
        // Without a return date the search stores mode "T".
        assertEquals("T", prefs.getStringFromPref("Mode"));
        OperatorsActivity buses = (OperatorsActivity) next(home);
        RecyclerView list = buses.findViewById(R.id.recyclerviewarticle);
        assertEquals(Arrays.asList("STC Express", "STC Night"), rows(list));
        assertEquals(date, ((TextView) buses.findViewById(R.id.todaydate)).getText().toString());

        View full = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cardview);
        // The second bus is drawn grey as full, and tapping it starts nothing.
        assertEquals(Color.parseColor("#A9A9A9"), ((ColorDrawable) full.getBackground()).getColor());
        clickRow(list, 1);
        assertNull("a full bus is not bookable", shadowOf(buses).getNextStartedActivity());

        clickRow(list, 0);
        // Tapping a bookable bus opens the seat map and stores its id, fare and route ids.
        Intent seats = shadowOf(buses).getNextStartedActivity();
        assertEquals(MainnActivity.class.getName(), seats.getComponent().getClassName());
        assertEquals("101", prefs.getStringFromPref("Id"));
        assertEquals("120", prefs.getStringFromPref("Far"));
        assertEquals("1", prefs.getStringFromPref("FID"));
        assertEquals("2", prefs.getStringFromPref("TID"));
    }

    @Test
    public void aDayWithoutBusesAsksForAnotherDate() {
        prefs.setStringToPref("IdCity", "1");
        prefs.setStringToPref("dIdCity", "2");
        // Preferences are preset directly to a day for which the list comes back empty.
        prefs.setStringToPref("travelDate", "2020-1-1");
        prefs.setStringToPref("Mode", "T");
        prefs.setStringToPref("ModeValue", "0");
        OperatorsActivity buses = start(OperatorsActivity.class, new Intent());
        RecyclerView list = buses.findViewById(R.id.recyclerviewarticle);
        View prompt = buses.findViewById(R.id.choosedate);
        waitFor(() -> prompt.getVisibility() == View.VISIBLE);
        // With no buses the list is hidden and the change-date prompt is shown instead.
        assertEquals(View.GONE, list.getVisibility());

        String date = pickDate(buses.findViewById(R.id.changecalendar), 1);
        // A new date is written to travelDate, the list is reloaded and the prompt is hidden
        // again.
        assertEquals(date, prefs.getStringFromPref("travelDate"));
        assertEquals(Arrays.asList("STC Express", "STC Night"), rows(list));
        assertEquals(View.GONE, prompt.getVisibility());
    }

    @Test
    public void aReturnTripListsTheReturnBusesOnTheSecondPass() {
        NavigationActivity home = tripForm("1", "Accra", "2", "Kumasi");
        pickDate(trip(home).findViewById(R.id.gdate), 2);
        String back = pickDate(trip(home).findViewById(R.id.returnn), 4);
        trip(home).findViewById(R.id.btnsubmit).performClick();
        // A return date switches the search to mode "R" and stores that date as RtravelDate.
        assertEquals("R", prefs.getStringFromPref("Mode"));
        assertEquals(back, prefs.getStringFromPref("RtravelDate"));
        OperatorsActivity buses = (OperatorsActivity) next(home);
        RecyclerView list = buses.findViewById(R.id.recyclerviewarticle);
        assertEquals(Arrays.asList("STC Express", "STC Night"), rows(list));
        clickRow(list, 0);
        assertEquals("101", prefs.getStringFromPref("Id"));

        // the seat map sends the second pass back here with ModeValue "1"
        prefs.setStringToPref("ModeValue", "1");
        // A fresh start reads ModeValue "1" and lists only the return direction's bus.
        buses = start(OperatorsActivity.class, new Intent());
        list = buses.findViewById(R.id.recyclerviewarticle);
        assertEquals(Collections.singletonList("STC Express"), rows(list));
        String later = pickDate(buses.findViewById(R.id.changecalendar), 5);
        // The lambda needs an effectively final variable, and list is reassigned above.
        RecyclerView again = list;
        waitFor(() -> again.getVisibility() == View.VISIBLE);
        assertEquals(Collections.singletonList("STC Express"), rows(again));
        // On the second pass a changed date goes to RtravelDate, not travelDate.
        assertEquals(later, prefs.getStringFromPref("RtravelDate"));
        clickRow(list, 0);
        assertEquals(MainnActivity.class.getName(), shadowOf(buses).getNextStartedActivity().getComponent().getClassName());
        // The return bus id goes to RId, while Id keeps the outward bus.
        assertEquals("201", prefs.getStringFromPref("RId"));
        assertEquals("101", prefs.getStringFromPref("Id"));
        // FID now equals the destination id passed to tripForm.
        assertEquals("2", prefs.getStringFromPref("FID"));
    }
}
