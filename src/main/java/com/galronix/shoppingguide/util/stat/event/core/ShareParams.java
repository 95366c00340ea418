/*
 * Holds the fields of one statistics event as plain getters and setters: type, page id, module id,
 * source and an extra object. These match the parameters of ShareHelper.onEvent.
 */
package com.galronix.shoppingguide.util.stat.event.core;

/**
 * The fields of a statistics event.
 */
public class ShareParams {
    private String eventType;
    private String pageId;
    private String moduleId;
    private String source;
    /**
     * An untyped payload; ShareHelper writes it into the log line with string concatenation.
     */
    private Object extra;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Object getExtra() {
        return extra;
    }
}
