// Stand-in for Guava's SettableFuture in a second package: the same future, its value read as result.
package app.concurrent;

public class FutureCompleter extends futures.FutureCompleter<Object> {
    public Object getResult() {
        return value;
    }
}
