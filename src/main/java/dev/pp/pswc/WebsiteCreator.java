/*
 * Drives a full website build from the pswc_config.pdml file in the working directory, running
 * each step in a fixed order against one shared config. The output directory is prepared first,
 * then OS scripts run, static files are copied, and pages, docs and blog are generated into it.
 */
package dev.pp.pswc;

import dev.pp.basics.annotations.NotNull;
import dev.pp.basics.utilities.SimpleLogger;
import dev.pp.basics.utilities.directory.DirectoryCopier;
import dev.pp.basics.utilities.directory.DirectoryCreator;
import dev.pp.basics.utilities.directory.DirectoryDeleter;
import dev.pp.basics.utilities.os.OSConsoleUtils;
import dev.pp.text.inspection.TextErrorException;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class WebsiteCreator {

    public static void create() throws IOException, TextErrorException, InterruptedException, ExecutionException {
        WebsiteCreatorConfig config = WebsiteCreatorConfig.readFromFile(Path.of("pswc_config.pdml"));
        cleanOutputDirectory(config);
        // Scripts run before the copy and generation steps, so files they write are in place when
        // those steps read their sources.
        OSScriptsExecutor.runOSScripts(config);
        copyStaticDir(config);
        WebsitePagesCreator.createPages(config);
        WebsiteDocsCreator.createDocs(config);
        WebsiteBlogCreator.createBlog(config);
        SimpleLogger.info("Ok. Website created.");
    }

    private static void cleanOutputDirectory(@NotNull WebsiteCreatorConfig config) throws IOException {
        Path outputDirectory = config.outputDirectory();
        if(Files.exists(outputDirectory)) {
            // Only an answer of y or Y clears the directory's content. Any other answer, or none,
            // keeps the old files, and the build writes over them.
            String answer = OSConsoleUtils.askString("Delete " + outputDirectory + " (y/n)?");
            if(answer!=null && answer.equalsIgnoreCase("y")) DirectoryDeleter.deleteDirectoryContent(outputDirectory);
        }
        DirectoryCreator.createIfNotExists(config.outputDirectory());
    }

    private static void copyStaticDir(@NotNull WebsiteCreatorConfig config) throws IOException {
        List<Path> staticDirsAndFiles = config.staticDirectoriesAndFiles();
        if(staticDirsAndFiles==null) return;
        for (Path staticDir : staticDirsAndFiles) DirectoryCopier.copyDirectoryContent(staticDir, config.outputDirectory(), null, new CopyOption[]{StandardCopyOption.REPLACE_EXISTING});
    }

}
