package proxy;

import engine.InstaWithLoginTypeTokenB;
import load.Options;

/** Turns a decoded resource into another kind of resource (for example a bitmap into a drawable). */
public interface ProxyListener {
    InstaWithLoginTypeTokenB wrapResource(InstaWithLoginTypeTokenB resource, Options options);
}
