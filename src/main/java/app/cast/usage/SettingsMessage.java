/*
 * Public final class with no fields or methods.
 */
package app.cast.usage;

public final class SettingsMessage {}
