/*
 * Fills the injectable fields of a PdfViewerActivity. injectMembers first hands the activity its
 * Android injector through the DaggerAppCompatActivity helper, then sets its presenter field. Each
 * of these values comes from a get() on its Provider at the moment of injection.
 */
package com.qualarel.zumba.view.webview;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PdfViewerActivity_MembersInjector implements MembersInjector<PdfViewerActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PdfViewerPresenter> presenterProvider;

  public PdfViewerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PdfViewerPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PdfViewerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PdfViewerPresenter> presenterProvider) {
    return new PdfViewerActivity_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PdfViewerActivity instance) {
    // The base-class Android injector is set before the presenter. Both values come from
    // Provider.get() at this point, so whether instances are shared depends on what those
    // Providers return.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      PdfViewerActivity instance, PdfViewerPresenter presenter) {
    // Writes the field directly, so presenter must be reachable from this package. It is static so
    // the presenter alone can be injected from a ready value without a Provider.
    instance.presenter = presenter;
  }
}
