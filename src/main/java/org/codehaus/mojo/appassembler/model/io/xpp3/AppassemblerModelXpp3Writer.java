/*
 * Serializes a Daemon model to XML through an XmlPull MXSerializer. write sets two-space
 * indentation and newline line endings, binds the serializer to the given Writer, opens the
 * document with the daemon's encoding and hands off to writeDaemon, which nests elements through
 * writeDependency and writeJvmSettings. Each element is written only when its value is non-null,
 * and list wrappers only when the list is non-empty. The serializer field is replaced on each
 * write call, so one instance should not run two writes at once.
 */
package org.codehaus.mojo.appassembler.model.io.xpp3;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;

import org.codehaus.mojo.appassembler.model.Daemon;
import org.codehaus.mojo.appassembler.model.Dependency;
import org.codehaus.mojo.appassembler.model.JvmSettings;
import org.codehaus.plexus.util.xml.pull.MXSerializer;
import org.codehaus.plexus.util.xml.pull.XmlSerializer;

public class AppassemblerModelXpp3Writer {

    private XmlSerializer serializer;

    public void write(Writer writer, Daemon daemon) throws IOException {
        serializer = new MXSerializer();
        serializer.setProperty(
            "http://xmlpull.org/v1/doc/properties.html#serializer-indentation",
            "  ");
        serializer.setProperty(
            "http://xmlpull.org/v1/doc/properties.html#serializer-line-separator",
            "\n");

        serializer.setOutput(writer);
        // The null second argument leaves the standalone attribute out of the XML declaration.
        serializer.startDocument(daemon.getModelEncoding(), null);

        writeDaemon(daemon, "daemon", serializer);

        // Closes any still-open tags and flushes output; the Writer itself is left open for the
        // caller.
        serializer.endDocument();
    }

    /**
     * Never assigned, so it stays null and every tag is passed a null namespace.
     */
    private String NAMESPACE;

    /**
     * Children come out in a fixed order: id, mainClass, dependencies, commandLineArguments,
     * jvmSettings; a null daemon writes nothing.
     */
    private void writeDaemon(Daemon daemon, String tagName, XmlSerializer serializer) throws IOException {
        if (daemon != null) {
            serializer.startTag(NAMESPACE, tagName);

            if (daemon.getId() != null) {
                serializer.startTag(NAMESPACE, "id").text(daemon.getId()).endTag(NAMESPACE, "id");
            }
            if (daemon.getMainClass() != null) {
                serializer.startTag(NAMESPACE, "mainClass").text(daemon.getMainClass()).endTag(NAMESPACE, "mainClass");
            }

            // Daemon's getter creates an empty list when none is set, so this read leaves an empty
            // list on the model; an empty list writes no wrapper element.
            if (daemon.getDependencies() != null && daemon.getDependencies().size() > 0) {
                serializer.startTag(NAMESPACE, "dependencies");

                for (Iterator iter = daemon.getDependencies().iterator(); iter.hasNext();) {
                    Dependency dependency = (Dependency) iter.next();

                    writeDependency(dependency, "dependency", serializer);
                }
                serializer.endTag(NAMESPACE, "dependencies");
            }

            if (daemon.getCommandLineArguments() != null && daemon.getCommandLineArguments().size() > 0) {
                serializer.startTag(NAMESPACE, "commandLineArguments");

                for (Iterator iter = daemon.getCommandLineArguments().iterator(); iter.hasNext();) {
                    // A non-String element put in through setCommandLineArguments makes this cast
                    // throw ClassCastException.
                    String commandLineArgument = (String) iter.next();

                    // Example: arguments ["-v", "start"] become two commandLineArgument elements
                    // inside one commandLineArguments element, in list order.
                    serializer.startTag(NAMESPACE, "commandLineArgument").text(commandLineArgument).endTag(NAMESPACE, "commandLineArgument");
                }
                serializer.endTag(NAMESPACE, "commandLineArguments");
            }

            if (daemon.getJvmSettings() != null) {
                writeJvmSettings(daemon.getJvmSettings(), "jvmSettings", serializer);
            }

            serializer.endTag(NAMESPACE, tagName);
        }
    }

    /**
     * Fields come out as groupId, artifactId, version, classifier, relativePath; a null field is
     * omitted rather than written empty.
     */
    private void writeDependency(Dependency dependency, String tagName, XmlSerializer serializer) throws IOException {
        if (dependency != null) {
            serializer.startTag(NAMESPACE, tagName);

            if (dependency.getGroupId() != null) {
                serializer.startTag(NAMESPACE, "groupId").text(dependency.getGroupId()).endTag(NAMESPACE, "groupId");
            }
            if (dependency.getArtifactId() != null) {
                serializer.startTag(NAMESPACE, "artifactId").text(dependency.getArtifactId()).endTag(NAMESPACE, "artifactId");
            }
            if (dependency.getVersion() != null) {
                serializer.startTag(NAMESPACE, "version").text(dependency.getVersion()).endTag(NAMESPACE, "version");
            }
            if (dependency.getClassifier() != null) {
                serializer.startTag(NAMESPACE, "classifier").text(dependency.getClassifier()).endTag(NAMESPACE, "classifier");
            }
            if (dependency.getRelativePath() != null) {
                serializer.startTag(NAMESPACE, "relativePath").text(dependency.getRelativePath()).endTag(NAMESPACE, "relativePath");
            }

            serializer.endTag(NAMESPACE, tagName);
        }
    }

    /**
     * The three size values are written as text exactly as stored, with no unit conversion.
     */
    private void writeJvmSettings(JvmSettings jvmSettings, String tagName, XmlSerializer serializer) throws IOException {
        if (jvmSettings != null) {
            serializer.startTag(NAMESPACE, tagName);

            if (jvmSettings.getInitialMemorySize() != null) {
                serializer.startTag(NAMESPACE, "initialMemorySize").text(jvmSettings.getInitialMemorySize()).endTag(NAMESPACE, "initialMemorySize");
            }
            if (jvmSettings.getMaxMemorySize() != null) {
                serializer.startTag(NAMESPACE, "maxMemorySize").text(jvmSettings.getMaxMemorySize()).endTag(NAMESPACE, "maxMemorySize");
            }
            if (jvmSettings.getMaxStackSize() != null) {
                serializer.startTag(NAMESPACE, "maxStackSize").text(jvmSettings.getMaxStackSize()).endTag(NAMESPACE, "maxStackSize");
            }

            serializer.endTag(NAMESPACE, tagName);
        }
    }
}
