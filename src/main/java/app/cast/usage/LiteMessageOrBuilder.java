/*
 * Declares an empty interface; implementing it adds no methods to provide.
 */
package app.cast.usage;

public interface LiteMessageOrBuilder {}
