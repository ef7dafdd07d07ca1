/*
 * Stateless model for WebCacheContract; its constructor does nothing.
 */
package com.drarorel.eduteachsys.ui.web.model;

import com.drarorel.eduteachsys.ui.web.contract.WebCacheContract;

public class WebCacheModel implements WebCacheContract.Model {

    public WebCacheModel(){

    }
}
