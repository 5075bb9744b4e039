/*
 * Entry point: builds the website and exits with 0 on success, or with the code
 * CLIExceptionHandler returns for any thrown error.
 */
package dev.pp.pswc;

import dev.pp.basics.utilities.SimpleLogger;
import dev.pp.commands.errors.CLIExceptionHandler;

public class Start {

    public static void main(String[] args) {
        try {
            SimpleLogger.useSimpleFormat();
            WebsiteCreator.create();
            System.exit(0);
        }
        catch (Throwable t) { System.exit(CLIExceptionHandler.handleThrowable(t)); }
    }

}
