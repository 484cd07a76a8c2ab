package app.fragments;

/**
 * Marks a screen whose root is padded by the top system inset (see WindowInsetsListener).
 */
public interface StatusBarPadded {
}
