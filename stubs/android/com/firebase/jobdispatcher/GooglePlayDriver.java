// Stand-in for firebase-jobdispatcher's GooglePlayDriver: instead of Play services' scheduler it
// starts the job's service at once, with the job's tag.
package com.firebase.jobdispatcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class GooglePlayDriver {
    static final String ACTION_EXECUTE = "com.firebase.jobdispatcher.ACTION_EXECUTE";
    static final String EXTRA_TAG = "tag";
    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context;
    }

    int schedule(Job job) {
        Intent intent = new Intent(ACTION_EXECUTE)
                .setComponent(new ComponentName(context, job.getService()))
                .putExtra(EXTRA_TAG, job.getTag());
        return context.startService(intent) == null ? FirebaseJobDispatcher.SCHEDULE_RESULT_UNKNOWN_ERROR
                : FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
    }
}
