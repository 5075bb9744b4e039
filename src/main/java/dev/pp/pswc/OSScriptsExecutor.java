/*
 * Runs the configured OS scripts one after another and stops at the first one that exits with a
 * non-zero code. Directory entries are searched for scripts by file name, while file entries run
 * directly; both paths end in executeOSScriptFile.
 */
package dev.pp.pswc;

import dev.pp.basics.annotations.NotNull;
import dev.pp.basics.annotations.Nullable;
import dev.pp.basics.utilities.directory.DirectoryContentUtils;
import dev.pp.basics.utilities.os.process.OSCommand;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.function.Predicate;

public class OSScriptsExecutor {

    public static void runOSScripts(@NotNull WebsiteCreatorConfig config) throws IOException, InterruptedException, ExecutionException {
        List<Path> directoriesAndFiles = config.OSScriptDirectoriesAndFiles();
        if(directoriesAndFiles==null) return;
        // Inside a directory tree only files named exactly create_HTML.cmd run. A path listed as a
        // file runs whatever its name. No arguments are passed either way.
        for (Path directoryOrFile : directoriesAndFiles)
            if(Files.isDirectory(directoryOrFile))
                executeOSScriptFilesInDirectoryTree(directoryOrFile, filePath -> filePath.getFileName().toString().equals("create_HTML.cmd"), null);
            else executeOSScriptFile(directoryOrFile, null);
    }

    private static void executeOSScriptFilesInDirectoryTree(@NotNull Path directory, @NotNull Predicate<Path> programFilePredicate, @Nullable List<String> scriptArguments) throws IOException, InterruptedException, ExecutionException {
        List<Path> scriptFiles = DirectoryContentUtils.filesInTree(directory, programFilePredicate);
        if(scriptFiles==null) return;
        for (Path scriptFile : scriptFiles) executeOSScriptFile(scriptFile, scriptArguments);
    }

    private static void executeOSScriptFile(@NotNull Path scriptFile, @Nullable List<String> scriptArguments) throws IOException, InterruptedException, ExecutionException {
        int result = OSCommand.runAndWait(OSCommand.commandAndArgsToArray(scriptFile.toString(), scriptArguments), scriptFile.getParent(), null);
        // Any non-zero exit code becomes an ExecutionException, which ends the loop in the caller
        // and so skips all later scripts.
        if(result!=0) throw new ExecutionException("OS script file '" + scriptFile + "' returned error code " + result + ".", null);
    }

}
