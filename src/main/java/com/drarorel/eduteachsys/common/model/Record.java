package com.drarorel.eduteachsys.common.model;

import java.io.Serializable;

/**
 * Placeholder record of a lesson-management screen; it carries no data yet.
 */
public class Record implements Serializable {
}
