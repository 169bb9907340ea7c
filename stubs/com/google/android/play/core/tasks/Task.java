// Stand-in for com.google.android.play.core.tasks.Task (Play Core, which no registry here serves):
// the result of a Play Core request. Only the members the app calls. Listeners run on the main
// looper, as the real ones do, once the task completes (at once, posted, if it already has).
package com.google.android.play.core.tasks;

public abstract class Task<ResultT> {
    public abstract boolean isSuccessful();

    /** The result; throws RuntimeExecutionException when the task failed. */
    public abstract ResultT getResult();

    public abstract Exception getException();

    public abstract Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener);

    public abstract Task<ResultT> addOnFailureListener(OnFailureListener listener);

    public abstract Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener);
}
