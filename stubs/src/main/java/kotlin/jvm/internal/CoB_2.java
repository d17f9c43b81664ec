// Stand-in for Kotlin's Ref.ObjectRef under the obfuscated name CoB_2: a shared mutable slot for a lambda.
package kotlin.jvm.internal;

public final class CoB_2 {
    public Object element;
}
