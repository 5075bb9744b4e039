/*
 * Fails with FileNotFoundException unless a path is an existing regular file.
 */
package dev.pp.basics.utilities.file;

import dev.pp.basics.annotations.NotNull;

import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;

public class FileCheckUtils {

    public static void checkIsExistingFile(@NotNull Path file) throws FileNotFoundException {
        // A directory fails the check just as a missing path does.
        if(!Files.isRegularFile(file)) throw new FileNotFoundException("File '" + file + "' does not exist.");
    }

}
