/*
 * Pins the exact XML the model writer produces: element order, two-space indentation, escaping,
 * the encoding in the declaration, and the handling of empty and null input. The static write
 * helper renders a daemon to a string and is also used by the Daemon tests.
 */
package org.codehaus.mojo.appassembler.model.io.xpp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringWriter;

import org.codehaus.mojo.appassembler.model.Daemon;
import org.codehaus.mojo.appassembler.model.Dependency;
import org.codehaus.mojo.appassembler.model.JvmSettings;
import org.junit.Test;

public class AppassemblerModelXpp3WriterTest {

    @Test
    public void writesWholeDaemon() throws Exception {
        Daemon daemon = new Daemon();
        daemon.setId("server");
        daemon.setMainClass("com.example.Server");
        Dependency full = new Dependency();
        full.setGroupId("com.example");
        full.setArtifactId("core");
        full.setVersion("1.0");
        daemon.addDependency(full);
        // This dependency has no group id or version, and the settings below have no max memory
        // size; the expected text has no elements for them, since null fields are left out.
        Dependency partial = new Dependency();
        partial.setArtifactId("native");
        partial.setClassifier("linux");
        partial.setRelativePath("lib/native.jar");
        daemon.addDependency(partial);
        // These arguments check escaping: & becomes &amp; and < becomes &lt;, while > is written
        // as it stands.
        daemon.addCommandLineArgument("a&b");
        daemon.addCommandLineArgument("<c>");
        JvmSettings jvmSettings = new JvmSettings();
        jvmSettings.setInitialMemorySize("64M");
        jvmSettings.setMaxStackSize("1M");
        daemon.setJvmSettings(jvmSettings);

        // No encoding is set on this daemon, yet the declaration names UTF-8, so that is the model
        // encoding a new Daemon carries; dependencies and arguments keep the order they were added
        // in.
        assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<daemon>\n"
            + "  <id>server</id>\n"
            + "  <mainClass>com.example.Server</mainClass>\n"
            + "  <dependencies>\n"
            + "    <dependency>\n"
            + "      <groupId>com.example</groupId>\n"
            + "      <artifactId>core</artifactId>\n"
            + "      <version>1.0</version>\n"
            + "    </dependency>\n"
            + "    <dependency>\n"
            + "      <artifactId>native</artifactId>\n"
            + "      <classifier>linux</classifier>\n"
            + "      <relativePath>lib/native.jar</relativePath>\n"
            + "    </dependency>\n"
            + "  </dependencies>\n"
            + "  <commandLineArguments>\n"
            + "    <commandLineArgument>a&amp;b</commandLineArgument>\n"
            + "    <commandLineArgument>&lt;c></commandLineArgument>\n"
            + "  </commandLineArguments>\n"
            + "  <jvmSettings>\n"
            + "    <initialMemorySize>64M</initialMemorySize>\n"
            + "    <maxStackSize>1M</maxStackSize>\n"
            + "  </jvmSettings>\n"
            + "</daemon>\n", write(daemon));
    }

    @Test
    public void declaresModelEncodingAndLeavesOutEmptyParts() throws Exception {
        Daemon daemon = new Daemon();
        daemon.setModelEncoding("ISO-8859-1");

        // With no id, main class, dependencies, arguments or settings, the root is written as one
        // self-closing element, and the declaration takes the encoding set above.
        assertEquals("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<daemon />\n", write(daemon));
    }

    @Test
    public void refusesNullDaemonBeforeWriting() throws Exception {
        StringWriter writer = new StringWriter();
        try {
            new AppassemblerModelXpp3Writer().write(writer, null);
            fail("null daemon written");
        }
        catch (NullPointerException expected) {
            // The writer must reject null before emitting anything, so not even the XML
            // declaration reaches the output.
            assertTrue(writer.toString().isEmpty());
        }
    }

    /**
     * Writes the daemon with the writer under test and returns the document.
     */
    public static String write(Daemon daemon) throws Exception {
        StringWriter writer = new StringWriter();
        new AppassemblerModelXpp3Writer().write(writer, daemon);
        return writer.toString();
    }
}
