/*
 * Reports an exception on standard error and yields exit code 1.
 */
package dev.pp.commands.errors;

import dev.pp.basics.annotations.NotNull;
import dev.pp.text.inspection.TextErrorException;
import dev.pp.text.token.TextToken;

public class CLIExceptionHandler {

    public static int handleThrowable(@NotNull Throwable throwable) {
        // Text errors print the message, the ID and, when a token exists, its file, line and
        // column; other throwables print their toString.
        if(throwable instanceof TextErrorException e) {
            System.err.println("Error: " + e.getMessage());
            System.err.println("ID: " + e.getId());
            TextToken token = e.getToken();
            if(token!=null) System.err.println("Location: " + token.file() + ", line " + token.line() + ", column " + token.column());
        } else System.err.println("Error: " + throwable);
        return 1;
    }

}
