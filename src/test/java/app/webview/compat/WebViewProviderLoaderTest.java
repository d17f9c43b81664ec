/*
 * Checks two roles of TaskDispatcher, chosen by its int argument: with 1 it wraps a boundary
 * factory proxy and forwards feature and converter calls to it, and with 0 it copies an input
 * stream to a file through a buffer borrowed from a ByteArrayPool, then returns the buffer. It
 * also checks that the loader's static provider is the fallback, with no features, in the test
 * runtime.
 */
package app.webview.compat;

import boundary.BoundaryInterfaceReflectionUtil;
import buffers.ByteArrayPool;
import load.FallbackProvider;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Random;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class WebViewProviderLoaderTest {
    @Test
    public void loaderFallsBackWithoutGlueAndKindOneForwardsToTheFactory() {
        assertTrue(WebViewProviderLoader.provider instanceof FallbackProvider);
        assertEquals(0, WebViewProviderLoader.provider.getWebViewFeatures().length);
        InvocationHandler converter = (p, m, a) -> null;
        // The glue answers getSupportedFeatures with one feature and every other call with the
        // converter handler, so the converter getter yields a proxy built over that handler.
        InvocationHandler glue = (p, m, a) -> m.getName().equals("getSupportedFeatures") ? new String[]{"VISUAL_STATE_CALLBACK"} : converter;
        WebViewProviderFactory provider = new TaskDispatcher(BoundaryInterfaceReflectionUtil.createProxy(WebViewProviderFactoryBoundaryInterface.class, glue), 1);
        assertArrayEquals(new String[]{"VISUAL_STATE_CALLBACK"}, provider.getWebViewFeatures());
        // Identity of the handler shows the proxy was not rewrapped.
        assertSame(converter, Proxy.getInvocationHandler(provider.getWebkitToCompatConverter()));
    }

    @Test
    public void encoderCopiesAStreamThroughAPooledBufferAndGivesItBack() throws Exception {
        // A pool of size one holding a single 64 KiB buffer, so the encoder can only borrow this
        // one.
        byte[] buffer = new byte[65536];
        ByteArrayPool pool = new ByteArrayPool(1);
        pool.put(buffer);
        TaskDispatcher encoder = new TaskDispatcher(pool, 0);
        // 100000 bytes is more than the 65536-byte buffer, so the copy needs more than one fill;
        // the seed makes the data repeatable.
        byte[] data = new byte[100000];
        new Random(1).nextBytes(data);
        File dir = RuntimeEnvironment.getApplication().getCacheDir(), file = new File(dir, "data.0");
        assertTrue(encoder.encodeStreamToFile(new ByteArrayInputStream(data), file, null));
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
        // The target is a directory, so writing fails and the encoder reports false.
        assertFalse(encoder.encodeStreamToFile(new ByteArrayInputStream(data), dir, null));
        // After both calls, the failing one included, the same buffer is back in the pool.
        assertSame(buffer, pool.get(1, byte[].class));
    }
}
