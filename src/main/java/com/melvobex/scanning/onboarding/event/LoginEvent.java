/*
 * Immutable message carrying the User given at construction, read back through getUser.
 */
package com.melvobex.scanning.onboarding.event;

import com.melvobex.scanning.onboarding.model.User;

public final class LoginEvent {

    private final User user;

    public LoginEvent(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

}
