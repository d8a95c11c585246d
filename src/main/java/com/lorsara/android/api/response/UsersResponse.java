/*
 * Holds one user or a list of users, and copies whichever is present into a resource map.
 */
package com.lorsara.android.api.response;

import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.resource.User;

import java.util.List;

public class UsersResponse extends BaseResponse<User> {

    private User user;
    private List<User> users;

    public UsersResponse() {
        super();
    }

    @Override
    public User getResource() {
        return this.user;
    }

    @Override
    public List<User> getResources() {
        return this.users;
    }

    /**
     * The single user goes in before the list; null fields are skipped, so either, both or neither
     * may be set.
     */
    public void processIntoResourceMap(ResourceMap resourceMap) {
        if (user != null) {
            resourceMap.addUser(user);
        }
        if (users != null) {
            resourceMap.addUsers(users);
        }
    }
}
