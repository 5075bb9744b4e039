/*
 * Checks that TemplateEngine.applyTemplate rejects faulty templates with a TextErrorException
 * whose id is INVALID_TEMPLATE and whose message contains the template file's path.
 */
package dev.pp.ptte.engine;

import dev.pp.text.inspection.TextErrorException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class TemplateEngineTest {

    @Test
    void faultyTemplatesNameTheirFile(@TempDir Path directory) throws IOException {
        Path templateFile = directory.resolve("page.ptt");
        // Both cases reuse one file path, each write replacing the last, and render against an
        // empty data map.
        for (String template : new String[]{"{{#list}}", "{{missing}}"}) {
            Files.writeString(templateFile, template);
            TextErrorException e = assertThrows(TextErrorException.class, () -> TemplateEngine.applyTemplate(templateFile, Map.of(), directory.resolve("out.html")));
            assertEquals("INVALID_TEMPLATE", e.getId());
            // The actual message is passed as the failure text, so a mismatch shows it.
            assertTrue(e.getMessage().contains(templateFile.toString()), e.getMessage());
        }
    }

}
