// Stand-in for Play Core's task listener (com.google.android.play:core, com.google.android.play.core.tasks), not served.
// Told when a Play Core Task completes.
package com.google.android.play.core.tasks;

public interface OnCompleteListener<ResultT> {
    void onComplete(Task<ResultT> task);
}
