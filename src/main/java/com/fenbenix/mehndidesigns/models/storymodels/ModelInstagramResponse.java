package com.fenbenix.mehndidesigns.models.storymodels;

/** The type the Instagram answer type tokens (app.listeners, app.download.callbacks) name; no field of it is read. */
public class ModelInstagramResponse {
}
