package com.valtalix.model.schedule;

/**
 * A schedule date (DateEvent). Gson model; no screen in this tree reads its fields yet.
 */
public class Date {
}
