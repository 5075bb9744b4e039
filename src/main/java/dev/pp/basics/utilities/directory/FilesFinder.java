/*
 * Finds every regular file in a tree whose last name element equals a given name, optionally
 * ignoring case.
 */
package dev.pp.basics.utilities.directory;

import dev.pp.basics.annotations.NotNull;
import dev.pp.basics.annotations.Nullable;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

public class FilesFinder {

    @Nullable
    public static List<Path> filesWithExactNameInTree(@NotNull Path directory, @NotNull String fileName, boolean ignoreCase) throws IOException {
        // Returns null, not an empty list, when no file matches.
        return DirectoryContentUtils.filesInTree(directory, path -> {
            String name = path.getFileName().toString();
            return ignoreCase ? name.equalsIgnoreCase(fileName) : name.equals(fileName);
        });
    }

}
