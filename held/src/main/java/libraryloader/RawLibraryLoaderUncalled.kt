/*
 * Reads a raw JSON resource of license and library metadata, parses it, and returns a catalog of
 * libraries sorted with ItemComparator(6) and licenses as a set, both immutable. Licenses are
 * parsed before libraries because the library mapper looks up license keys in a map built from
 * them. Read failures are only logged, and if the builder then holds no text, load throws
 * IllegalStateException. Parse failures are logged and give an empty catalog instead.
 */
package libraryloader

import android.content.Context
import android.util.Log
import app.ui4.ItemComparator
import com.bumptech.glide.mapJsonArrayObjects
import com.bumptech.glide.mapJsonObjectEntries
import entity.JsonEntryMapper
import immutable.ImmutableCollections
import librarydata.LibraryDataBuilder
import librarymapping.LibraryLookup
import librarymodel.LibraryCatalog
import libraryparse.ParsedLibraries
import org.json.JSONObject

/**
 * Holds no parsed state, so each load call opens, reads and parses the resource again.
 */
class RawLibraryLoader(
    private val context: Context,
    private val resId: Int
) {

    fun load(): LibraryCatalog {
        val builder = LibraryDataBuilder(7)
        try {
            // use closes the reader even when readText throws, and the text is decoded as UTF-8.
            val text = context.resources.openRawResource(resId)
                .bufferedReader(Charsets.UTF_8)
                .use { it.readText() }
            builder.stringData = text
        } catch (e: Throwable) {
            Log.e(
                "AboutLibraries",
                "Unable to retrieve library information given the `raw` resource identifier. \nPlease make sure either the gradle plugin is properly set up, or the file is manually provided. "
            )
            println("Could not retrieve libraries")
        }
        val json = builder.stringData
            ?: throw IllegalStateException("Please provide the required library data via the available APIs.\nDepending on the platform this can be done for example via `Libs.Builder().withJson()`.\nFor Android there exists an `Libs.Builder().withContext(context).build()`, automatically loading the `aboutlibraries.json` file from the `raw` resources folder.\nWhen using compose or other parent modules, please check their corresponding APIs.")
        val parsed = try {
            val obj = JSONObject(json)
            // getJSONObject throws JSONException when the "licenses" key is missing, which lands
            // in the catch below and yields empty lists.
            val licenses = obj.getJSONObject("licenses").mapJsonObjectEntries(JsonEntryMapper(8))
            // libraries refer to their licenses by key
            val licenseMap = licenses.associateBy { it.key }
            // associateBy keeps the last license when two share a key, so a duplicate key resolves
            // to the later entry.
            val libraries = obj.getJSONArray("libraries").mapJsonArrayObjects(LibraryLookup(licenseMap, 1))
            ParsedLibraries(libraries, licenses)
        } catch (e: Throwable) {
            Log.e("AboutLibraries", "Failed to parse the meta data *.json file: $e")
            ParsedLibraries(emptyList(), emptyList())
        }
        // sortedWith returns a new stable-sorted list, so parsed.libraries keeps its order.
        return LibraryCatalog(
            ImmutableCollections.toImmutableList(parsed.libraries.sortedWith(ItemComparator(6))),
            ImmutableCollections.toImmutableSet(parsed.licenses)
        )
    }
}
