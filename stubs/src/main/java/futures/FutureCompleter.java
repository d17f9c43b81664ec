// Stand-in for Guava's SettableFuture: completed once by complete/set, setException or cancel.
package futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FutureCompleter<V> implements ListenableFuture<V> {
    /** Wraps the exception a failed future holds in {@link #value}. */
    public static final class Failure {
        public final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    /** The result, a Failure or a CancelledMarker once done; null before. */
    public volatile Object value;
    private boolean done;
    /** Listeners, each bound to its executor, waiting for completion. */
    private final ArrayList<Runnable> listeners = new ArrayList<>();

    /** Completes with the given value; false when already done. */
    public boolean complete(Object result) {
        ArrayList<Runnable> toRun;
        synchronized (this) {
            if (done) return false;
            done = true;
            value = result;
            notifyAll();
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) listener.run();
        return true;
    }

    public boolean set(V result) {
        return complete(result);
    }

    public boolean setException(Throwable throwable) {
        return complete(new Failure(throwable));
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!done) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    /** The marker is the subclass, so the checks under both packages' names see it. */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(new app.concurrent.CancelledMarker());
    }

    @Override
    public boolean isCancelled() {
        return value instanceof CancelledMarker;
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (!done) wait();
        }
        return result();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (!done) {
                long left = end - System.nanoTime();
                if (left <= 0) throw new TimeoutException();
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return result();
    }

    @SuppressWarnings("unchecked")
    private V result() throws ExecutionException {
        Object v = value;
        if (v instanceof CancelledMarker) throw new CancellationException("Task was cancelled.");
        if (v instanceof Failure) throw new ExecutionException(((Failure) v).exception);
        return (V) v;
    }
}
