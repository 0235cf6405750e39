/*
 * Marker interface parameterized by a MessageBase subtype, declaring no members.
 */
package app.cast.usage;

public interface TypedMessage<T extends MessageBase> {}
