/*
 * One analytics submission: sender id, events, extra string data, and localTime set to epoch
 * milliseconds at construction, so it reflects when the data was built.
 */
package com.s.m.future.analytic;

import com.s.m.future.analytic.model.JAnalyticDataModel;

import java.util.ArrayList;
import java.util.HashMap;

public class JAnalyticData extends JAnalyticDataModel {
    public JAnalyticData(long senderId, ArrayList<JAnalyticEvent> events, HashMap<String, String> others) {
        this.senderId = senderId;
        this.localTime = System.currentTimeMillis();
        this.events = events;
        this.others = others;
    }

    public ArrayList<JAnalyticEvent> getEvents() {
        return this.events;
    }

    public HashMap<String, String> getOthers() {
        return this.others;
    }

    public long getSenderId() {
        return this.senderId;
    }
}
