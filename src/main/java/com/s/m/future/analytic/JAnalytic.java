/*
 * Collects analytics events in memory and sends them as JSON through a JAnalyticSubmitter. In
 * often-submit mode, each time the buffer reaches oftenSubmitSize the batch goes to the executor,
 * with at most one batch in flight; a failed batch goes back to the front and turns the mode off.
 * trySubmit sends what is left on the calling thread and, on failure, writes the events to the
 * temporary file, which the constructor reads back and deletes.
 */
package com.s.m.future.analytic;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.s.m.future.core.JCommon;
import com.s.m.future.log.JLogger;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class JAnalytic {
    /**
     * Writes no class names; this is the form sent to the submitter.
     */
    private static final Json JSON = new Json(JsonWriter.OutputType.json);

    static {
        JSON.setTypeName(null);
    }

    // The temporary file keeps the class names, so the values of the events read back as they were written.
    private static final Json FILE_JSON = new Json(JsonWriter.OutputType.json);

    protected final JAnalyticSubmitter submitter;
    protected final ExecutorService executorService;
    protected long senderId;
    protected final ArrayList<JAnalyticEvent> events;
    protected final FileHandle temporaryFile;

    protected boolean oftenSubmit;
    protected int oftenSubmitSize;
    protected HashMap<String, String> otherData;
    protected JAnalyticData oftenSubmitData;
    protected Future<Boolean> oftenSubmitResult;

    public JAnalytic() {
        this(null, null, false, 0, null);
    }

    /**
     * Fields are assigned before loadEvents runs because it reads temporaryFile.
     */
    public JAnalytic(JAnalyticSubmitter submitter, ExecutorService executorService, boolean oftenSubmit, int oftenSubmitSize, FileHandle temporaryFile) {
        this.submitter = submitter;
        this.executorService = executorService;
        this.oftenSubmit = oftenSubmit;
        this.oftenSubmitSize = oftenSubmitSize;
        this.temporaryFile = temporaryFile;

        this.senderId = 0;
        this.events = this.loadEvents();
        this.otherData = null;
        this.oftenSubmitData = null;
        this.oftenSubmitResult = null;
    }

    /**
     * With only a name, this resolves to the list overload with null keys and values, not the
     * varargs one, so the event has no pairs.
     */
    public final void event(String name) {
        this.event(name, null, null);
    }

    /**
     * Pairs are flattened into parallel lists; event("buy", "item", "sword", "price", 5) gives
     * keys [item, price] and values [sword, 5]. An odd count of extra objects throws, and a null
     * key fails on toString.
     */
    public final void event(String name, Object key, Object value, Object ... theOthers) {
        if (theOthers.length > 0 && theOthers.length % 2 != 0) {
            throw new RuntimeException("Event must have even amount of objects to become pairs key and value");
        }

        ArrayList<String> keys = new ArrayList<String>();
        ArrayList<Object> values = new ArrayList<Object>();

        keys.add(key.toString());
        values.add(value);

        for (int i = 0; i < theOthers.length; i += 2) {
            keys.add(theOthers[i].toString());
            values.add(theOthers[i + 1]);
        }

        this.event(name, keys, values);
    }

    protected void event(String name, ArrayList<String> keys, ArrayList<Object> values) {
        this.events.add(new JAnalyticEvent(name, keys, values));

        // With oftenSubmitSize 0 or 1, every event triggers a batch; finishOftenSubmit first
        // blocks until the previous batch ends and returns false if the mode is off.
        if (this.oftenSubmit && this.events.size() >= this.oftenSubmitSize) {
            if (this.finishOftenSubmit()) {
                // The batch holds a copy of the list, so clearing the buffer leaves it intact, and
                // the JSON is built on the calling thread so the task only sends a string.
                this.oftenSubmitData = new JAnalyticData(this.senderId, new ArrayList<JAnalyticEvent>(this.events), this.otherData);
                this.events.clear();

                final String data = JSON.toJson(this.oftenSubmitData);

                this.oftenSubmitResult = this.executorService.submit(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        return submitter.submit(data);
                    }
                });
            }
        }
    }

    /**
     * Waits for the pending batch. A false result, an interruption or a task exception puts its
     * events back ahead of newer ones, in order, and turns often-submit off. Returns whether the
     * mode is still on.
     */
    protected boolean finishOftenSubmit() {
        if (this.oftenSubmitData != null) {
            boolean result;

            try {
                result = this.oftenSubmitResult.get();
            } catch (InterruptedException e) {
                e.printStackTrace();
                result = false;
            } catch (ExecutionException e) {
                e.printStackTrace();
                result = false;
            }

            if (!result) {
                this.oftenSubmit = false;
                this.events.addAll(0, this.oftenSubmitData.getEvents());
            }

            this.oftenSubmitData = null;
            this.oftenSubmitResult = null;
        }

        return this.oftenSubmit;
    }

    /**
     * Stamps localTime now and passes the buffer by reference, not as a copy.
     */
    public String getDataAsString() {
        return JSON.toJson(new JAnalyticData(this.senderId, this.events, this.otherData));
    }

    public long getSenderId() {
        return this.senderId;
    }

    /**
     * The file is deleted only after it parses; a parse failure is logged and leaves the file,
     * with an empty buffer.
     */
    protected ArrayList<JAnalyticEvent> loadEvents() {
        ArrayList<JAnalyticEvent> result = null;

        if (this.temporaryFile != null && this.temporaryFile.exists()) {
            try {
                String content = new String(this.temporaryFile.readBytes(), JCommon.CRYPTO_CHARSET_NAME);

                result = FILE_JSON.fromJson(ArrayList.class, JAnalyticEvent.class, content);

                this.temporaryFile.delete();
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            } catch (Exception e) {
                JLogger.error("load analytics event from temporary file error", e);
            }
        }

        if (result == null) {
            result = new ArrayList<JAnalyticEvent>();
        }

        return result;
    }

    /**
     * Overwrites the file with the whole buffer; returns false when there is no file or the write
     * fails.
     */
    protected boolean saveEvents() {
        boolean result = false;

        if (this.temporaryFile != null) {
            try {
                byte[] bytes = FILE_JSON.toJson(this.events).getBytes(JCommon.CRYPTO_CHARSET_NAME);

                this.temporaryFile.writeBytes(bytes, false);

                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public void setOtherData(HashMap<String, String> otherData) {
        this.otherData = otherData;
    }

    public void setSenderId(long senderId) {
        this.senderId = senderId;
    }

    /**
     * Finishing the pending batch first lets failed events rejoin the buffer before the send.
     * Returns true when nothing was buffered or the send succeeded, and otherwise whether saving
     * worked; saved events also stay buffered.
     */
    public boolean trySubmit() {
        this.finishOftenSubmit();

        boolean result = true;

        if (this.events.size() > 0) {
            if (!this.submitter.submit(this.getDataAsString())) {
                result = this.saveEvents();
            } else {
                this.events.clear();
            }
        }

        return result;
    }
}
