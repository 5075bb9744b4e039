/*
 * Renders a Mustache template file with a data map and writes the result to an output file.
 */
package dev.pp.ptte.engine;

import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.MustacheException;
import dev.pp.basics.annotations.NotNull;
import dev.pp.text.inspection.TextErrorException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

public class TemplateEngine {

    /**
     * Values are inserted without HTML escaping, and null values render as empty text.
     */
    @NotNull
    private static final Mustache.Compiler COMPILER = Mustache.compiler().escapeHTML(false).nullValue("");

    public static void applyTemplate(@NotNull Path templateFile, @NotNull Map<String, ?> data, @NotNull Path outputFile) throws IOException, TextErrorException {
        String output;
        try {
            output = COMPILER.compile(Files.readString(templateFile)).execute(data);
        } catch (MustacheException e) {
            // Compile and render failures become INVALID_TEMPLATE errors without a location.
            throw new TextErrorException("Template file '" + templateFile + "' can't be applied: " + e.getMessage(), "INVALID_TEMPLATE", null);
        }
        // Writing creates or overwrites the file.
        Files.writeString(outputFile, output);
    }

}
