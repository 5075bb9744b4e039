/*
 * Parses flat PDML text into string parameters that carry source positions. The text is a series
 * of "[name value]" nodes separated by whitespace, optionally wrapped in one root node. Values
 * cannot contain brackets, so nodes do not nest.
 */
package dev.pdml.utils.parser;

import dev.pp.basics.annotations.NotNull;
import dev.pp.basics.annotations.Nullable;
import dev.pp.parameters.parameters.MutableParameters;
import dev.pp.parameters.parameters.Parameters;
import dev.pp.text.inspection.TextErrorException;
import dev.pp.text.token.TextToken;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringParametersPdmlParser {

    /**
     * Must match the whole text; group 1 is everything between the root name and the last "]".
     */
    @NotNull
    private static final Pattern ROOT_NODE = Pattern.compile("\\s*\\[[^\\s\\[\\]]+(.*)]\\s*", Pattern.DOTALL);

    /**
     * Group 1 is the name; group 2 is the value, trimmed by the lazy quantifier.
     */
    @NotNull
    private static final Pattern NODE = Pattern.compile("\\[([^\\s\\[\\]]+)\\s*([^\\[\\]]*?)\\s*]");

    @NotNull
    private static final Pattern WHITESPACE = Pattern.compile("\\s*");

    @Nullable
    public static Parameters<String> parseFile(@NotNull Path file, boolean hasRootNode) throws IOException, TextErrorException {
        return parseString(Files.readString(file), file, 1, hasRootNode);
    }

    @Nullable
    public static Parameters<String> parseString(@NotNull String text, @Nullable Path file, int firstLine, boolean hasRootNode) throws TextErrorException {
        int position = 0, end = text.length();
        if(hasRootNode) {
            Matcher root = ROOT_NODE.matcher(text);
            if(!root.matches()) throw new TextErrorException("The text must be enclosed in a root node.", "ROOT_NODE_MISSING", token("", text, 0, file, firstLine));
            position = root.start(1);
            end = root.end(1);
        }
        MutableParameters<String> parameters = new MutableParameters<>(token("", text, position, file, firstLine));
        boolean hasNodes = false;
        Matcher whitespace = WHITESPACE.matcher(text);
        Matcher node = NODE.matcher(text);
        // Whitespace always matches, possibly empty, and the loop stops once it reaches end; the
        // region keeps the root's closing bracket out of reach.
        while (whitespace.region(position, end).lookingAt() && whitespace.end() < end) {
            position = whitespace.end();
            if(!node.region(position, end).lookingAt()) {
                // Any "[" that does not begin a complete node, including one whose value holds a
                // bracket, is reported as not closed.
                if(text.charAt(position)=='[') throw new TextErrorException("Node is not closed by ']'.", "NODE_NOT_CLOSED", token("[", text, position, file, firstLine));
                throw new TextErrorException("Text must stand inside a node.", "TEXT_OUTSIDE_NODE", token(String.valueOf(text.charAt(position)), text, position, file, firstLine));
            }
            String value = node.group(2);
            // An empty value is stored as null, and a repeated name replaces the earlier entry.
            parameters.add(node.group(1), value.isEmpty() ? null : value, token(value, text, node.start(2), file, firstLine));
            hasNodes = true;
            position = node.end();
        }
        return hasNodes ? parameters.makeImmutable() : null;
    }

    @NotNull
    private static TextToken token(@NotNull String tokenText, @NotNull String text, int position, @Nullable Path file, int firstLine) {
        int lineStart = text.lastIndexOf('\n', position - 1) + 1;
        int line = firstLine + (int) text.substring(0, lineStart).chars().filter(c -> c=='\n').count();
        return new TextToken(tokenText, file, line, position - lineStart + 1);
    }

}
