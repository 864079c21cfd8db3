/*
 * Serves as the WebChromeClient in two modes set by the constructor. Mode 0, built with a
 * PdfViewer, swallows console messages and answers file chooser requests after walking the
 * viewer's listeners; mode 1 forwards progress changes to a WebProgressHost. Any callback a mode
 * does not handle goes to the WebChromeClient defaults.
 */
package app.pdf;

import app.core4.WebProgressHost;
import app.pdf2.PdfViewerController;

import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bhuvaneshw.pdf.PdfViewer;

import java.util.Iterator;
import java.util.List;

public final class PdfChromeClient
  extends WebChromeClient
{
  // 0: client of a PdfViewer, 1: reports progress to a WebProgressHost
  public final int caseId;
  public Object owner;
  
  /**
   * Leaves owner null; it must be assigned a WebProgressHost before progress is reported, since
   * onProgressChanged casts and calls it.
   */
  public PdfChromeClient()
  {
    this.caseId = 1;
  }
  
  public PdfChromeClient(PdfViewer paramPdfViewer)
  {
    this.caseId = 0;
    this.owner = paramPdfViewer;
  }
  
  @Override
  public boolean onConsoleMessage(ConsoleMessage paramConsoleMessage)
  {
    switch (this.caseId)
    {
    default: 
      return super.onConsoleMessage(paramConsoleMessage);
    case 0:
    }
    xj.f_2 companion = PdfViewer.a0;
    // Returning true marks the message as handled, so WebView skips its own logging of it.
    return true;
  }
  
  @Override
  public void onProgressChanged(WebView paramWebView, int paramInt)
  {
    switch (this.caseId)
    {
    default: 
      super.onProgressChanged(paramWebView, paramInt);
      return;
    case 1:
    }
    ((WebProgressHost)this.owner).updateProgress();
  }
  
  @Override
  public boolean onShowFileChooser(WebView paramWebView, ValueCallback paramValueCallback, WebChromeClient.FileChooserParams paramFileChooserParams)
  {
    switch (this.caseId)
    {
    default: 
      return super.onShowFileChooser(paramWebView, paramValueCallback, paramFileChooserParams);
    case 0:
    }
    List<PdfViewerController> listeners = ((PdfViewer)this.owner).getListeners$core_release();
    if ((listeners == null) || (!listeners.isEmpty()))
    {
      Iterator<PdfViewerController> iterator = listeners.iterator();
      while (iterator.hasNext()) {
        // Only a null check; the listeners do nothing here
        iterator.next().getClass();
      }
    }
    // Returning false means this client will not invoke the callback.
    return false;
  }
}
