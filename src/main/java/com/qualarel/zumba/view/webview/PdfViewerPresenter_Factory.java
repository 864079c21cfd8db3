/*
 * Builds PdfViewerPresenter instances. get() pulls the application context, API service, two
 * schedulers and the PDF URL from their Providers and passes them to the constructor in that
 * order. create wraps the five Providers into a factory. newInstance builds a presenter from ready
 * values without any Provider.
 */
package com.qualarel.zumba.view.webview;

import android.content.Context;

import com.qualarel.zumba.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class PdfViewerPresenter_Factory implements Factory<PdfViewerPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Both scheduler Providers have the same type, so swapping them would still compile. The UI one
   * must stay the third constructor argument and the network one the fourth.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<String> pdfUrlProvider;

  public PdfViewerPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<String> pdfUrlProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.pdfUrlProvider = pdfUrlProvider;
  }

  @Override
  public PdfViewerPresenter get() {
    // Each call builds a new presenter and calls get() on every Provider at that moment, so the
    // URL and schedulers are whatever those Providers return for this call.
    return new PdfViewerPresenter(
        contextProvider.get(),
        apiServiceProvider.get(),
        uiSchedulerProvider.get(),
        networkSchedulerProvider.get(),
        pdfUrlProvider.get());
  }

  public static PdfViewerPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<String> pdfUrlProvider) {
    return new PdfViewerPresenter_Factory(
        contextProvider,
        apiServiceProvider,
        uiSchedulerProvider,
        networkSchedulerProvider,
        pdfUrlProvider);
  }

  /**
   * Proxies {@link PdfViewerPresenter#PdfViewerPresenter(Context, ApiService, Scheduler, Scheduler,
   * String)}.
   */
  public static PdfViewerPresenter newInstance(
      Context applicationContext,
      ApiService apiService,
      Scheduler scheduler,
      Scheduler scheduler2,
      String pdfUrl) {
    // scheduler and scheduler2 sit in the same positions as the UI and network Providers used in
    // get(), so callers must pass them in that order.
    return new PdfViewerPresenter(applicationContext, apiService, scheduler, scheduler2, pdfUrl);
  }
}
