// Stand-in for the HorizontalCalendar library (not served): the part HorizontalSnapHelper reads,
// a row of dates in a RecyclerView, the selected one, and the listener told of a new date.
package devs.mulham.horizontalcalendar;

import android.support.v7.widget.RecyclerView;

import java.util.Date;
import java.util.List;

public class HorizontalCalendar {
    final RecyclerView calendarView;
    final HorizontalCalendarListener calendarListener;
    private final List<Date> dates;
    private int selectedDatePosition;

    public HorizontalCalendar(RecyclerView calendarView, List<Date> dates, HorizontalCalendarListener calendarListener) {
        this.calendarView = calendarView;
        this.dates = dates;
        this.calendarListener = calendarListener;
    }

    public Date getDateAt(int position) {
        return dates.get(position);
    }

    public int getSelectedDatePosition() {
        return selectedDatePosition;
    }

    public interface HorizontalCalendarListener {
        void onDateSelected(Date date, int position);
    }
}
