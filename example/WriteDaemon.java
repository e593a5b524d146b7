/*
 * Assembles one daemon model in memory, with two dependencies, two command line arguments and
 * memory settings, and prints its XML form to standard output through the model writer.
 */
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.codehaus.mojo.appassembler.model.Daemon;
import org.codehaus.mojo.appassembler.model.Dependency;
import org.codehaus.mojo.appassembler.model.JvmSettings;
import org.codehaus.mojo.appassembler.model.io.xpp3.AppassemblerModelXpp3Writer;

/**
 * Builds one daemon and writes it as XML to standard output.
 */
public class WriteDaemon {

    public static void main(String[] args) throws Exception {
        Daemon daemon = new Daemon();
        daemon.setId("hello-server");
        daemon.setMainClass("com.example.HelloServer");

        Dependency core = new Dependency();
        core.setGroupId("com.example");
        core.setArtifactId("hello-core");
        core.setVersion("1.0");
        daemon.addDependency(core);

        Dependency logging = new Dependency();
        logging.setGroupId("com.example");
        logging.setArtifactId("hello-logging");
        logging.setVersion("1.0");
        logging.setClassifier("jdk");
        // Only this dependency sets a classifier and relative path; the core one leaves them null,
        // so its XML has no such elements.
        logging.setRelativePath("com/example/hello-logging/1.0/hello-logging-1.0-jdk.jar");
        daemon.addDependency(logging);

        daemon.addCommandLineArgument("--port");
        daemon.addCommandLineArgument("8080");

        JvmSettings jvmSettings = new JvmSettings();
        jvmSettings.setInitialMemorySize("64M");
        jvmSettings.setMaxMemorySize("256M");
        daemon.setJvmSettings(jvmSettings);

        // The stream uses the daemon's model encoding, which the writer also names in the XML
        // declaration, so the bytes match what the document says.
        Writer out = new OutputStreamWriter(System.out, daemon.getModelEncoding());
        new AppassemblerModelXpp3Writer().write(out, daemon);
        // OutputStreamWriter buffers, so without this flush the document could stay unwritten; the
        // writer is not closed, which leaves System.out open.
        out.flush();
    }
}
