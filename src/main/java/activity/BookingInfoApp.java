package activity;

/**
 * BookingInfo's passenger form, fed from the prefs the seat map and the bus list write.
 */
public class BookingInfoApp extends BookingInfo {
}
