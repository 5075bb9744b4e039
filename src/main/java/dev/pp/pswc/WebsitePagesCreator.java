/*
 * Renders every HTML source file under the configured pages entries through a template into the
 * output directory, keeping each file's relative path. Each page file is parsed for parameters and
 * gets an added _path_to_root value. It names its template through the template parameter, and the
 * template engine writes the result.
 */
package dev.pp.pswc;

import dev.pdml.utils.parameterizedtext.Pdml_ParameterizedTextParser;
import dev.pp.basics.annotations.NotNull;
import dev.pp.basics.utilities.directory.DirectoryContentUtils;
import dev.pp.basics.utilities.directory.DirectoryCreator;
import dev.pp.basics.utilities.file.FileCheckUtils;
import dev.pp.parameters.parameter.Parameter;
import dev.pp.parameters.parameters.MutableParameters;
import dev.pp.parameters.parameters.Parameters;
import dev.pp.ptte.engine.TemplateEngine;
import dev.pp.text.inspection.TextErrorException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public class WebsitePagesCreator {

    /* constants */

    @NotNull
    private static final String TEMPLATE_PARAMETER_NAME = "template";

    @NotNull
    private static final String PATH_TO_ROOT_PARAMETER_NAME = "_path_to_root";

    /* code */

    public static void createPages(@NotNull WebsiteCreatorConfig config) throws IOException, TextErrorException {
        List<Path> pagesDirsAndFiles = config.pagesDirectoriesAndFiles();
        if(pagesDirsAndFiles==null) return;
        for (Path pagesDir : pagesDirsAndFiles) createPages(pagesDir, config);
    }

    private static void createPages(@NotNull Path pagesDir, @NotNull WebsiteCreatorConfig config) throws IOException, TextErrorException {
        if(!Files.exists(pagesDir)) throw new TextErrorException("Directory '" + pagesDir + "' doesn't exist.", "PAGES_DIR_NOT_FOUND", null);
        List<Path> files = DirectoryContentUtils.filesInTree(pagesDir);
        if(files==null) return;
        // For a single file entry, its parent directory serves as the root, so output paths and
        // _path_to_root are computed from there.
        Path pagesRoot = Files.isDirectory(pagesDir) ? pagesDir : pagesDir.getParent();
        // Only files whose names end in .html, in any letter case, become pages; all other files
        // in the tree are skipped.
        for (Path file : files) if(file.toString().toLowerCase().endsWith(".html")) handlePageFile(file, pagesRoot, config);
    }

    private static void handlePageFile(@NotNull Path file, @NotNull Path pagesDirectory, @NotNull WebsiteCreatorConfig config) throws IOException, TextErrorException {
        Parameters<String> data = createData(file, pagesDirectory, config);
        Path templateFile = templateFile(data, config);
        Path outputFile = outputFile(file, pagesDirectory, config);
        // Parent folders are created first because a page in a subfolder writes to a matching
        // subfolder of the output.
        DirectoryCreator.createWithParentsIfNotExists(outputFile.getParent());
        TemplateEngine.applyTemplate(templateFile, data.toMap(), outputFile);
    }

    @NotNull
    private static Parameters<String> createData(@NotNull Path file, @NotNull Path pagesDirectory, @NotNull WebsiteCreatorConfig config) throws IOException, TextErrorException {
        Pdml_ParameterizedTextParser parser = new Pdml_ParameterizedTextParser();
        Parameters<String> parsedData = parser.parseFile(file);
        MutableParameters<String> data = new MutableParameters<>();
        // A file without parsed parameters still gets a data set, but it then lacks a template and
        // fails in templateFile.
        if(parsedData!=null) data.addAll(parsedData);
        Path directoryOfFile = file.getParent();
        // This is the relative path back to the pages root, with forward slashes. A file in
        // root/a/b gets ../.., while a file directly in root gets a dot, since relativizing equal
        // paths gives an empty path.
        String pathToRoot = directoryOfFile.equals(pagesDirectory) ? "." : directoryOfFile.relativize(pagesDirectory).toString().replace('\\', '/');
        data.add(PATH_TO_ROOT_PARAMETER_NAME, pathToRoot);
        return data.makeImmutable();
    }

    @NotNull
    private static Path templateFile(@NotNull Parameters<String> data, @NotNull WebsiteCreatorConfig config) throws IOException, TextErrorException {
        Parameter<String> pathParameter = data.parameterOrNull(TEMPLATE_PARAMETER_NAME);
        if(pathParameter==null) throw new TextErrorException("Parameter '" + TEMPLATE_PARAMETER_NAME + "' must be defined.", "TEMPLATE_MISSING", data.getStartToken());
        String pathString = pathParameter.getValue();
        if(pathString==null) throw new TextErrorException("Parameter '" + TEMPLATE_PARAMETER_NAME + "' must be defined.", "TEMPLATE_MISSING", data.getStartToken());
        // A template name without any dot gets the .ptt extension, so page becomes page.ptt, while
        // page.html stays as written.
        if(!pathString.contains(".")) pathString = pathString + ".ptt";
        // Templates are looked up only in the first templates entry.
        Path path = config.templatesDirectoriesAndFiles().get(0).resolve(pathString);
        try {
            FileCheckUtils.checkIsExistingFile(path);
            return path;
        } catch (FileNotFoundException e) { throw new TextErrorException("Template file '" + path + "' does not exist.", "INVALID_TEMPLATE", pathParameter.valueToken()); }
    }

    @NotNull
    private static Path outputFile(@NotNull Path pagesFilePath, @NotNull Path pagesDir, @NotNull WebsiteCreatorConfig config) {
        // For example, root/a/x.html maps to a/x.html under the output directory.
        Path relativeFilePath = pagesDir.relativize(pagesFilePath);
        return config.outputDirectory().resolve(relativeFilePath);
    }

}
