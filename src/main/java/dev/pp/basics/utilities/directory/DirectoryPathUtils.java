/*
 * Turns paths into absolute, normalized form.
 */
package dev.pp.basics.utilities.directory;

import dev.pp.basics.annotations.NotNull;

import java.nio.file.Path;
import java.util.List;

public class DirectoryPathUtils {

    /**
     * Resolves against the working directory, then drops "." and "name/.." segments textually,
     * without following links.
     */
    @NotNull
    public static Path makeAbsolute(@NotNull Path path) { return path.toAbsolutePath().normalize(); }

    @NotNull
    public static List<Path> makeAbsolute(@NotNull List<Path> paths) { return paths.stream().map(DirectoryPathUtils::makeAbsolute).toList(); }

}
