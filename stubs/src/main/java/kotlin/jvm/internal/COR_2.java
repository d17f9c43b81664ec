// Stand-in for Kotlin's Ref.BooleanRef under the obfuscated name COR_2: a shared mutable boolean for a lambda.
package kotlin.jvm.internal;

import java.io.Serializable;

public final class COR_2 implements Serializable {
    public boolean element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
