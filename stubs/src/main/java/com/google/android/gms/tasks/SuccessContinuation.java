// Stand-in for Play services' tasks.SuccessContinuation: the next task, made from a success result.
package com.google.android.gms.tasks;

public interface SuccessContinuation<T, R> {
    Task<R> then(T result) throws Exception;
}
