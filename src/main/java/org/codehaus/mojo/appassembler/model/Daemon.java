/*
 * Holds one daemon's description: id, main class, a list of Dependency objects, a list of string
 * command-line arguments, optional JVM settings and an output encoding. The list getters create
 * their lists lazily, so the add and remove methods always reach a non-null list, while the
 * setters store whatever they are given, null included.
 */
package org.codehaus.mojo.appassembler.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Daemon implements Serializable {

    private String id;

    private String mainClass;

    /**
     * Raw list of Dependency elements; stays null until read through getDependencies or set
     * directly.
     */
    private List dependencies;

    private List commandLineArguments;

    private JvmSettings jvmSettings;

    /**
     * Defaults to UTF-8; AppassemblerModelXpp3Writer passes it to startDocument as the document
     * encoding.
     */
    private String modelEncoding = "UTF-8";

    /**
     * Goes through getCommandLineArguments, so the first call on a fresh object creates the list;
     * duplicates are kept.
     */
    public void addCommandLineArgument(String commandLineArgument) {
        if (!(commandLineArgument instanceof String)) {
            throw new ClassCastException("Daemon.addCommandLineArguments(string) parameter must be instanceof " + String.class.getName());
        }
        getCommandLineArguments().add(commandLineArgument);
    }

    public void addDependency(Dependency dependency) {
        if (!(dependency instanceof Dependency)) {
            throw new ClassCastException("Daemon.addDependencies(dependency) parameter must be instanceof " + Dependency.class.getName());
        }
        getDependencies().add(dependency);
    }

    /**
     * Creates and keeps an empty ArrayList on first use, so changes made to the returned list show
     * up in this object; a null stored by the setter is replaced the same way.
     */
    public List getCommandLineArguments() {
        if (commandLineArguments == null) {
            commandLineArguments = new ArrayList();
        }
        return commandLineArguments;
    }

    public List getDependencies() {
        if (dependencies == null) {
            dependencies = new ArrayList();
        }
        return dependencies;
    }

    public String getId() {
        return id;
    }

    public JvmSettings getJvmSettings() {
        return jvmSettings;
    }

    public String getMainClass() {
        return mainClass;
    }

    public void removeCommandLineArgument(String commandLineArgument) {
        if (!(commandLineArgument instanceof String)) {
            throw new ClassCastException("Daemon.removeCommandLineArguments(string) parameter must be instanceof " + String.class.getName());
        }
        getCommandLineArguments().remove(commandLineArgument);
    }

    /**
     * Removes only the first element equal to the argument, via List.remove; nothing happens if
     * none matches.
     */
    public void removeDependency(Dependency dependency) {
        if (!(dependency instanceof Dependency)) {
            throw new ClassCastException("Daemon.removeDependencies(dependency) parameter must be instanceof " + Dependency.class.getName());
        }
        getDependencies().remove(dependency);
    }

    public void setCommandLineArguments(List commandLineArguments) {
        this.commandLineArguments = commandLineArguments;
    }

    /**
     * Stores the caller's list itself, not a copy, so the caller's later changes appear here.
     */
    public void setDependencies(List dependencies) {
        this.dependencies = dependencies;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJvmSettings(JvmSettings jvmSettings) {
        this.jvmSettings = jvmSettings;
    }

    public void setMainClass(String mainClass) {
        this.mainClass = mainClass;
    }

    public void setModelEncoding(String modelEncoding) {
        this.modelEncoding = modelEncoding;
    }

    public String getModelEncoding() {
        return modelEncoding;
    }
}
