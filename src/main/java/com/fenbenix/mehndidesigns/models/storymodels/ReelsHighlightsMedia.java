package com.fenbenix.mehndidesigns.models.storymodels;

/** The answer that lists one highlight's items; it has the shape of ReelsMedia. */
public class ReelsHighlightsMedia extends ReelsMedia {
}
