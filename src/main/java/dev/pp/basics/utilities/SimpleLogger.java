/*
 * Logs through java.util.logging; useSimpleFormat sets a SimpleFormatter pattern that prints each
 * record as just its message and a line break.
 */
package dev.pp.basics.utilities;

import dev.pp.basics.annotations.NotNull;

import java.util.logging.Logger;

public class SimpleLogger {

    @NotNull
    private static final Logger LOGGER = Logger.getLogger(SimpleLogger.class.getName());

    public static void useSimpleFormat() { System.setProperty("java.util.logging.SimpleFormatter.format", "%5$s%n"); }

    public static void info(@NotNull String message) { LOGGER.info(message); }

}
