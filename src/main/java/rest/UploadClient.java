/*
 * Declares an empty public class that has no members.
 */
package rest;

public class UploadClient {
}
