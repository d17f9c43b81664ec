package proxy;

import engine.Resource;
import load.Options;

/** Turns a decoded resource into another kind of resource (for example a bitmap into a drawable). */
public interface ResourceTranscoder {
    Resource wrapResource(Resource resource, Options options);
}
