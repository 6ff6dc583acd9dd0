// Stand-in for Play Core's task type (com.google.android.play:core, com.google.android.play.core.tasks), not served.
// The result of an asynchronous Play Core call, as the app's completion listeners read it.
package com.google.android.play.core.tasks;

public abstract class Task<ResultT> {
    public abstract boolean isSuccessful();

    public abstract ResultT getResult();

    public abstract Exception getException();

    public abstract Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener);
}
