/*
 * Empty Serializable model for the login contract, holding no state.
 */
package com.drarorel.eduteachsys.ui.mine.model;

import com.drarorel.eduteachsys.ui.mine.contract.LoginContract;

public class LoginModel implements LoginContract.Model {
    public LoginModel() {
    }
}
