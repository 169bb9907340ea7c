// Stand-in for com.google.android.play.core.tasks.OnSuccessListener (Play Core, which no registry
// here serves).
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
