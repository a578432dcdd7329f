// Stand-in for Google Play services Tasks (not served on Maven Central): thrown by
// Task.getResult() on a task that failed.
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
