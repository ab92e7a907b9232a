package activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Shows one booked ticket: the one History hands over under "TicketNo".
 */
public class HubtelTicketDetail extends AppCompatActivity {
}
