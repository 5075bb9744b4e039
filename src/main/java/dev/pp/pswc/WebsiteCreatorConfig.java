/*
 * Holds the resolved build settings: which source directories and files to use for each part of
 * the site, and where to write the output. readFromFile parses the PDML config file, converts its
 * text values with the formal parameter specs, and makes every path absolute, checking that each
 * source entry exists.
 */
package dev.pp.pswc;

import dev.pdml.utils.parser.StringParametersPdmlParser;
import dev.pp.basics.annotations.NotNull;
import dev.pp.basics.annotations.Nullable;
import dev.pp.basics.utilities.directory.DirectoryCheckUtils;
import dev.pp.basics.utilities.directory.DirectoryPathUtils;
import dev.pp.parameters.parameters.ParameterValueGetter;
import dev.pp.parameters.parameters.Parameters;
import dev.pp.parameters.parameters.ParametersCreator;
import dev.pp.text.inspection.TextErrorException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/**
 * A null list makes the matching creator skip its build step.
 */
public record WebsiteCreatorConfig(@Nullable List<Path> staticDirectoriesAndFiles,
                                   @Nullable List<Path> pagesDirectoriesAndFiles,
                                   @Nullable List<Path> docsDirectoriesAndFiles,
                                   @Nullable List<Path> blogDirectoriesAndFiles,
                                   @Nullable List<Path> templatesDirectoriesAndFiles,
                                   @Nullable List<Path> OSScriptDirectoriesAndFiles,
                                   @NotNull Path outputDirectory) {

    public static WebsiteCreatorConfig readFromFile(@NotNull Path filePath) throws IOException, TextErrorException {
        Parameters<String> stringParameters = StringParametersPdmlParser.parseFile(filePath, false);
        Parameters<?> parameters = ParametersCreator.createFromStringParameters(stringParameters, null, WebsiteCreatorParameters.FORMAL_PARAMETERS);
        assert parameters != null;
        ParameterValueGetter vg = parameters.valueGetter();
        // The output directory is only made absolute, not checked, because WebsiteCreator creates
        // it when it is missing.
        return new WebsiteCreatorConfig(makeAbsoluteAndCheck(vg.nullable(WebsiteCreatorParameters.STATIC_DIRECTORIES_AND_FILES)),
                makeAbsoluteAndCheck(vg.nullable(WebsiteCreatorParameters.PAGES_DIRECTORIES_AND_FILES)),
                makeAbsoluteAndCheck(vg.nullable(WebsiteCreatorParameters.DOCS_DIRECTORIES_AND_FILES)),
                makeAbsoluteAndCheck(vg.nullable(WebsiteCreatorParameters.BLOG_POST_DIRECTORIES_AND_FILES)),
                makeAbsoluteAndCheck(vg.nullable(WebsiteCreatorParameters.TEMPLATES_DIRECTORIES_AND_FILES)),
                makeAbsoluteAndCheck(vg.nullable(WebsiteCreatorParameters.OS_SCRIPT_DIRECTORIES_AND_FILES)),
                DirectoryPathUtils.makeAbsolute(vg.nonNull(WebsiteCreatorParameters.OUTPUT_DIRECTORY)));
    }

    /**
     * Converts each entry to an absolute path and requires every entry that is not a regular file
     * to be an existing directory, so a missing path fails here, before any build step runs. Null
     * passes through as null.
     */
    @Nullable
    private static List<Path> makeAbsoluteAndCheck(@Nullable List<Path> dirsAndFiles) throws FileNotFoundException {
        if(dirsAndFiles==null) return null;
        List<Path> absoluteDirs = DirectoryPathUtils.makeAbsolute(dirsAndFiles);
        for (Path absoluteDir : absoluteDirs) if(!Files.isRegularFile(absoluteDir)) DirectoryCheckUtils.checkIsExistingDirectory(absoluteDir);
        return absoluteDirs;
    }

}
