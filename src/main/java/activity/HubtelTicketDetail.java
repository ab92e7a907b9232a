/*
 * Turns a ticket number from the intent into a ticket screen: it copies the number to the extra
 * the inherited screen reads, lets the inherited onCreate build the screen, then sends an
 * asynchronous payment-status request whose successful reply rewrites the header.
 */
package activity;

import android.os.Bundle;

import model.HubTelModel;
import response.HubtelResponse;
import rest.WebRequest;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one booked ticket, the one History hands over under "TicketNo": SummaryActivity's ticket
 * screen (its passengers by "TicketID"), headed with the route, date and payment status that the
 * payment service's ticket status gives.
 */
public class HubtelTicketDetail extends SummaryActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final String ticketNo = getIntent().getStringExtra("TicketNo");
        // This must come before super.onCreate, since the inherited screen takes the ticket from
        // "TicketID" while it is created.
        getIntent().putExtra("TicketID", ticketNo);
        super.onCreate(savedInstanceState);
        // The request body is the ticket number as transaction_id; Retrofit runs the callback on
        // the main thread, so it may set the text directly.
        new WebRequest(this).paymentInterface.postPayment("application/json", "{\"transaction_id\":\"" + ticketNo + "\"}")
                .enqueue(new Callback<HubtelResponse>() {
                    @Override
                    public void onResponse(Call<HubtelResponse> call, Response<HubtelResponse> response) {
                        // success comes back as the string "true"; an HTTP error, any other value
                        // or a failure leaves the header as SummaryActivity set it.
                        if (response.isSuccessful() && "true".equals(response.body().getSuccess())) {
                            // Only the first detail entry is shown.
                            HubTelModel ticket = response.body().getTicketDetail().get(0);
                            ticketIdText.setText("Ticket ID -" + ticketNo + "   " + ticket.getTFrom() + " - " + ticket.getToLocation()
                                    + "   " + ticket.getTravelDate() + " " + ticket.getBusTime() + "   " + ticket.getTransStatus());
                        }
                    }

                    @Override
                    public void onFailure(Call<HubtelResponse> call, Throwable t) {
                    }
                });
    }
}
