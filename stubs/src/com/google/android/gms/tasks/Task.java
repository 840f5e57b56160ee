// Stand-in for Google Play services' Task: an already completed result or failure.
package com.google.android.gms.tasks;

public class Task<TResult> {

    private final TResult result;
    private final Exception exception;

    private Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception exception) {
        return new Task<>(null, exception);
    }

    /** Gives the result, or throws the failure when it is of the given type. */
    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        if (exception != null) {
            if (exceptionType.isInstance(exception)) {
                throw exceptionType.cast(exception);
            }
            throw new RuntimeException(exception);
        }
        return result;
    }
}
