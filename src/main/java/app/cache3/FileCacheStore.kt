/*
 * Persists a single value as JSON in one file, using Gson and a fixed reflected type. Reads and
 * writes share one lock, so calls through one instance never overlap. Both directions first create
 * the file and any missing parent directories. I/O and JSON failures are printed rather than
 * thrown, and a failed read returns null.
 */
package app.cache3

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import util.subject.ValueSlot

class FileCacheStore(
    val gson: Gson,
    val typeOfT: Type,
    val file: File
) : ValueSlot {

    val lock = Any()

    override fun getValue(): Any? {
        synchronized(lock) {
            try {
                if (!file.exists()) {
                    file.parentFile?.mkdirs()
                    file.createNewFile()
                }
                // Gson parses a freshly created empty file to null, so a first read reports no
                // value instead of failing.
                return file.inputStream().bufferedReader().use { s ->
                    gson.fromJson(s, TypeToken.get(typeOfT))
                }
            } catch (e: IOException) {
                print(e)
                return null
            } catch (e: JsonParseException) {
                print(e)
                return null
            }
        }
    }

    override fun setValue(value: Any?) {
        synchronized(lock) {
            try {
                if (!file.exists()) {
                    file.parentFile?.mkdirs()
                    file.createNewFile()
                }
                // Opening the stream truncates the file before Gson writes the new value.
                file.outputStream().bufferedWriter().use {
                    gson.toJson(value, typeOfT, gson.newJsonWriter(it))
                }
            } catch (e: IOException) {
                print(e)
            } catch (e: JsonIOException) {
                print(e)
            }
        }
    }
}
