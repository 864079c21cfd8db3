/*
 * Bundles a magic link token, client credentials and scope; application defaults to "zp".
 */
package qualarel.com.zumbacommons.api.model

data class MagicLinkAuthRequest(
    val magic_link_token: String,
    val magic_link_application: String = "zp",
    val client_id: String,
    val client_secret: String,
    val scope: String
)
