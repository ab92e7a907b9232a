/*
 * Tests booking history: the login gate, opening a ticket, cancelling some of its seats, and the
 * cancelled list. Tickets are booked on the test server through bookOnServer, which returns the
 * ticket number, for the logged-in user and one other. openTicket then follows History to the
 * ticket detail. Two checks run without screens: a detail screen reopened after a rotation, and
 * the local cancel queue's handling of duplicates.
 */
package activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.work.stctravel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;

import database.AdminDatabaseHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Uses AppTest's prefs, start, next, rows, clickRow, waitFor, bookOnServer and loggedInAs.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends AppTest {

    /** History's only ticket, opened: the ticket detail once its passengers are in. */
    private HubtelTicketDetail openTicket() {
        History history = start(History.class, new Intent());
        RecyclerView tickets = history.findViewById(R.id.recyclerviewarticle);
        // History loads its tickets asynchronously, so the test waits for exactly one row before
        // tapping.
        waitFor(() -> tickets.getAdapter() != null && tickets.getAdapter().getItemCount() == 1);
        clickRow(tickets, 0);
        HubtelTicketDetail detail = (HubtelTicketDetail) next(history);
        rows(detail.findViewById(R.id.recycler));
        return detail;
    }

    @Test
    public void historyAsksForALoginFirst() {
        History history = start(History.class, new Intent());
        assertEquals(LoginActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        // Without a login, History sends the user to login with key "H".
        assertEquals("H", prefs.getStringFromPref("LoginKey"));
    }

    @Test
    public void aTicketOpensFromHistoryAndCancellingSomeSeatsLeavesTheOthers() {
        loggedInAs("501");
        String ticket = bookOnServer("501", "301", day(10), "1", "2");
        // A second user's booking on the same bus and day must not show in this user's history.
        bookOnServer("502", "301", day(10), "3");

        HubtelTicketDetail detail = openTicket();
        RecyclerView passengers = detail.findViewById(R.id.recycler);
        assertEquals(Arrays.asList("Guest 1    Seat No-1", "Guest 2    Seat No-2"), rows(passengers));
        assertEquals("Travel Date -" + day(10), ((TextView) passengers.getChildAt(0).findViewById(R.id.ratings)).getText().toString());
        TextView heading = detail.findViewById(R.id.id);
        // The payment status ends the heading and arrives later than the rest, so the test waits
        // for it before reading.
        waitFor(() -> heading.getText().toString().endsWith("Unpaid"));
        assertTrue(heading.getText().toString().contains(ticket + "   Accra - Takoradi   " + day(10)));

        clickRow(passengers, 0);
        BookingHistoryClickActivity choose = (BookingHistoryClickActivity) next(detail);
        RecyclerView seats = choose.findViewById(R.id.recyclerviewarticle);
        assertEquals(Arrays.asList("Traveller Name :-Guest 1", "Traveller Name :-Guest 2"), rows(seats));
        // Ticking the first passenger's checkbox marks that seat for cancelling.
        seats.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chkSelected).performClick();
        choose.findViewById(R.id.btnsubmit).performClick();
        waitFor(choose::isFinishing);
        // Submit finishes the choice screen and starts History again.
        assertEquals(History.class.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());

        // Reopening the ticket shows only the seat that was not cancelled.
        assertEquals(Collections.singletonList("Guest 2    Seat No-2"), rows(openTicket().findViewById(R.id.recycler)));

        CancelHistory cancelled = start(CancelHistory.class, new Intent());
        RecyclerView list = cancelled.findViewById(R.id.recyclerviewarticle);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.ratings)).getText().toString()
                .startsWith("Travel Date:-" + LocalDate.now().plusDays(10) + " - "));
        clickRow(list, 0);
        BookingHistoryCancelActivity seat = (BookingHistoryCancelActivity) next(cancelled);
        // The cancelled entry passes the ticket number on as the "ticketID" extra.
        assertEquals(ticket, seat.getIntent().getStringExtra("ticketID"));
        assertEquals(Collections.singletonList("Traveller Name :-Guest 1"), rows(seat.findViewById(R.id.recyclerviewarticle)));
    }

    @Test
    public void aReturnTicketListsItsOutwardPassengersOnceAlsoAfterARotation() {
        // A seat prefixed "R" belongs to the return leg, so only seat 1 is an outward passenger.
        String ticket = bookOnServer("503", "301", day(12), "1", "R2");
        ActivityController<HubtelTicketDetail> detail = Robolectric.buildActivity(HubtelTicketDetail.class,
                new Intent().putExtra("TicketNo", ticket)).setup();
        assertEquals(Collections.singletonList("Guest 1    Seat No-1"), rows(detail.get().findViewById(R.id.recycler)));
        // Recreating the activity reloads it as a rotation would. The list must still hold the
        // passenger once, not twice.
        detail.recreate();
        assertEquals(Collections.singletonList("Guest 1    Seat No-1"), rows(detail.get().findViewById(R.id.recycler)));
    }

    @Test
    public void aSeatTickedAgainIsQueuedForCancellingOnce() {
        AdminDatabaseHelper db = new AdminDatabaseHelper(RuntimeEnvironment.getApplication());
        db.add_Cancel("4", "T", "12", "W", "120");
        // The same seat added twice is queued only once, so three adds leave two entries.
        db.add_Cancel("4", "T", "12", "W", "120");
        db.add_Cancel("5", "T", "12", "A", "120");
        assertEquals(2, db.getCancel().size());
    }
}
