/*
 * Text content plus its file, or null, and a 1-based line and column.
 */
package dev.pp.text.token;

import dev.pp.basics.annotations.NotNull;
import dev.pp.basics.annotations.Nullable;

import java.nio.file.Path;

public record TextToken(@NotNull String text, @Nullable Path file, int line, int column) {}
