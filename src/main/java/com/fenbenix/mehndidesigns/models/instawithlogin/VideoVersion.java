package com.fenbenix.mehndidesigns.models.instawithlogin;

/** One quality of a video: its address, read like an image candidate's. */
public class VideoVersion extends Candidate {
}
