// Stand-in for OkHttp's MultipartBody.Builder under its obfuscated name COm2_2: fills a real one.
package okhttp3;

public class MultipartBodyBuilderWrapper {
    final MultipartBody.Builder builder = new MultipartBody.Builder();

    /** The int is the compiler's default-arguments mask; the boundary stays the random default. */
    public MultipartBodyBuilderWrapper(int defaultsMask) {
    }

    /** setType */
    public MultipartBodyBuilderWrapper setType(MediaType type) {
        builder.setType(type);
        return this;
    }

    /** addFormDataPart */
    public MultipartBodyBuilderWrapper addFormDataPart(String name, String value) {
        builder.addFormDataPart(name, value);
        return this;
    }

    /** build */
    public MultipartBodyWrapper build() {
        return new MultipartBodyWrapper(builder.build());
    }
}
