/*
 * Turns blog post folders into pages under the output's blog directory and writes an index page
 * that lists every post, newest first. WebsiteDocsCreator copies the posts, and the meta data maps
 * it returns feed the index template.
 */
package dev.pp.pswc;

import dev.pp.basics.annotations.NotNull;
import dev.pp.ptte.engine.TemplateEngine;
import dev.pp.text.inspection.TextErrorException;

import java.io.IOException;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebsiteBlogCreator {

    public static void createBlog(@NotNull WebsiteCreatorConfig config) throws IOException, TextErrorException {
        List<Path> blogSourceDirectories = config.blogDirectoriesAndFiles();
        if(blogSourceDirectories==null) return;
        Path blogTargetDirectory = config.outputDirectory().resolve("blog");
        List<Map<String, String>> postsMetaData = WebsiteDocsCreator.createDocs(blogSourceDirectories, blogTargetDirectory, WebsiteCreatorConfigDefaults.POST_META_FILE_NAME.toString());
        // An empty meta data list skips the index page.
        if(postsMetaData.isEmpty()) return;
        createIndexPage(postsMetaData, blogSourceDirectories, blogTargetDirectory);
    }

    private static void createIndexPage(@NotNull List<Map<String, String>> postsMetaData, @NotNull List<Path> blogSourceDirectories, @NotNull Path blogTargetDirectory) throws IOException, TextErrorException {
        // Sorts by the date entry in reverse order, so a later date comes before an earlier one.
        // Each post's date must be text that LocalDate.parse accepts, such as the ISO
        // year-month-day form, or the sort throws.
        postsMetaData.sort((e1, e2) -> {
            LocalDate date1 = LocalDate.parse(e1.get("date"));
            LocalDate date2 = LocalDate.parse(e2.get("date"));
            return date2.compareTo(date1);
        });
        Map<String, Object> data = new HashMap<>();
        data.put("blog_entries", postsMetaData);
        data.put("title", "Blog");
        data.put("_path_to_root", "..");
        Path templateFile = blogSourceDirectories.get(0).resolve("index.html");
        Path outputFile = blogTargetDirectory.resolve("index.html");
        TemplateEngine.applyTemplate(templateFile, data, outputFile);
    }

}
