// Stand-in for an AppCompat internal class whose static int the app reads only to load the class.
package androidx.appcompat.widget;

public final class j0_2 {
    public static int aux;
}
