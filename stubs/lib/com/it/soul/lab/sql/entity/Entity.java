/*
 * Stand-in for the SQL entity base class (com.it.soul.lab.sql.entity.Entity) of a library not
 * served by any reachable Maven repository. The app's models only extend it and call none of its
 * members, so it carries none.
 */
package com.it.soul.lab.sql.entity;

/**
 * Common base of the app's row models (report rows, form rows); it adds no state, so the models
 * serialise with Gson exactly as their own fields.
 */
public abstract class Entity {
}
