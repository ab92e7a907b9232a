/*
 * Callback reporting only whether a web-service call ended in error.
 */
package activity;

public interface WSCallerVersionListener {
    void onGetResponse(boolean isError);
}
