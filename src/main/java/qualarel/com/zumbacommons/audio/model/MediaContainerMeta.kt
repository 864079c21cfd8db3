/*
 * Contract for a container's id, optional title and type string.
 */
package qualarel.com.zumbacommons.audio.model

interface MediaContainerMeta {
    val id: String
    val title: String?
    val type: String
}
