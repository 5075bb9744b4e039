/*
 * Shared parsers from text to path values.
 */
package dev.pp.datatype;

import dev.pp.basics.annotations.NotNull;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

public class CommonDataTypes {

    /**
     * Blank text gives null; otherwise each comma-separated entry is trimmed, so "static, more"
     * gives two paths.
     */
    @NotNull
    public static final DataType<List<Path>> DIRECTORY_OR_FILE_PATHS_OR_NULL =
            text -> text.isBlank() ? null : Arrays.stream(text.split(",")).map(path -> Path.of(path.trim())).toList();

    @NotNull
    public static final DataType<Path> DIRECTORY_PATH = text -> Path.of(text);

}
