/*
 * End-to-end tests that run the Start program in a separate JVM inside a temporary site folder and
 * check its exit code, combined output and generated files. Tests often rewrite the config between
 * runs, so the order of runs matters.
 */
package dev.pp.pswc;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;

import static org.junit.jupiter.api.Assertions.*;

class WebsiteCreatorTest {

    @TempDir
    Path site;

    record Run(int exitCode, String output) {}

    @BeforeEach
    void writeSite() throws IOException {
        // Pages pick their template both with and without the .ptt extension, and "[subtitle]" has
        // no value, so it renders empty.
        write("pswc_config.pdml", "[statics static, more]\n[pages pages]\n[templates templates]\n[docs docs]\n[OS_scripts docs]\n[blog_posts blog]\n[output_dir www]\n",
                "static/css/site.css", "body{}", "more/robots.txt", "all",
                "pages/index.html", "---\n[template page]\n[title Home & more]\n[subtitle]\n---\n<p>Hello</p>\n",
                "pages/sub/deep/about.html", "---\n[template page.ptt]\n[title About]\n[subtitle <h2>Us</h2>]\n---\nAbout\n",
                "templates/page.ptt", "<title>{{title}}</title><a href=\"{{_path_to_root}}/css\">{{subtitle}}{{text}}</a>",
                "docs/guide/doc_meta.pdml", "[slug guide]",
                "docs/api/doc_meta.pdml", "[slug api]\n[HTML_output_dir html]", "docs/api/html/ref/a.html", "A",
                "blog/index.html", "{{title}} {{_path_to_root}}:{{#blog_entries}} <a href=\"{{slug}}/index.html\">{{title}}</a> {{date}}{{/blog_entries}}",
                "blog/one/post_meta.pdml", "[slug one]\n[title Old]\n[date 2024-01-05]\n[HTML_output_dir html]", "blog/one/html/index.html", "1",
                "blog/two/post_meta.pdml", "[slug two]\n[title New]\n[date 2024-11-20]\n[HTML_output_dir html]", "blog/two/html/index.html", "2");
        // The script writes its working directory into output/HTML/index.html, which shows where
        // it ran.
        writeScript("cd output/HTML\npwd > index.html\n");
    }

    @Test
    void startReportsSuccessOrAMissingConfig() throws Exception {
        // Empty input closes stdin at once, so no question gets answered.
        Run run = run("");
        assertEquals(0, run.exitCode());
        assertTrue(run.output().contains("Ok. Website created."));
        Files.delete(site.resolve("pswc_config.pdml"));
        run = run("");
        assertNotEquals(0, run.exitCode());
        // Without the config the run must fail and name the missing file.
        assertTrue(run.output().contains("pswc_config.pdml"), run.output());
    }

    @Test
    void outputFolderIsEmptiedOnlyOnYes() throws Exception {
        write("www/old.txt", "old");
        // Answering n keeps the old output, and empty input below does too; only y empties the
        // folder before generating.
        assertTrue(run("n\n").output().contains("Delete " + site.toRealPath().resolve("www") + " (y/n)?"));
        assertTrue(Files.exists(site.resolve("www/old.txt")));
        run("");
        assertTrue(Files.exists(site.resolve("www/old.txt")));
        run("y\n");
        assertFalse(Files.exists(site.resolve("www/old.txt")));
        assertTrue(Files.exists(site.resolve("www/index.html")));
    }

    @Test
    void osScriptsRunInTheirFolderAndStopOnFailure() throws Exception {
        assertEquals(0, run("").exitCode());
        // Expects the script to run in docs/guide and its output to appear under the guide slug.
        assertEquals(site.toRealPath().resolve("docs/guide/output/HTML") + "\n", read("www/docs/guide/index.html"));
        writeScript("exit 3\n");
        Run run = run("");
        assertEquals(1, run.exitCode());
        // A script exit code of 3 makes the whole run exit with 1.
        assertTrue(run.output().contains("create_HTML.cmd' returned error code 3"), run.output());
        // Here OS_scripts names one script file directly, and the other folders are valueless.
        write("pswc_config.pdml", "[statics]\n[pages]\n[templates]\n[OS_scripts docs/guide/create_HTML.cmd]");
        run = run("");
        assertTrue(run.output().contains("create_HTML.cmd' returned error code 3"), run.output());
    }

    @Test
    void staticFilesAreCopiedWithTheirSubfolders() throws Exception {
        run("");
        // The contents of each static folder land directly in the output root, with their
        // subfolders kept.
        assertEquals("body{}", read("www/css/site.css"));
        assertEquals("all", read("www/robots.txt"));
        write("pswc_config.pdml", "[statics more/robots.txt]\n[pages]\n[templates]");
        // y is needed because www already exists; after emptying it, only the single listed file
        // is copied.
        run("y\n");
        assertEquals("all", read("www/robots.txt"));
        assertFalse(Files.exists(site.resolve("www/css")));
    }

