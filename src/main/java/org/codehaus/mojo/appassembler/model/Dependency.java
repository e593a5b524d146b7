package org.codehaus.mojo.appassembler.model;

import java.io.Serializable;

/**
 * Serializable model of one dependency of a daemon. Every field may be null; the XML writer leaves
 * a null field out.
 */
public class Dependency implements Serializable {

    private String groupId;

    private String artifactId;

    private String version;

    private String classifier;

    /**
     * Path of the dependency's file, relative to the repository it is taken from.
     */
    private String relativePath;

    public String getArtifactId() {
        return artifactId;
    }

    public String getClassifier() {
        return classifier;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getRelativePath() {
        return relativePath;
    }

    public String getVersion() {
        return version;
    }

    public void setArtifactId(String artifactId) {
        this.artifactId = artifactId;
    }

    public void setClassifier(String classifier) {
        this.classifier = classifier;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
