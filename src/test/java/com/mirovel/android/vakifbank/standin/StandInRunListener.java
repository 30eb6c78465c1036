/*
 * JUnit calls testRunStarted and testRunFinished around the whole run. start() launches the
 * servers as a child JVM, waits for their ready file and keeps the Process in a static field.
 * stop() destroys that process, and a shutdown hook also calls it if the run ends another way.
 * Both methods are synchronized and check the field, so repeated calls start or stop at most one
 * process.
 */
package com.mirovel.android.vakifbank.standin;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * Starts the stand-in servers (stubs/server) in their own process before the tests run, as the host's
 * network would be there, and stops them at the end. The test JVM reaches them through the proxy and
 * trust store flags that the pom gives it. With -Dstandin.external=true it starts nothing.
 */
public class StandInRunListener extends RunListener {

    private static Process process;

    @Override
    public void testRunStarted(Description description) throws Exception {
        start();
    }

    @Override
    public void testRunFinished(Result result) {
        stop();
    }

    public static synchronized void start() throws Exception {
        if (process != null || Boolean.getBoolean("standin.external")) {
            return;
        }
        File dir = new File(System.getProperty("standin.dir", "target/standin"));
        dir.mkdirs();
        File ready = new File(dir, "ready.properties");
        // The old ready file is removed first, because the file's existence is the only sign that
        // the new process is up.
        ready.delete();
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // The paths come from system properties, and the child JVM gets 64 MB of heap.
        // --exit-with-pid passes this JVM's process id, which is the part of the runtime name
        // before "@".
        ProcessBuilder builder = new ProcessBuilder(java, "-Xmx64m", "-cp", System.getProperty("standin.classes"),
                "standin.StandIn",
                "--keystore", System.getProperty("standin.keystore"),
                "--storepass", System.getProperty("standin.storepass", "changeit"),
                "--proxy-port", System.getProperty("https.proxyPort"),
                "--data", System.getProperty("standin.data"),
                "--ready-file", ready.getPath(),
                "--exit-with-pid", ManagementFactory.getRuntimeMXBean().getName().split("@")[0]);
        // Output and errors both go to standin.log, which the failure message below reads back.
        builder.redirectErrorStream(true);
        builder.redirectOutput(new File(dir, "standin.log"));
        process = builder.start();
        Runtime.getRuntime().addShutdownHook(new Thread(StandInRunListener::stop));
        // Polls every 50 ms for up to 30 s; if the child exits early or the deadline passes,
        // start() throws with the log's contents.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        while (!ready.exists()) {
            if (!process.isAlive() || System.nanoTime() > deadline) {
                throw new IllegalStateException("stand-in did not start: "
                        + new String(Files.readAllBytes(new File(dir, "standin.log").toPath())));
            }
            Thread.sleep(50);
        }
    }

    public static synchronized void stop() {
        if (process != null) {
            // destroy() asks the process to end and does not wait for it.
            process.destroy();
            process = null;
        }
    }
}
