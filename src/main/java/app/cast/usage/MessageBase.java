/*
 * Declares an empty interface, so any implementing class needs no methods.
 */
package app.cast.usage;

public interface MessageBase {}
