/*
 * Gathers short, lowercased strings from views and checks them for keywords. collectText recurses
 * through the views h_2.a yields. collectChildTexts runs collectText over the views h_2.a yields
 * for h_2.h(view), skipping the view itself. collectViewTexts gathers the view's h_2.g string,
 * tag, content description and resource entry name. containsAnyKeyword matches such lists against
 * keys by substring. Each method returns null or false when a_2.b holds, and sends thrown errors
 * to a_2.a.
 */
package app.codeless

import La.a_2
import android.content.res.Resources
import android.view.View
import android.widget.EditText
import android.widget.TextView
import java.util.Locale
import wa.h_2

object ViewTextCollector {
    fun collectText(view: View): ArrayList<String>? {
        if (a_2.b(this)) {
            return null
        }
        try {
            val textList = ArrayList<String>()
            // EditText is a TextView subclass, so this check must come first or typed input would
            // be collected.
            if (view is EditText) {
                return textList
            }
            if (view is TextView) {
                val viewText = view.getText().toString()
                // Keeps text of 1 to 99 characters; a 100-character label is dropped here, though
                // collectViewTexts keeps it.
                if (viewText.length < 100 && viewText.length > 0) {
                    textList.add(viewText.lowercase(Locale.getDefault()))
                }
            } else {
                for (child in h_2.a(view)) {
                    // A null from a nested call throws here, is caught below, and the whole call
                    // returns null.
                    textList.addAll(collectText(child)!!)
                }
            }
            return textList
        } catch (e: Throwable) {
            a_2.a(this, e)
            return null
        }
    }

    @JvmStatic
    fun collectChildTexts(view: View): ArrayList<String>? {
        if (a_2.b(ViewTextCollector::class.java)) {
            return null
        }
        try {
            val parsedTextList = ArrayList<String>()
            val parent = h_2.h(view)
            if (parent != null) {
                for (child in h_2.a(parent)) {
                    if (view == child) {
                        continue
                    }
                    parsedTextList.addAll(collectText(child)!!)
                }
            }
            return parsedTextList
        } catch (e: Throwable) {
            a_2.a(ViewTextCollector::class.java, e)
            return null
        }
    }

    @JvmStatic
    fun collectViewTexts(view: View): ArrayList<String>? {
        if (a_2.b(ViewTextCollector::class.java)) {
            return null
        }
        try {
            val textList = ArrayList<String>()

            textList.add(h_2.g(view))

            view.tag?.let {
                textList.add(it.toString())
            }

            view.contentDescription?.let {
                textList.add(it.toString())
            }

            try {
                if (view.id != View.NO_ID) {
                    val entryName = view.getResources().getResourceName(view.id)
                    // An entry name such as "app:id/submit" splits into two parts, giving
                    // "submit"; a name without exactly one slash adds nothing.
                    val items = Regex("/").split(entryName)
                    if (items.size == 2) {
                        textList.add(items[1])
                    }
                }
            } catch (e: Resources.NotFoundException) {
            }

            val resList = ArrayList<String>()
            for (s in textList) {
                // Drops empty strings and strings over 100 characters; the rest are lowercased
                // with the default locale.
                if ((s.isNotEmpty()) && (s.length <= 100)) {
                    resList.add(s.lowercase(Locale.getDefault()))
                }
            }
            return resList
        } catch (e: Throwable) {
            a_2.a(ViewTextCollector::class.java, e)
            return null
        }
    }

    @JvmStatic
    fun containsAnyKeyword(indicators: ArrayList<String>, keys: ArrayList<String>): Boolean {
        if (a_2.b(ViewTextCollector::class.java)) {
            return false
        }
        try {
            for (indicator in indicators) {
                if (a_2.b(this)) {
                    continue
                }
                try {
                    for (matcher in keys) {
                        // Substring match: indicator "sign in" with key "sign" returns true on the
                        // first hit.
                        if (indicator.contains(matcher)) {
                            return true
                        }
                    }
                } catch (e: Throwable) {
                    a_2.a(this, e)
                }
            }
        } catch (e: Throwable) {
            a_2.a(ViewTextCollector::class.java, e)
            return false
        }
        return false
    }
}
