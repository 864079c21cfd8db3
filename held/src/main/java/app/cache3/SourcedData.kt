package app.cache3

data class SourcedData(
    val data: Any?,
    val source: CallbackDialog
) {
    /**
     * Labels the output "Data" rather than with the class name SourcedData.
     */
    override fun toString(): String = "Data(data=$data, source=$source)"
}
