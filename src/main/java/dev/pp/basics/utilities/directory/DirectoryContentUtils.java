/*
 * Lists the regular files anywhere below a directory, optionally filtered, and returns null rather
 * than an empty list when none qualify.
 */
package dev.pp.basics.utilities.directory;

import dev.pp.basics.annotations.NotNull;
import dev.pp.basics.annotations.Nullable;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class DirectoryContentUtils {

    @Nullable
    public static List<Path> filesInTree(@NotNull Path directory) throws IOException { return filesInTree(directory, path -> true); }

    @Nullable
    public static List<Path> filesInTree(@NotNull Path directory, @NotNull Predicate<Path> fileFilter) throws IOException {
        // Closing the walk stream releases its open directory handles; isRegularFile drops the
        // starting directory itself.
        try (Stream<Path> paths = Files.walk(directory)) {
            List<Path> files = paths.filter(Files::isRegularFile).filter(fileFilter).toList();
            return files.isEmpty() ? null : files;
        }
    }

}
