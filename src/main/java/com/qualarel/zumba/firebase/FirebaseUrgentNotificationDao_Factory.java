/*
 * Builds FirebaseUrgentNotificationDao objects for Dagger from a FirebaseAuthenticator and
 * UserPreferences. get() resolves both providers on every call and returns a new object. create
 * stores the providers unresolved, and newInstance takes values already resolved.
 */
package com.qualarel.zumba.firebase;

import com.qualarel.zumba.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseUrgentNotificationDao_Factory implements Factory<FirebaseUrgentNotificationDao> {
  private final Provider<FirebaseAuthenticator> firebaseAuthenticatorProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public FirebaseUrgentNotificationDao_Factory(
      Provider<FirebaseAuthenticator> firebaseAuthenticatorProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.firebaseAuthenticatorProvider = firebaseAuthenticatorProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public FirebaseUrgentNotificationDao get() {
    // The authenticator comes first and the preferences second; each get() returns a new
    // FirebaseUrgentNotificationDao built from freshly fetched values.
    return new FirebaseUrgentNotificationDao(
        firebaseAuthenticatorProvider.get(), userPreferencesProvider.get());
  }

  public static FirebaseUrgentNotificationDao_Factory create(
      Provider<FirebaseAuthenticator> firebaseAuthenticatorProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new FirebaseUrgentNotificationDao_Factory(
        firebaseAuthenticatorProvider, userPreferencesProvider);
  }

  /**
   * Lets callers skip the providers when both values are already resolved.
   */
  public static FirebaseUrgentNotificationDao newInstance(
      FirebaseAuthenticator firebaseAuthenticator,
      UserPreferences userPreferences) {
    return new FirebaseUrgentNotificationDao(firebaseAuthenticator, userPreferences);
  }
}
