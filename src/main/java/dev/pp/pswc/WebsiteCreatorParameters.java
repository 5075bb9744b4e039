/*
 * Declares the configuration keys the config file may hold, each with its type and default.
 * FORMAL_PARAMETERS gathers them, and WebsiteCreatorConfig uses it to convert the file's text
 * values into typed paths.
 */
package dev.pp.pswc;

import dev.pp.basics.annotations.NotNull;
import dev.pp.datatype.CommonDataTypes;
import dev.pp.parameters.parameterspec.ParameterSpec;
import dev.pp.parameters.parameterspecs.MutableParameterSpecs;
import dev.pp.parameters.parameterspecs.ParameterSpecs;

import java.nio.file.Path;
import java.util.List;

public class WebsiteCreatorParameters {

    /* source paths */

    @NotNull
    public static final ParameterSpec<List<Path>> STATIC_DIRECTORIES_AND_FILES = ParameterSpec.builder("statics", CommonDataTypes.DIRECTORY_OR_FILE_PATHS_OR_NULL)
            .defaultValue(List.of(Path.of("work/static")))
            .documentation("Static Directories And Files", "", "../../shared/static, static")
            .build();

    /**
     * Every HTML file found under these entries becomes a page rendered through the template it
     * names.
     */
    @NotNull
    public static final ParameterSpec<List<Path>> PAGES_DIRECTORIES_AND_FILES = ParameterSpec.builder("pages", CommonDataTypes.DIRECTORY_OR_FILE_PATHS_OR_NULL)
            .defaultValue(List.of(Path.of("work/pages")))
            .documentation("Pages Directories And Files", "", "../../shared/pages, pages")
            .build();

    /**
     * A null value for docs, blog posts or OS scripts, as their defaults give, makes the matching
     * step return without doing anything. Statics, pages and templates instead default to folders
     * under work.
     */
    @NotNull
    public static final ParameterSpec<List<Path>> DOCS_DIRECTORIES_AND_FILES = ParameterSpec.builder("docs", CommonDataTypes.DIRECTORY_OR_FILE_PATHS_OR_NULL)
            .defaultValue(null)
            .documentation("Docs Directories And Files", "", "docs")
            .build();

    /**
     * Blog posts are read from these directories, and the first one must also hold the index.html
     * template for the blog index.
     */
    @NotNull
    public static final ParameterSpec<List<Path>> BLOG_POST_DIRECTORIES_AND_FILES = ParameterSpec.builder("blog_posts", CommonDataTypes.DIRECTORY_OR_FILE_PATHS_OR_NULL)
            .defaultValue(null)
            .documentation("Blog Post Directories And Files", "", "blog1, blog2")
            .build();

    @NotNull
    public static final ParameterSpec<List<Path>> OS_SCRIPT_DIRECTORIES_AND_FILES = ParameterSpec.builder("OS_scripts", CommonDataTypes.DIRECTORY_OR_FILE_PATHS_OR_NULL)
            .defaultValue(null)
            .documentation("OS Script Directories And Files", "", "OS_scripts")
            .build();

    /**
     * Only the first entry of this list is used when looking up page templates.
     */
    @NotNull
    public static final ParameterSpec<List<Path>> TEMPLATES_DIRECTORIES_AND_FILES = ParameterSpec.builder("templates", CommonDataTypes.DIRECTORY_OR_FILE_PATHS_OR_NULL)
            .defaultValue(List.of(Path.of("work/templates")))
            .documentation("Templates Directories And Files", "", "../../shared/templates, templates")
            .build();

    /* target path */

    @NotNull
    public static final ParameterSpec<Path> OUTPUT_DIRECTORY = ParameterSpec.builder("output_dir", CommonDataTypes.DIRECTORY_PATH)
            .defaultValue(Path.of("www"))
            .documentation("Website Output Directory", "", "public")
            .build();

    /* parameter spec list */

    @NotNull
    public static final ParameterSpecs FORMAL_PARAMETERS = new MutableParameterSpecs()
            .add(STATIC_DIRECTORIES_AND_FILES)
            .add(PAGES_DIRECTORIES_AND_FILES)
            .add(DOCS_DIRECTORIES_AND_FILES)
            .add(BLOG_POST_DIRECTORIES_AND_FILES)
            .add(OS_SCRIPT_DIRECTORIES_AND_FILES)
            .add(TEMPLATES_DIRECTORIES_AND_FILES)
            .add(OUTPUT_DIRECTORY)
            .makeImmutable();

}
