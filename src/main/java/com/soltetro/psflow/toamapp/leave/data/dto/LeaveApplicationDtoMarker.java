/*
 * Empty public class with no fields or methods; only its type exists.
 */
package com.soltetro.psflow.toamapp.leave.data.dto;

public class LeaveApplicationDtoMarker {
}
