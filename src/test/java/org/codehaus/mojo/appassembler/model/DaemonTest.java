/*
 * Unit tests of the Daemon model's list handling and Java serialization. They borrow the XML
 * writer test's static write helper to compare two daemons by their rendered text, and each test
 * builds its own Daemon, so no state is shared between them.
 */
package org.codehaus.mojo.appassembler.model;

import static org.codehaus.mojo.appassembler.model.io.xpp3.AppassemblerModelXpp3WriterTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

import org.junit.Test;

public class DaemonTest {

    @Test
    public void addsAndRemovesCommandLineArguments() {
        Daemon daemon = new Daemon();
        assertTrue(daemon.getCommandLineArguments().isEmpty());

        daemon.addCommandLineArgument("-v");
        daemon.addCommandLineArgument("run");
        daemon.addCommandLineArgument("-v");
        // Removal takes out only the first matching "-v", so the list goes from [-v, run, -v] to
        // [run, -v]; removing an absent value changes nothing.
        daemon.removeCommandLineArgument("-v");
        daemon.removeCommandLineArgument("absent");

        assertEquals(Arrays.asList(new String[] {"run", "-v"}), daemon.getCommandLineArguments());
    }

    @Test
    public void addsAndRemovesDependencies() {
        Daemon daemon = new Daemon();
        assertTrue(daemon.getDependencies().isEmpty());
        Dependency first = new Dependency();
        Dependency second = new Dependency();

        daemon.addDependency(first);
        daemon.addDependency(second);
        // Dependency does not override equals, so removal matches by identity and leaves second as
        // the only entry.
        daemon.removeDependency(first);

        assertEquals(Arrays.asList(new Dependency[] {second}), daemon.getDependencies());
    }

    @Test
    public void refusesNullArgumentAndDependency() {
        Daemon daemon = new Daemon();
        // A null argument or dependency is expected to fail with a ClassCastException, and the
        // later checks require both lists to stay empty, so nothing may be stored before the
        // failure.
        try {
            daemon.addCommandLineArgument(null);
            fail("null argument stored");
        }
        catch (ClassCastException expected) {
        }
        try {
            daemon.addDependency(null);
            fail("null dependency stored");
        }
        catch (ClassCastException expected) {
        }
        assertTrue(daemon.getCommandLineArguments().isEmpty());
        assertTrue(daemon.getDependencies().isEmpty());
    }

    @Test
    public void survivesSerialization() throws Exception {
        Daemon daemon = new Daemon();
        daemon.setId("server");
        Dependency dependency = new Dependency();
        dependency.setArtifactId("core");
        daemon.addDependency(dependency);
        JvmSettings jvmSettings = new JvmSettings();
        jvmSettings.setMaxStackSize("1M");
        daemon.setJvmSettings(jvmSettings);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(daemon);
        out.close();
        Daemon copy = (Daemon) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

        // The copy is compared by its XML text rather than by object equality; equal documents
        // mean the id, the dependency and the stack size all came through the round trip.
        assertEquals(write(daemon), write(copy));
    }
}
