/*
 * Declares a Retrofit multipart endpoint. Its path starts with a slash, so Retrofit resolves it
 * from the base URL's host root, ignoring any path in the base URL.
 */
package activity;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

// Uploads a user image as a multipart request
public interface RetrofitInterface {
    @Multipart
    @POST("/api/UploadImage/user/PostUserImage")
    Call<Response> uploadImage(@Part MultipartBody.Part image);

}
