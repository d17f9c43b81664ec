/*
 * Declares an abstract class with no members, usable only as a supertype.
 */
package app.misc;

public abstract class ProgressError {}
