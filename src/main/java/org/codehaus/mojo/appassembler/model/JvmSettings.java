package org.codehaus.mojo.appassembler.model;

import java.io.Serializable;

/**
 * Serializable JVM settings of a daemon. The sizes are kept as text exactly as given (for example
 * "64M"); every field may be null, and the XML writer leaves a null field out.
 */
public class JvmSettings implements Serializable {

    private String initialMemorySize;

    private String maxMemorySize;

    private String maxStackSize;

    public String getInitialMemorySize() {
        return initialMemorySize;
    }

    public String getMaxMemorySize() {
        return maxMemorySize;
    }

    public String getMaxStackSize() {
        return maxStackSize;
    }

    public void setInitialMemorySize(String initialMemorySize) {
        this.initialMemorySize = initialMemorySize;
    }

    public void setMaxMemorySize(String maxMemorySize) {
        this.maxMemorySize = maxMemorySize;
    }

    public void setMaxStackSize(String maxStackSize) {
        this.maxStackSize = maxStackSize;
    }
}
