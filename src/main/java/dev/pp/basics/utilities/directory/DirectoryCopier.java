/*
 * Recreates a directory tree, or a single file, under a target directory, copying only the files
 * that pass an optional filter.
 */
package dev.pp.basics.utilities.directory;

import dev.pp.basics.annotations.NotNull;
import dev.pp.basics.annotations.Nullable;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class DirectoryCopier {

    public static void copyDirectoryContent(@NotNull Path source, @NotNull Path target, @Nullable Predicate<Path> includedFileFilter, CopyOption... options) throws IOException {
        List<Path> paths;
        // The walk finishes before anything is written, so files created while copying are never
        // visited.
        try (Stream<Path> tree = Files.walk(source)) { paths = tree.toList(); }
        // A single file's parent becomes the root, so more/robots.txt lands as target/robots.txt.
        Path root = Files.isDirectory(source) ? source : source.getParent();
        for (Path path : paths) {
            Path targetPath = target.resolve(root.relativize(path).toString());
            if(Files.isDirectory(path)) DirectoryCreator.createWithParentsIfNotExists(targetPath);
            else if(includedFileFilter==null || includedFileFilter.test(path)) Files.copy(path, targetPath, options);
        }
    }

}