    @Test
    void configurationDefaultsAndMissingFolders() throws Exception {
        // A config holding only a valueless blog_posts node expects static, pages and templates
        // under work, and no blog output.
        write("pswc_config.pdml", "[blog_posts]", "work/static/s.txt", "s", "work/pages/index.html", "---\n[template page]\n[subtitle]\n---\nx",
                "work/templates/page.ptt", "{{text}}");
        assertEquals(0, run("").exitCode());
        assertEquals("s", read("www/s.txt"));
        assertEquals("x", read("www/index.html"));
        assertFalse(Files.exists(site.resolve("www/blog")));
        write("pswc_config.pdml", "[pages pages, missing]");
        Run run = run("");
        assertEquals(1, run.exitCode());
        // A missing pages folder fails the run, and the output names its absolute path.
        assertTrue(run.output().contains(site.toRealPath().resolve("missing") + "' does not exist"), run.output());
    }

    @Test
    void docsAreCopiedBySlugAndNeedMetaFiles() throws Exception {
        run("");
        // The api doc's HTML_output_dir html makes html/ref/a.html appear as docs/api/ref/a.html.
        assertEquals("A", read("www/docs/api/ref/a.html"));
        assertTrue(Files.exists(site.resolve("www/docs/guide/index.html")));
        write("pswc_config.pdml", "[statics]\n[pages]\n[templates]\n[docs pages]");
        Run run = run("");
        assertEquals(1, run.exitCode());
        // Pointing docs at a folder without doc_meta.pdml files must fail with NO_META_FILES.
        assertTrue(run.output().contains("NO_META_FILES"), run.output());
    }

    @Test
    void pagesAreRenderedThroughTheirTemplates() throws Exception {
        run("");
        // _path_to_root is "." at the output root and "../.." two folders down, and the HTML
        // passes through unescaped.
        assertEquals("<title>Home & more</title><a href=\"./css\"><p>Hello</p>\n</a>", read("www/index.html"));
        assertEquals("<title>About</title><a href=\"../../css\"><h2>Us</h2>About\n</a>", read("www/sub/deep/about.html"));
        write("pswc_config.pdml", "[statics]\n[pages pages/sub/deep/about.html]\n[templates templates]\n[output_dir out]");
        run("");
        // A single page file is written straight into the output root, so its path to root becomes
        // ".".
        assertEquals("<title>About</title><a href=\"./css\"><h2>Us</h2>About\n</a>", read("out/about.html"));
        write("pages/sub/deep/about.html", "About");
        Run run = run("");
        assertEquals(1, run.exitCode());
        assertTrue(run.output().contains("TEMPLATE_MISSING\nLocation: " + site.toRealPath().resolve("pages/sub/deep/about.html") + ", line 1"), run.output());
        write("pages/sub/deep/about.html", "---\n[title x]\n[template nope]\n---\n");
        run = run("");
        assertTrue(run.output().contains("nope.ptt' does not exist.\nID: INVALID_TEMPLATE\nLocation: " + site.toRealPath().resolve("pages/sub/deep/about.html") + ", line 3, column 11"), run.output());
    }

    @Test
    void blogIndexListsPostsNewestFirst() throws Exception {
        run("");
        // Posts are expected newest first, and the blog index sits one level down, so its path to
        // root is "..".
        assertEquals("Blog ..: <a href=\"two/index.html\">New</a> 2024-11-20 <a href=\"one/index.html\">Old</a> 2024-01-05", read("www/blog/index.html"));
        assertEquals("1", read("www/blog/one/index.html"));
    }

    /**
     * Runs Start with the test's own java executable and class path, in the site folder, with
     * stderr merged into stdout.
     */
    private Run run(String input) throws Exception {
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), Start.class.getName())
                .directory(site.toFile()).redirectErrorStream(true).start();
        try (OutputStream stdin = process.getOutputStream()) { stdin.write(input.getBytes()); }
        // The output is drained before waitFor so that a full pipe cannot stall the child.
        String output = new String(process.getInputStream().readAllBytes());
        return new Run(process.waitFor(), output);
    }

    private void write(String... pathsAndContents) throws IOException {
        for (int i = 0; i < pathsAndContents.length; i += 2) {
            Path file = site.resolve(pathsAndContents[i]);
            Files.createDirectories(file.getParent());
            Files.writeString(file, pathsAndContents[i + 1]);
        }
    }

    private void writeScript(String commands) throws IOException {
        // The .keep file makes output/HTML exist, so the script's cd succeeds.
        write("docs/guide/output/HTML/.keep", "", "docs/guide/create_HTML.cmd", "#!/bin/sh\n" + commands);
        Files.setPosixFilePermissions(site.resolve("docs/guide/create_HTML.cmd"), PosixFilePermissions.fromString("rwxr-xr-x"));
    }

    private String read(String path) throws IOException { return Files.readString(site.resolve(path)); }

}
