/*
 * Public class with no fields or methods, only the implicit constructor.
 */
package app.cast.usage;

public class InstanceSchema {}
