import java.io.IOException;
import java.io.InputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build helper (run by Ant's <java sourcefile=...>, JDK 11+ only, no compile step).
 * Usage: UnpackAars <dir with *.aar> <classes dir> <res dir>
 * For each X.aar: the classes of classes.jar (and of libs/*.jar) go into <classes dir>,
 * res/** goes to <res dir>/X/res, AndroidManifest.xml and R.txt to <res dir>/X/.
 * Maven cannot do this itself: plexus-archiver has no "aar" unarchiver, and an AAR holds
 * classes.jar nested inside it.
 */
public class UnpackAars {
    public static void main(String[] args) throws IOException {
        Path aarDir = Paths.get(args[0]);
        Path classesDir = Paths.get(args[1]);
        Path resDir = Paths.get(args[2]);
        Files.createDirectories(classesDir);
        int n = 0;
        try (DirectoryStream<Path> aars = Files.newDirectoryStream(aarDir, "*.aar")) {
            for (Path aar : aars) {
                String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                Path out = resDir.resolve(name);
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                        String en = e.getName();
                        if (e.isDirectory()) {
                            continue;
                        }
                        if (en.equals("classes.jar") || (en.startsWith("libs/") && en.endsWith(".jar"))) {
                            try (InputStream in = zip.getInputStream(e)) {
                                unjar(in, classesDir);
                            }
                        } else if (en.startsWith("res/") || en.equals("AndroidManifest.xml") || en.equals("R.txt")) {
                            Path target = safe(out, en);
                            Files.createDirectories(target.getParent());
                            try (InputStream in = zip.getInputStream(e)) {
                                Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                            }
                        }
                    }
                }
                n++;
            }
        }
        System.out.println("UnpackAars: " + n + " AARs from " + aarDir + " -> " + classesDir);
    }

    private static void unjar(InputStream jar, Path classesDir) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String en = e.getName();
            if (e.isDirectory() || en.equals("META-INF/MANIFEST.MF")) {
                continue;
            }
            Path target = safe(classesDir, en);
            Files.createDirectories(target.getParent());
            Files.copy(zin, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    private static Path safe(Path base, String entry) {
        Path p = base.resolve(entry).normalize();
        if (!p.startsWith(base.normalize())) {
            throw new IllegalArgumentException("bad zip entry " + entry);
        }
        return p;
    }
}
