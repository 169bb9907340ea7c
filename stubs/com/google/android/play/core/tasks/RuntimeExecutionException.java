// Stand-in for com.google.android.play.core.tasks.RuntimeExecutionException (Play Core, which no
// registry here serves): what Task.getResult throws for a failed task, wrapping its exception.
package com.google.android.play.core.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
