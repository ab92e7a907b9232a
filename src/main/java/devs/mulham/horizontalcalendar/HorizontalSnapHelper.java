package devs.mulham.horizontalcalendar;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalSnapHelper extends LinearSnapHelper {

    private HorizontalCalendar horizontalCalendar;

    //attach Calendar to the recyclerview
    private void attachToRecyclerView(){
        // Goes through super because the override below is a no-op; calling this class's own
        // attachToRecyclerView would attach nothing.
        super.attachToRecyclerView(horizontalCalendar.calendarView);
    }

    /**
     * The only way to attach. The calendar's calendarView becomes the snapping RecyclerView, and
     * findSnapView later reads the calendar's listener and dates.
     */
    public void attachToHorizontalCalendar(@Nullable HorizontalCalendar horizontalCalendar){
        this.horizontalCalendar=horizontalCalendar;
        attachToRecyclerView();
    }

    //intentionally does nothing; attaching goes through attachToHorizontalCalendar
    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
    }

    //call when selectedDate changes and listen when date item selected
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        View view=super.findSnapView(layoutManager);
        int snapPosition;
        // While the user is still dragging, nothing is reported, so the listener fires only after
        // the list has settled.
        if (horizontalCalendar.calendarView.getScrollState()!=RecyclerView.SCROLL_STATE_DRAGGING) {
            //if there center selectedView item not have snapView
            if (view == null) {
                //get currentSelected date to listen
                snapPosition = horizontalCalendar.getSelectedDatePosition();
            } else {
                //get the Distance between current view and snap position
                int[] snapDistance = calculateDistanceToFinalSnap(layoutManager, view);
                //check if selected view on snapPosition this mean it's rights selected date
                if (snapDistance[0] == 0 && snapDistance[1] == 0) {
                    snapPosition = layoutManager.getPosition(view);
                }else {
                    // The view is not yet exactly on the snap point, so the date listener is not
                    // notified.
                    return view;
                }
            }
            //snap || current selected date position
            horizontalCalendar.calendarListener.onDateSelected(horizontalCalendar.getDateAt(snapPosition),snapPosition);
        }
        return view;
    }
}
