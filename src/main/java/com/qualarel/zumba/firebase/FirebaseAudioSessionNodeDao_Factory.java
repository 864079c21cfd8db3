/*
 * Builds FirebaseAudioSessionNodeDao objects for Dagger from a FirebaseAuthenticator and
 * UserPreferences. get() resolves both providers on every call and returns a new object. create
 * stores the providers unresolved, and newInstance takes values already resolved.
 */
package com.qualarel.zumba.firebase;

import com.qualarel.zumba.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseAudioSessionNodeDao_Factory implements Factory<FirebaseAudioSessionNodeDao> {
  private final Provider<FirebaseAuthenticator> firebaseAuthenticatorProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public FirebaseAudioSessionNodeDao_Factory(
      Provider<FirebaseAuthenticator> firebaseAuthenticatorProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.firebaseAuthenticatorProvider = firebaseAuthenticatorProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public FirebaseAudioSessionNodeDao get() {
    // The authenticator is resolved before the preferences, and if either provider throws, the
    // exception leaves get() with no object built.
    return new FirebaseAudioSessionNodeDao(
        firebaseAuthenticatorProvider.get(), userPreferencesProvider.get());
  }

  public static FirebaseAudioSessionNodeDao_Factory create(
      Provider<FirebaseAuthenticator> firebaseAuthenticatorProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new FirebaseAudioSessionNodeDao_Factory(
        firebaseAuthenticatorProvider, userPreferencesProvider);
  }

  public static FirebaseAudioSessionNodeDao newInstance(
      FirebaseAuthenticator firebaseAuthenticator,
      UserPreferences userPreferences) {
    return new FirebaseAudioSessionNodeDao(firebaseAuthenticator, userPreferences);
  }
}
