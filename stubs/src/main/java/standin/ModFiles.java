// Stand-in for Forge's mod loader, written from the mod's needs.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

/** The mod files on the class path: every folder or jar holding a META-INF/mods.toml. */
public final class ModFiles {
    private ModFiles() {
    }

    public static List<Path> roots() {
        List<Path> roots = new ArrayList<>();
        try {
            // Mod files are found only through mods.toml on the class path, not by Forge's scan of
            // the mods folder.
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("META-INF/mods.toml"))) {
                if (url.getProtocol().equals("jar")) {
                    String file = url.getPath();
                    roots.add(Path.of(new URL(file.substring(0, file.indexOf("!/"))).toURI()));
                } else {
                    roots.add(Path.of(url.toURI()).getParent().getParent());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return roots;
    }

    /** The names of the files in a mod file, with '/' between folders. */
    public static List<String> entries(Path root) {
        try {
            if (Files.isDirectory(root)) {
                try (Stream<Path> files = Files.walk(root)) {
                    return files.filter(Files::isRegularFile).map(f -> root.relativize(f).toString().replace('\\', '/')).sorted().toList();
                }
            }
            try (ZipFile zip = new ZipFile(root.toFile())) {
                return zip.stream().filter(e -> !e.isDirectory()).map(e -> e.getName()).sorted().toList();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static byte[] read(Path root, String entry) {
        try {
            if (Files.isDirectory(root)) {
                return Files.readAllBytes(root.resolve(entry));
            }
            try (ZipFile zip = new ZipFile(root.toFile()); InputStream in = zip.getInputStream(zip.getEntry(entry))) {
                return in.readAllBytes();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
