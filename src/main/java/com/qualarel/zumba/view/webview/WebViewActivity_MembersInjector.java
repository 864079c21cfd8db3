/*
 * Injects a WebViewActivity. Its only injected member is the Android injector of its
 * DaggerAppCompatActivity base, taken from the Provider each time injectMembers runs.
 */
package com.qualarel.zumba.view.webview;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public WebViewActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new WebViewActivity_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // Delegates to the base-class injector helper, so no fields declared on WebViewActivity itself
    // are set here.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
