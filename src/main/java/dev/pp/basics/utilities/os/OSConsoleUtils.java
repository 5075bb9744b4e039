/*
 * Prompts on standard output and reads one line of the answer from standard input.
 */
package dev.pp.basics.utilities.os;

import dev.pp.basics.annotations.NotNull;
import dev.pp.basics.annotations.Nullable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class OSConsoleUtils {

    @Nullable
    public static String askString(@NotNull String prompt) throws IOException {
        System.out.print(prompt + " ");
        // The flush shows the prompt before the blocking read, which yields null at end of input.
        System.out.flush();
        return new BufferedReader(new InputStreamReader(System.in)).readLine();
    }

}
