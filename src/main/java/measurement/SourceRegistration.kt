package measurement

import android.net.Uri
import android.view.InputEvent

/**
 * A batch of attribution sources to register: the registration URIs, and the input event when
 * the source is a click (null for a view).
 */
class SourceRegistration(val registrationUris: List<Uri>, val inputEvent: InputEvent?)
