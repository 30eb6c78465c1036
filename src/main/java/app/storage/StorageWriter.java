/*
 * Performs StorageManager's queued file writes and deletes on its scheduler thread. Each WriteTask
 * records a key, an operation and a nanoTime stamp. A run handles the oldest task, then prunes
 * same-key tasks of that operation stamped no later than the run's start, stopping at the first
 * same-key task of the other operation so a later write or delete survives. A written file holds a
 * three-digit version line, the serializer tag line and then the content, XOR-encoded when
 * encryption was asked for.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.logging.LogFacade;
import e.a.a.a.a0.crypto.CryptoUtil;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Runs one queued task per invocation. The list is guarded by the lock, and run reads the head
 * while holding it.
 */
public class StorageWriter implements Runnable {
    private final Object lock = new Object();

    private Context context;
    private String storageName;
    private SharedPreferences preferences;

    private List<WriteTask> pendingTasks;

    private StorageWriter(Context context, String storageName, SharedPreferences preferences) {
        this.context = context;
        this.storageName = storageName;
        this.preferences = preferences;

        pendingTasks = new ArrayList<>();
    }

    public static StorageWriter create(Context context, String storageName, SharedPreferences preferences) {
        return new StorageWriter(context, storageName, preferences);
    }

    private void deleteObject(String key) {
        LogFacade.info("StorageManager#WriteObjectHelper", "deleteObject: " + key);
        // The stamp is taken before the delete starts, so tasks queued while it runs are newer and
        // stay queued.
        long enqueuedAt = System.nanoTime();

        CryptoUtil.identity(key, storageName);
        try {
            context.deleteFile(key);
        } catch (Exception ex) {
            LogFacade.logThrowableWithMessage("StorageManager#WriteObjectHelper", "StorageManager delete operation fail. Key: " + key, ex);
        }

        // The preferences copy is removed whether or not deleting the file threw.
        preferences.edit().remove(key).apply();

        removeStaleDelete(key, enqueuedAt);
    }

    public void removeStaleDelete(String key, long enqueuedAt) {
        synchronized (lock) {
            // Walks in queue order and drops same-key DELETE tasks no newer than the start time;
            // the first same-key WRITE ends the walk. For example, [DEL k t1, WRITE k t2, DEL k
            // t3] loses only the first task.
            for (Iterator<WriteTask> iterator = pendingTasks.iterator(); iterator.hasNext(); ) {
                WriteTask writeTask = iterator.next();

                if (writeTask.key.equals(key) && writeTask.operation == Operation.DELETE && writeTask.time <= enqueuedAt) {
                    iterator.remove();
                }
                if (writeTask.key.equals(key) && writeTask.operation == Operation.WRITE) {
                    break;
                }
            }
        }
    }

    @Override
    public void run() {
        WriteTask writeTask;
        synchronized (lock) {
            if (pendingTasks == null || pendingTasks.size() == 0) {
                return;
            }

            // The head is not removed here; the prune at the end of the operation drops it. The
            // lock is released before the slow file I/O.
            writeTask = pendingTasks.get(0);
        }
        if (writeTask.operation == Operation.DELETE) {
            deleteObject(writeTask.key);
        } else {
            writeObject(writeTask.valueType, writeTask.key, writeTask.value, writeTask.encrypted, writeTask.storedInPreferences);
        }
    }

    @SuppressWarnings("unchecked")
    private void writeObject(Class cls, String key, Object object, boolean encrypt, boolean saveAsPrimitive) {
        LogFacade.info("StorageManager#WriteObjectHelper", "writeObject: " + key);
        long enqueuedAt = System.nanoTime();

        CryptoUtil.identity(key, storageName);
        try {
            VersionedData versionedData = ((Stringifiable) object).writeToStringify();
            String content = "";

            // identifier + version formatting
            content += versionedData.getVersion() < 100 ? (versionedData.getVersion() < 10 ? "00" + versionedData.getVersion() : "0" + versionedData.getVersion()) : versionedData.getVersion();
            content += "¢\n";
            content += versionedData.getType().getIdentifier() + "$\n";

            if (encrypt) {
                content += CryptoUtil.applyXor(versionedData.getContent());
            } else {
                content += versionedData.getContent();
            }

            // The preferences copy is written before the file, so it exists even if the file write
            // then fails.
            if (saveAsPrimitive) {
                preferences.edit().putString(key, content).apply();
            }

            // Any existing file is deleted first, so the new content replaces it rather than
            // extending it.
            context.deleteFile(key);
            FileOutputStream outputStream = context.openFileOutput(key, Context.MODE_PRIVATE);

            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
            outputStreamWriter.write(content);
            outputStreamWriter.close();
            outputStream.close();

        } catch (Exception e) {
            // Failures, including JSONException from serialization, are only logged. The task is
            // still pruned below, so a failed write is not retried.
            LogFacade.logThrowableWithMessage("StorageManager#WriteObjectHelper", "StorageManager write operation fail. Type: " + cls + " Key: " + key + "\nObject: " + object, e);
        }

        removeStaleWrite(key, enqueuedAt);
    }

    private void removeStaleWrite(String key, long enqueuedAt) {
        synchronized (lock) {
            for (Iterator<WriteTask> iterator = pendingTasks.iterator(); iterator.hasNext(); ) {
                WriteTask writeTask = iterator.next();

                // Mirrors removeStaleDelete: older same-key WRITE tasks are dropped, and the first
                // same-key DELETE stops the walk, so a pending delete still runs.
                if (writeTask.key.equals(key) && writeTask.operation == Operation.WRITE && writeTask.time <= enqueuedAt) {
                    iterator.remove();
                }
                if (writeTask.key.equals(key) && writeTask.operation == Operation.DELETE) {
                    break;
                }
            }
        }
    }

    public void enqueueWrite(Class type, String key, Object object, long time, boolean encrypt, boolean saveAsPrimitive) {
        WriteTask task = new WriteTask();
        task.time = time;
        task.key = key;
        task.encrypted = encrypt;
        task.value = object;
        task.operation = Operation.WRITE;
        task.valueType = type;
        task.storedInPreferences = saveAsPrimitive;

        synchronized (lock) {
            // Only appends to the queue; the caller schedules the run that processes it.
            pendingTasks.add(task);
        }
    }

    public void enqueueDelete(String key, long time) {
        WriteTask task = new WriteTask();
        task.time = time;
        task.key = key;
        task.operation = Operation.DELETE;

        synchronized (lock) {
            pendingTasks.add(task);
        }
    }

    private enum Operation {
        WRITE,
        DELETE
    }

    private class WriteTask {
        private long time;

        private Operation operation;

        private String key;
        private Object value;
        private Class valueType;
        private boolean encrypted;
        /**
         * Set from saveAsPrimitive; when true, the content is also copied into preferences.
         */
        private boolean storedInPreferences;

        @Override
        public String toString() {
            return "";
        }
    }
}
