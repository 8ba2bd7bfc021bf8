/*
 * Fields of an analytics submission that Json serializes, starting at zero and null; JAnalyticData
 * fills them and exposes getters.
 */
package com.s.m.future.analytic.model;

import com.s.m.future.analytic.JAnalyticEvent;

import java.util.ArrayList;
import java.util.HashMap;

public class JAnalyticDataModel {
    protected long senderId;
    protected long localTime;
    protected ArrayList<JAnalyticEvent> events;
    protected HashMap<String, String> others;
    
    public JAnalyticDataModel() {
        this.senderId = 0;
        this.localTime = 0;
        this.events = null;
        this.others = null;
    }
}
