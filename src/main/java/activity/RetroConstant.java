package activity;

public class RetroConstant {

       public static final String OSERVER_URLL = "http://203.0.113.25:4724/api/";
       public static final String OSERVER_URLLOperator = "http://203.0.113.25:4724/API/SearchBusAPI/";

    public static final String SERVER_URL = "http://203.0.113.25:4724/Services/ServicesWeb.asmx/";
    public static final String DSERVER_URL = "http://203.0.113.25:4724/api/SeatBooking/";
    public static final String OSERVER_URL = "http://203.0.113.25:4724/";

}
