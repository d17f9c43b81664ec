// Stand-in for Fast Android Networking's ParsedRequestListener: the answer parsed into a model (called on the main thread).
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface ParsedRequestListener<T> {
    void onResponse(T response);

    void onError(ANError anError);
}
