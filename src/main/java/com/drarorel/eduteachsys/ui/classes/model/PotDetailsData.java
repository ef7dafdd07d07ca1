package com.drarorel.eduteachsys.ui.classes.model;

import java.io.Serializable;

/**
 * A chapter detail entry handed to the course detail views; it carries no fields yet.
 */
public class PotDetailsData implements Serializable {
}
