// Stand-in for OkHttp's MultipartBody.Builder under its obfuscated name COm2_2: fills a real one.
package okhttp3;

public class COm2_2 {
    final MultipartBody.Builder builder = new MultipartBody.Builder();

    /** The int is the compiler's default-arguments mask; the boundary stays the random default. */
    public COm2_2(int defaultsMask) {
    }

    /** setType */
    public COm2_2 ahx(MediaType type) {
        builder.setType(type);
        return this;
    }

    /** addFormDataPart */
    public COm2_2 aux(String name, String value) {
        builder.addFormDataPart(name, value);
        return this;
    }

    /** build */
    public CoM9_2 Ahx() {
        return new CoM9_2(builder.build());
    }
}
