package load;

/** The decode and encode options handed to an encoder or a resource wrapper. */
public final class Options {
}
