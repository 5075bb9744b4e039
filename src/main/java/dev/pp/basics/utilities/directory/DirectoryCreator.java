/*
 * Creates directories only when they are absent.
 */
package dev.pp.basics.utilities.directory;

import dev.pp.basics.annotations.NotNull;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class DirectoryCreator {

    public static void createIfNotExists(@NotNull Path directory) throws IOException {
        // Only the last element is created; a missing parent makes this throw.
        if(!Files.isDirectory(directory)) Files.createDirectory(directory);
    }

    /**
     * Also creates missing ancestors; an existing directory is not an error.
     */
    public static void createWithParentsIfNotExists(@NotNull Path directory) throws IOException { Files.createDirectories(directory); }

}
