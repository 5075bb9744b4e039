/*
 * Checked error that carries a message, a stable ID such as NODE_NOT_CLOSED, and an optional
 * location.
 */
package dev.pp.text.inspection;

import dev.pp.basics.annotations.NotNull;
import dev.pp.basics.annotations.Nullable;
import dev.pp.text.token.TextToken;

public class TextErrorException extends Exception {

    @NotNull
    private final String id;

    /**
     * Null when no source location is known, e.g. for template failures.
     */
    @Nullable
    private final TextToken token;

    public TextErrorException(@NotNull String message, @NotNull String id, @Nullable TextToken token) {
        super(message);
        this.id = id;
        this.token = token;
    }

    @NotNull
    public String getId() { return id; }

    @Nullable
    public TextToken getToken() { return token; }

}
