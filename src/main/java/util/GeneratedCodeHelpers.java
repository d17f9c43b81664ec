package util;

import android.view.View;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;

/** Checks of values that must not be null, and view lookups, as the callers' generated code uses them. */
public final class GeneratedCodeHelpers {

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    public static <T extends View> T findChildViewById(int id, View root) {
        return root.findViewById(id);
    }

    /** Closes the resource after a block; a close failure is added to the block's own failure, if any. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException | RuntimeException e) {
            if (cause == null) {
                throw e instanceof IOException ? new UncheckedIOException((IOException) e) : (RuntimeException) e;
            }
            cause.addSuppressed(e);
        }
    }
}
