package activity;

/**
 * The reply to an image upload (RetrofitInterface.uploadImage).
 */
public class Response {
}
