/*
 * A successful capture outcome holding the URL of the locally stored file.
 */
package load.result

import java.net.URL

data class CaptureSuccess(val localFileUrl: URL) : CaptureResult() {
  override fun toString(): String {
    return "Success(localFileUrl=" + localFileUrl + ")"
  }
}
