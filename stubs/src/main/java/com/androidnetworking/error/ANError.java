// Stand-in for Fast Android Networking's ANError: why a request failed (code, body, detail).
package com.androidnetworking.error;

public class ANError extends Exception {
    private final String errorBody;

    public ANError(int errorCode, String errorBody, String errorDetail, Throwable cause) {
        super(errorDetail + (errorCode != 0 ? " (HTTP " + errorCode + ")" : ""), cause);
        this.errorBody = errorBody;
    }

    /** getErrorBody(): the server's answer text, when there was one. */
    public String getErrorBody() {
        return errorBody;
    }
}
