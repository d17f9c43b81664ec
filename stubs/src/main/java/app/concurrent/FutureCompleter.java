// Stand-in for Guava's SettableFuture under its second renamed package: the same future, its value read as result.
package app.concurrent;

public class FutureCompleter extends futures.FutureCompleter<Object> {
    public Object getResult() {
        return value;
    }
}
