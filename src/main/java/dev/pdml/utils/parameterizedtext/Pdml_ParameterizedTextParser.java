/*
 * Splits a file into optional front matter and the body after it, and returns both as one
 * immutable set of string parameters. The front matter is fenced by lines holding only "---" and
 * must start the file. Its nodes get line numbers offset into the file, and the body is stored
 * under "text" with its first line.
 */
package dev.pdml.utils.parameterizedtext;

import dev.pdml.utils.parser.StringParametersPdmlParser;
import dev.pp.basics.annotations.NotNull;
import dev.pp.parameters.parameters.MutableParameters;
import dev.pp.parameters.parameters.Parameters;
import dev.pp.text.inspection.TextErrorException;
import dev.pp.text.token.TextToken;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Pdml_ParameterizedTextParser {

    @NotNull
    private static final Pattern FRONT_MATTER = Pattern.compile("---\\R(.*?)^---$\\R?", Pattern.DOTALL | Pattern.MULTILINE);

    @NotNull
    public Parameters<String> parseFile(@NotNull Path file) throws IOException, TextErrorException {
        String content = Files.readString(file);
        MutableParameters<String> parameters = new MutableParameters<>(new TextToken("", file, 1, 1));
        Matcher frontMatter = FRONT_MATTER.matcher(content);
        int textStart = 0;
        if(frontMatter.lookingAt()) {
            Parameters<String> frontMatterParameters = StringParametersPdmlParser.parseString(frontMatter.group(1), file, 2, false);
            if(frontMatterParameters!=null) parameters.addAll(frontMatterParameters);
            textStart = frontMatter.end();
        }
        String text = content.substring(textStart);
        int textLine = 1 + (int) content.substring(0, textStart).lines().count();
        parameters.add("text", text, new TextToken(text, file, textLine, 1));
        return parameters.makeImmutable();
    }

}
