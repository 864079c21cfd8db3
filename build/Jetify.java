// Rewrites the android.support references of old AARs to AndroidX (what Gradle's enableJetifier does),
// with Jetifier's own processor (com.android.tools.build.jetifier:jetifier-processor, served by Maven Central).
// usage (build/android.sh): java -cp JETIFIER_CLASSPATH build/Jetify.java IN.aar OUT.aar [IN2.aar OUT2.aar ...]
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        Set<FileMapping> files = new HashSet<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        processor.transform2(files, true, false);
    }
}
