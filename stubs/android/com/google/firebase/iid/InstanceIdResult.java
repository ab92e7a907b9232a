// Stand-in for Firebase's InstanceIdResult: what getInstanceId() delivers.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
