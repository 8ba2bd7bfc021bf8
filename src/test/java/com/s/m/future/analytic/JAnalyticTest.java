/*
 * Tests how JAnalytic batches events: they queue until trySubmit hands them to the submitter as
 * one JSON string holding a senderId and an events array. A JAnalytic given a file keeps unsent
 * events there, and a new one built on that file sends them ahead of its own.
 */
package com.s.m.future.analytic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;

public class JAnalyticTest {

	/**
	 * Records every payload it is given and answers with its fixed delivers flag; synchronized
	 * because it may be called from the executor's thread.
	 */
	private static class Submitter implements JAnalyticSubmitter {
		final ArrayList<String> received = new ArrayList<String>();
		boolean delivers;

		Submitter(boolean delivers) {
			this.delivers = delivers;
		}

		@Override
		public synchronized boolean submit(String data) {
			received.add(data);
			return delivers;
		}
	}

	private static JsonValue events(String data) {
		return new JsonReader().parse(data).get("events");
	}

	@Test
	public void eventsAreHandedToTheSubmitterInOneBatch() {
		Submitter submitter = new Submitter(true);
		JAnalytic analytic = new JAnalytic(submitter, null, false, 0, null);
		analytic.setSenderId(7);
		analytic.event("start");
		analytic.event("level", "id", 3, "score", 90);
		// event only queues, so nothing reaches the submitter before trySubmit.
		assertTrue(submitter.received.isEmpty());

		assertTrue(analytic.trySubmit());
		assertEquals(1, submitter.received.size());
		assertEquals(7, new JsonReader().parse(submitter.received.get(0)).getLong("senderId"));
		JsonValue events = events(submitter.received.get(0));
		assertEquals(2, events.size);
		assertEquals("level", events.get(1).getString("name"));
		// Keys and values run in parallel: the second event's keys are id then score, so index 1
		// is score, and values holds two entries.
		assertEquals("score", events.get(1).get("keys").getString(1));
		assertEquals(2, events.get(1).get("values").size);
	}

	@Test
	public void failedSubmitKeepsTheEventsForTheNextTry() throws Exception {
		FileHandle temporary = new FileHandle("target/test-analytic/events");
		temporary.parent().mkdirs();
		temporary.delete();
		ExecutorService executor = Executors.newSingleThreadExecutor();
		JAnalytic failing = new JAnalytic(new Submitter(false), executor, true, 2, temporary);
		failing.event("a");
		failing.event("b");
		failing.event("c", "id", 3, "name", "x");
		assertTrue(failing.trySubmit());
		executor.shutdown();
		assertTrue(temporary.exists());

		Submitter submitter = new Submitter(true);
		JAnalytic next = new JAnalytic(submitter, null, false, 0, temporary);
		// Building on the file reads the saved events in and deletes it.
		assertFalse(temporary.exists());
		next.event("d");
		assertTrue(next.trySubmit());
		JsonValue events = events(submitter.received.get(0));
		// Three saved events plus d give four, in the order a, b, c, d.
		assertEquals(4, events.size);
		assertEquals("a", events.get(0).getString("name"));
		assertEquals("d", events.get(3).getString("name"));
		JAnalytic unsaved = new JAnalytic(submitter, null, false, 0, null);
		unsaved.event("c", "id", 3, "name", "x");
		// Event c must come back from the file unchanged, compared with the same event built by a
		// JAnalytic that never saved.
		assertEquals(events(unsaved.getDataAsString()).get(0).toString(), events.get(2).toString());
	}
}
