/*
 * Reads a PDML file of flat nodes into a plain name-to-value map by way of
 * StringParametersPdmlParser, dropping the source tokens.
 */
package dev.pdml.utils.parser;

import dev.pp.basics.annotations.NotNull;
import dev.pp.basics.annotations.Nullable;
import dev.pp.parameters.parameters.Parameters;
import dev.pp.text.inspection.TextErrorException;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;

public class StringMapPdmlParser {

    @Nullable
    public static Map<String, String> parseFile(@NotNull Path file, boolean hasRootNode) throws IOException, TextErrorException {
        Parameters<String> parameters = StringParametersPdmlParser.parseFile(file, hasRootNode);
        // Null when the file holds no nodes; valueless nodes map to null.
        return parameters==null ? null : parameters.toMap();
    }

}
