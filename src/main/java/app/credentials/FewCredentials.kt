package app.credentials

import com.google.android.gms.common.api.ResolvableApiException

/** SmartLock result that has to be resolved through [rae]. */
data class FewCredentials(
    val rae: ResolvableApiException,
) : CredentialResult()
