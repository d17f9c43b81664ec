// Stand-in for OkHttp's MultipartBody.Builder: fills a real one.
package okhttp3;

public class MultipartBodyBuilderWrapper {
    final MultipartBody.Builder builder = new MultipartBody.Builder();

    /** The int is the compiler's default-arguments mask; the boundary stays the random default. */
    public MultipartBodyBuilderWrapper(int defaultsMask) {
    }

    public MultipartBodyBuilderWrapper setType(MediaType type) {
        builder.setType(type);
        return this;
    }

    public MultipartBodyBuilderWrapper addFormDataPart(String name, String value) {
        builder.addFormDataPart(name, value);
        return this;
    }

    public MultipartBodyWrapper build() {
        return new MultipartBodyWrapper(builder.build());
    }
}
