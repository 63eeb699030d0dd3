/*
 * Stand-in for the infoworks REST event type (com.infoworks.lab.rest.models.events.EventType), a
 * library not served by any reachable Maven repository. Only the constant the app uses.
 */
package com.infoworks.lab.rest.models.events;

/**
 * The kind of event a {@link com.infoworks.lab.rest.models.SearchQuery} asks about; sent by name.
 */
public enum EventType {
    CREATE
}
