/*
 * Builds an argument array and runs an external command in a chosen directory, waiting for it to
 * finish.
 */
package dev.pp.basics.utilities.os.process;

import dev.pp.basics.annotations.NotNull;
import dev.pp.basics.annotations.Nullable;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OSCommand {

    @NotNull
    public static String[] commandAndArgsToArray(@NotNull String command, @Nullable List<String> arguments) {
        List<String> commandAndArgs = new ArrayList<>();
        commandAndArgs.add(command);
        if(arguments!=null) commandAndArgs.addAll(arguments);
        return commandAndArgs.toArray(new String[0]);
    }

    public static int runAndWait(@NotNull String[] commandAndArgs, @NotNull Path workingDirectory, @Nullable Map<String, String> extraEnvironment) throws IOException, InterruptedException {
        // inheritIO lets the child share this process's standard input, output and error.
        ProcessBuilder builder = new ProcessBuilder(commandAndArgs).directory(workingDirectory.toFile()).inheritIO();
        if(extraEnvironment!=null) builder.environment().putAll(extraEnvironment);
        // A nonzero exit code is returned, not thrown.
        return builder.start().waitFor();
    }

}
