/*
 * Carries client credentials and scope plus optional third-party provider tokens; each provider
 * field defaults to null, so callers need pass only the token they hold.
 */
package qualarel.com.zumbacommons.api.model

data class ThirdPartyLoginRequest(val clientId: String,
                                  val clientSecret: String,
                                  val scope: String,
                                  val facebookAppId: String? = null,
                                  val facebookToken: String? = null,
                                  val googleIdToken: String? = null,
                                  val appleIdToken: String? = null)
