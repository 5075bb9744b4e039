/*
 * Copies prebuilt documentation folders into the website and collects their meta data. Each source
 * tree is searched for meta files of a given name. Each meta file is parsed into a string map, and
 * the folder it names is copied to a subdirectory named by its slug. The config-driven entry
 * writes docs under the output directory's docs folder. The list-based overload is also used for
 * blog posts and returns all maps, in the order found, to its caller.
 */
package dev.pp.pswc;

import dev.pdml.utils.parser.StringMapPdmlParser;
import dev.pp.basics.annotations.NotNull;
import dev.pp.basics.utilities.directory.DirectoryCheckUtils;
import dev.pp.basics.utilities.directory.DirectoryCopier;
import dev.pp.basics.utilities.directory.DirectoryCreator;
import dev.pp.basics.utilities.directory.FilesFinder;
import dev.pp.text.inspection.TextErrorException;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WebsiteDocsCreator {

    public static void createDocs(@NotNull WebsiteCreatorConfig config) throws IOException, TextErrorException {
        List<Path> docsSourceDirectoriesAndFiles = config.docsDirectoriesAndFiles();
        if(docsSourceDirectoriesAndFiles==null) return;
        Path docsTargetDirectory = config.outputDirectory().resolve("docs");
        createDocs(docsSourceDirectoriesAndFiles, docsTargetDirectory, WebsiteCreatorConfigDefaults.DOC_META_FILE_NAME.toString());
    }

    @NotNull
    public static List<Map<String, String>> createDocs(@NotNull List<Path> docsSourceDirectories, @NotNull Path docsTargetDirectory, @NotNull String docMetaFileName) throws IOException, TextErrorException {
        List<Map<String, String>> docsMetaData = new ArrayList<>();
        // All source directories share one result list, so meta data from every directory is
        // returned together.
        for (Path docsSourceDirectory : docsSourceDirectories) createDocs(docsSourceDirectory, docsTargetDirectory, docMetaFileName, docsMetaData);
        return docsMetaData;
    }

    private static void createDocs(@NotNull Path docsSourceDirectory, @NotNull Path docsTargetDirectory, @NotNull String docMetaFileName, List<Map<String, String>> docsMetaData) throws IOException, TextErrorException {
        // Each source entry must be an existing directory here, unlike the config check, which
        // also allows plain files.
        DirectoryCheckUtils.checkIsExistingDirectory(docsSourceDirectory);
        List<Path> docsMetaFiles = getMetaFiles(docsSourceDirectory, docMetaFileName);
        DirectoryCreator.createWithParentsIfNotExists(docsTargetDirectory);
        handleDocs(docsMetaFiles, docsMetaData, docsTargetDirectory);
    }

    @NotNull
    private static List<Path> getMetaFiles(@NotNull Path sourceDirectory, @NotNull String metaFileName) throws IOException, TextErrorException {
        List<Path> metaFiles = FilesFinder.filesWithExactNameInTree(sourceDirectory, metaFileName, true);
        // A null search result is turned into a NO_META_FILES error that ends the build.
        if(metaFiles ==null) throw new TextErrorException("No meta files found. There are no files with name '" + metaFileName + "' in directory '" + sourceDirectory + "'.", "NO_META_FILES", null);
        return metaFiles;
    }

    private static void handleDocs(@NotNull List<Path> docMetaFiles, @NotNull List<Map<String, String>> docsMetaData, @NotNull Path docsTargetDirectory) throws IOException, TextErrorException {
        for (Path docMetaFile : docMetaFiles) {
            Map<String, String> metaData = handleDoc(docMetaFile, docsTargetDirectory);
            docsMetaData.add(metaData);
        }
    }

    private static Map<String, String> handleDoc(@NotNull Path docMetaFile, @NotNull Path docsTargetDirectory) throws IOException, TextErrorException {
        Map<String, String> docMetaData = StringMapPdmlParser.parseFile(docMetaFile, false);
        if(docMetaData==null) throw new TextErrorException("There are no meta data in file '" + docMetaFile + "'.", "DOC_META_DATA_MISSING", null);
        copyDoc(docMetaFile, docMetaData, docsTargetDirectory);
        return docMetaData;
    }

    private static void copyDoc(@NotNull Path docMetaFile, @NotNull Map<String, String> docMetaData, @NotNull Path targetDocsDirectory) throws IOException {
        Path metaFileDir = docMetaFile.getParent();
        // The HTML source folder is resolved against the meta file's directory and defaults to
        // output/HTML. For example, a meta file in src/guide with slug guide copies
        // src/guide/output/HTML into the target's guide folder.
        Path sourceDir = metaFileDir.resolve(Path.of(docMetaData.getOrDefault("HTML_output_dir", "output/HTML")));
        // The slug entry is required; without it Path.of receives null and throws.
        Path slug = Path.of(docMetaData.get("slug"));
        Path targetDir = targetDocsDirectory.resolve(slug);
        DirectoryCreator.createWithParentsIfNotExists(targetDir);
        // Existing files in the target are replaced, so rebuilding over old output updates them.
        DirectoryCopier.copyDirectoryContent(sourceDir, targetDir, null, new CopyOption[]{StandardCopyOption.REPLACE_EXISTING});
    }

}
