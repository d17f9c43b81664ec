package helpers;

import java.util.ArrayList;

import requests.HtmlRequest;

/** Starts web page requests, checks values that must not be null, and copies lists. */
public final class MiscHelpers {

    public static HtmlRequest request(String url) {
        return new HtmlRequest(url);
    }

    /** Throws when an expression that must have a value gave null. */
    public static void checkExpressionValue(Object value, String expression) {
        util.GeneratedCodeHelpers.checkExpressionValue(value, expression);
    }

    /** A copy of the list that its new holder owns. */
    public static <T> ArrayList<T> convertList(ArrayList<T> list) {
        return new ArrayList<>(list);
    }
}
