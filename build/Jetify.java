// Turns the pre-AndroidX AARs (android.support references) into AndroidX ones with the Jetifier, as
// Android's Gradle build does. usage: java -cp <jetifier jars> Jetify.java <in dir> <out dir>
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Collects every .aar in the input directory whose jetified copy is missing or stale and gives
 * them to one Jetifier processor as a single batch. The processor writes each result as
 * jetified-<name> in the output directory. When every copy is current, nothing is created or
 * loaded.
 */
public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> files = new LinkedHashSet<>();
        for (File in : new File(args[0]).listFiles((dir, name) -> name.endsWith(".aar"))) {
            File out = new File(args[1], "jetified-" + in.getName());
            // Queues an archive only when its output is absent or older than the input. For
            // example, an AAR edited after its jetified copy was written is queued again, and an
            // untouched one is skipped.
            if (!out.exists() || out.lastModified() < in.lastModified()) files.add(new FileMapping(in, out));
        }
        // Returns before creating the output directory or loading the config, so an up-to-date run
        // does no work.
        if (files.isEmpty()) return;
        new File(args[1]).mkdirs();
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        // config, reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing, allowAmbiguousPackages,
        // stripSignatures, dataBindingVersion
        Processor processor = Processor.Companion.createProcessor3(config, false, false, true, false, true, null);
        // Prints the processor's count of libraries it modified in this batch.
        System.out.println("jetified: " + processor.transform2(files, false, false).getNumberOfLibsModified());
    }
}
