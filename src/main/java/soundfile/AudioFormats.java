/*
 * Builds static lookup tables of audio extensions and MIME types for format codes 0 to 3, once at
 * class load. Each name is appended to its list in format order and also mapped to its FormatCode
 * in formatsByName, so one map serves lookups by either kind of name. Result: 7 extensions (aac,
 * m4a, 3gpp, 3gp, amr, mp3, wav), 4 MIME types and 11 map entries.
 */
package soundfile;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class AudioFormats {
    public static final ArrayList<String> extensions;
    public static final ArrayList<String> mimeTypes;
    public static final HashMap<String, FormatCode> formatsByName;

    static {
        // Each FormatCode is a distinct instance, and the map values are these same objects.
        FormatCode[] formatCodeArr = new FormatCode[]{new FormatCode(0), new FormatCode(1),
                new FormatCode(2), new FormatCode(3)};
        extensions = new ArrayList();
        mimeTypes = new ArrayList();
        formatsByName = new HashMap();
        int length = formatCodeArr.length;
        int i = 0;
        while (i < length) {
            FormatCode format = formatCodeArr[i];
            String[] ext;
            String[] mime;
            // Codes 0, 1 and 2 have their own cases, while code 3 takes the default branch and
            // gets wav.
            switch (format.value) {
                case 0:
                    ext = new String[]{"aac", "m4a"};
                    break;
                case 1:
                    ext = new String[]{"3gpp", "3gp", "amr"};
                    break;
                case 2:
                    ext = new String[]{"mp3"};
                    break;
                default:
                    ext = new String[]{"wav"};
                    break;
            }
            for (String e : ext) {
                extensions.add(e);
                // A name seen twice would map to the later format. No name repeats here, and no
                // extension equals a MIME type.
                formatsByName.put(e, format);
            }
            switch (format.value) {
                case 0:
                    mime = new String[]{"audio/aac", "audio/m4a"};
                    break;
                case 1:
                    // Format 1 has no MIME types, so it can be found only by extension and the
                    // loop below adds nothing for it.
                    mime = new String[0];
                    break;
                case 2:
                    mime = new String[]{"audio/mpeg"};
                    break;
                default:
                    mime = new String[]{"audio/x-wav"};
                    break;
            }
            for (String s : mime) {
                mimeTypes.add(s);
                formatsByName.put(s, format);
            }
            i++;
        }
    }
}
