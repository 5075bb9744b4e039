/*
 * Fails fast with FileNotFoundException when a path is not an existing directory.
 */
package dev.pp.basics.utilities.directory;

import dev.pp.basics.annotations.NotNull;

import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;

public class DirectoryCheckUtils {

    public static void checkIsExistingDirectory(@NotNull Path directory) throws FileNotFoundException {
        // A missing path and a regular file fail alike.
        if(!Files.isDirectory(directory)) throw new FileNotFoundException("Directory '" + directory + "' does not exist.");
    }

}
