/*
 * Hands every submitted task to a fixed-size thread pool whose threads all carry one given name.
 */
package transform;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** An image-loading executor: a fixed pool of worker threads. */
public final class GlideExecutor implements Executor {
    public final String name;
    private final ExecutorService service;

    public GlideExecutor(String name, int threads) {
        this.name = name;
        // Each thread the factory makes gets the same name, so threads of one executor can't be
        // told apart by name. A thread count below 1 makes the pool factory throw.
        this.service = Executors.newFixedThreadPool(threads, r -> new Thread(r, name));
    }

    @Override
    public void execute(Runnable task) {
        service.execute(task);
    }
}
