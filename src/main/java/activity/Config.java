/*
 * Holds constants for file handling: an image directory name and an upload URL.
 */
package activity;

public class Config {
	public static final String IMAGE_DIRECTORY_NAME = "Android";

	//server url
	public static final String FILE_UPLOAD_URL = "http://192.168.0.104/AndroidFileUpload/fileUpload.php";
	
}
