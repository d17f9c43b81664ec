// Stand-in for androidx.webkit's boundary interface that converts WebView objects to their compat forms.
package org.chromium.support_lib_boundary;

public interface WebkitToCompatConverterBoundaryInterface {
}
