/*
 * Fills the userPreferences field of a FirebaseInstanceIDService that already exists.
 * injectMembers fetches a value from the provider and hands it to the static
 * injectUserPreferences, which writes the field directly.
 */
package com.qualarel.zumba.firebase;

import com.qualarel.zumba.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirebaseInstanceIDService_MembersInjector implements MembersInjector<FirebaseInstanceIDService> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public FirebaseInstanceIDService_MembersInjector(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<FirebaseInstanceIDService> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new FirebaseInstanceIDService_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(FirebaseInstanceIDService instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(
      FirebaseInstanceIDService instance, UserPreferences userPreferences) {
    // The direct assignment needs the field to be visible to this package, and each call
    // overwrites any earlier value.
    instance.userPreferences = userPreferences;
  }
}
