/*
 * Empties a directory tree while keeping the directory itself.
 */
package dev.pp.basics.utilities.directory;

import dev.pp.basics.annotations.NotNull;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

public class DirectoryDeleter {

    public static void deleteDirectoryContent(@NotNull Path directory) throws IOException {
        List<Path> content;
        // Reverse order puts a/b/c before a/b, so every directory is already empty when
        // Files.delete reaches it.
        try (Stream<Path> paths = Files.walk(directory)) { content = paths.filter(path -> !path.equals(directory)).sorted(Comparator.reverseOrder()).toList(); }
        for (Path path : content) Files.delete(path);
    }

}
