// Stand-in for the Adjust SDK (attribution and revenue tracking service, not on Maven Central):
// one event, named by its Adjust event token.
package com.adjust.sdk;

public class AdjustEvent {
    private final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public String getEventToken() {
        return eventToken;
    }
}
