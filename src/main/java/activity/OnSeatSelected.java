/*
 * Callback type that reports a selected seat as an int.
 */
package activity;

public interface OnSeatSelected {
    void onSeatSelected(int seatName);
}
