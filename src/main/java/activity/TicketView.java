/*
 * LinearLayout for inflation from XML: the two-argument constructor is the one layouts call, and
 * it forces vertical orientation so the ticket's lines stack.
 */
package activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The card a ticket is shown on; its layout holds the ticket's lines.
 */
public class TicketView extends LinearLayout {

    public TicketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
