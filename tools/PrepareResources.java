/*
 * Builds one aapt package command that writes R sources under target/generated-sources/r and
 * packed resources to target/resources.ap_. It then walks every AAR in target/aars/all. Jars go to
 * target/classes when a same-named file is in target/aars/main, else to target/test-classes. Only
 * those main AARs give res files, added as further -S directories, and manifest packages for
 * --extra-packages. aapt's exit code becomes this program's.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied
 * (classes onto the class path, res for aapt) and runs Debian's aapt to make R and resources.ap_.
 * Usage: java PrepareResources.java PROJECT_DIR
 */
public class PrepareResources {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        Path target = base.resolve("target");
        Path gen = Files.createDirectories(target.resolve("generated-sources/r"));
        // aapt takes the first match among -S directories, so the app's res, added first, wins
        // over any AAR's; --auto-add-overlay lets AAR directories add resources the app lacks.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        StringBuilder packages = new StringBuilder("cn.weldalia.www.shapeview");
        List<Path> aars;
        try (Stream<Path> files = Files.list(target.resolve("aars/all"))) {
            // Sorted because Files.list has no fixed order; this order sets the -S order and which
            // jar's copy of a class is written last.
            aars = files.sorted().toList();
        }
        for (Path aar : aars) {
            boolean appAar = Files.exists(target.resolve("aars/main").resolve(aar.getFileName()));
            Path classes = target.resolve(appAar ? "classes" : "test-classes");
            // For foo-1.0.aar, res/values/values.xml lands in
            // target/aar-res/foo-1.0/res/values/values.xml, which is why the res subfolder is what
            // gets passed to -S.
            Path res = target.resolve("aar-res").resolve(aar.getFileName().toString().replace(".aar", ""));
            boolean hasRes = false;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry entry : zip.stream().toList()) {
                    String name = entry.getName();
                    if (entry.isDirectory()) continue;
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        unpackJar(zip.getInputStream(entry), classes);
                    } else if (appAar && name.startsWith("res/")) {
                        hasRes = true;
                        Path out = res.resolve(name);
                        Files.createDirectories(out.getParent());
                        byte[] bytes = zip.getInputStream(entry).readAllBytes();
                        if (name.startsWith("res/values") && name.endsWith(".xml")) {
                            bytes = patchValues(new String(bytes, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        }
                        Files.write(out, bytes);
                    } else if (appAar && name.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                                .matcher(new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8));
                        // The first package attribute found is taken; a manifest without one adds
                        // nothing.
                        if (m.find()) packages.append(':').append(m.group(1));
                    }
                }
            }
            if (hasRes) {
                command.add("-S");
                command.add(res.resolve("res").toString());
            }
        }
        command.add("--extra-packages");
        command.add(packages.toString());
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        System.exit(aapt.waitFor());
    }

    /** The two changes that aapt 10 needs in newer AAR values files. */
    static String patchValues(String xml) {
        // E.g. <id name="x"/> becomes <item type="id" name="x"/>; the next two lines drop format
        // from attr tags naming an android: attribute, whichever order the two come in.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        xml = xml.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"android:", "<attr name=\"android:");
        return xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
    }

    static void unpackJar(InputStream in, Path dir) throws IOException {
        try (ZipInputStream jar = new ZipInputStream(in)) {
            for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                // With REPLACE_EXISTING, a class found in several jars ends up as the copy
                // unpacked last.
                if (e.isDirectory() || e.getName().startsWith("META-INF/MANIFEST")) continue;
                Path out = dir.resolve(e.getName());
                Files.createDirectories(out.getParent());
                Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
