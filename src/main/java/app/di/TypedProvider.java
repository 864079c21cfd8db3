/*
 * Provider2 subtype with no members of its own; DoubleCheck.wrap accepts it.
 */
package app.di;

import app.inject.Provider2;

public interface TypedProvider extends Provider2 {}
