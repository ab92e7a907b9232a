/*
 * Holds the server base URL and the endpoint prefixes built from it. Each prefix is a plain string
 * concatenation, so OSERVER_URL must end in a slash.
 */
package activity;

public class RetroConstant {
    // The booking server's address: the system property "stc.server" when set, else the given one.
    public static final String OSERVER_URL = System.getProperty("stc.server", "http://203.0.113.25:4724/");
       public static final String OSERVER_URLL = OSERVER_URL + "api/";
       public static final String OSERVER_URLLOperator = OSERVER_URL + "API/SearchBusAPI/";
    public static final String SERVER_URL = OSERVER_URL + "Services/ServicesWeb.asmx/";
    public static final String DSERVER_URL = OSERVER_URL + "api/SeatBooking/";
}
