// Stand-in for Kotlin's Ref.ObjectRef under the obfuscated name CoB_2: a shared mutable slot for a lambda.
package kotlin.jvm.internal;

import java.io.Serializable;

public final class CoB_2 implements Serializable {
    public Object element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
